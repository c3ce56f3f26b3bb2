/*
 * Read-only start and end coordinates, each latitude and longitude kept as a string, so callers
 * must parse them.
 */
package cn.zalvalia.cms.xiangli.bean;

public class DaoHangBean {
    private String fromLat;
    private String fromLng;
    private String toLat;
    private String toLng;

    public String getFromLat() {
        return fromLat;
    }

    public String getFromLng() {
        return fromLng;
    }

    public String getToLat() {
        return toLat;
    }

    public String getToLng() {
        return toLng;
    }
}
