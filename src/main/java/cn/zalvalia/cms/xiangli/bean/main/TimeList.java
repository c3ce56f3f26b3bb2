/*
 * Read-only time slot with a time string, an int status code and a description.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class TimeList {
    private String time;
    private int status;
    private String desc;

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
