package cn.zalvalia.cms.xiangli.restart;

/**
 * Holds the process status. A fresh process starts as STATUS_RECYCLE until the splash
 * (MipushActivity) sets STATUS_NORMAL, so BaseActivity sends a restored screen back to the splash.
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
