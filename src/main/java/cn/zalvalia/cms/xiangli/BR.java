/*
 * Gives each of eighteen names a fixed int key, numbered in sequence from 0 to 17, so code can
 * refer to a name by number; no two names share a value.
 */
package cn.zalvalia.cms.xiangli;

public class BR {
  /**
   * _all alone takes 0; the other names follow alphabetically from 1.
   */
  public static final int _all = 0;

  public static final int duihuan = 1;

  public static final int duihuanreport = 2;

  public static final int events = 3;

  public static final int meituanviewmodel = 4;

  public static final int myreport = 5;

  public static final int qiandao = 6;

  public static final int shouruviewmodel = 7;

  public static final int sqfragmentmodel = 8;

  public static final int tdsearchviewmodel = 9;

  public static final int tdviewmodel = 10;

  public static final int tixian = 11;

  public static final int tixiandetail = 12;

  public static final int tixianviewmodel = 13;

  public static final int url = 14;

  public static final int xianshiviewmodel = 15;

  public static final int xiaoshoufragmentviewmodel = 16;

  public static final int zujiviewmodel = 17;
}
