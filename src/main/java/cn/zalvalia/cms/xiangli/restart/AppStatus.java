/*
 * Integer codes for the app's run state. This class only declares them and holds no logic.
 */
package cn.zalvalia.cms.xiangli.restart;

public class AppStatus {
    public static final int STATUS_NORMAL = 1;      // app正常状态
    public static final int STATUS_RECYCLE = -1;   // app被回收
}
