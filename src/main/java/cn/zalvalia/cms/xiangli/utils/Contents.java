/*
 * App-wide constants. JIANTIEBAN alone is mutable static state: it starts empty and any class may
 * overwrite it.
 */
package cn.zalvalia.cms.xiangli.utils;

public class Contents {
    public static final int REFLASHTIME = 100;
    public static String JIANTIEBAN = "";
    public static final String UPDATE_USER_INFO="UPDATE_USER_INFO";
    public static final String GO_HOME = "go_home";
}
