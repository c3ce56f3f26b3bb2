package cn.zalvalia.cms.xiangli.bean;

/**
 * The device location that WebActivity hands to the page as JSON {"lat":..,"lng":..}.
 */
public class LocationBean {
    private double lat;
    private double lng;

    public LocationBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
