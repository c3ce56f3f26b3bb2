/*
 * Holds one permission name string, prefixed with the app's package id.
 */
package cn.zalvalia.cms.xiangli;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "cn.zalvalia.cms.xiangli.permission.MIPUSH_RECEIVE";
  }
}
