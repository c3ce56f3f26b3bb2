/*
 * Holds one record made of integer counters and codes, two text fields and a list of
 * PointsWeekBean entries, each with a plain getter and setter. Nothing here computes one value
 * from another. Totals, remaining times and today's values are stored as given, so keeping them
 * consistent is up to whoever fills the bean.
 */
package cn.zalvalia.cms.xiangli.bean.qiandao;

import java.util.List;

public class QianDaoDataBean {
    /**
     * Every int field reads as 0 until it is set, so 0 can mean either a real zero or a value that
     * was never filled in.
     */
    private int id;
    /**
     * type and status are raw ints with no range check. type_text and type_desc are separate
     * fields and are not derived from type.
     */
    private int type;
    private String type_text;
    private String type_desc;
    private int base_points;
    private int grow_points;
    private int times;
    private int period_day;
    private int status;
    private int total_points;
    private int rest_times;
    private int today_points;
    private int today_run_day;

    public List<PointsWeekBean> getPoints_week() {
        return points_week;
    }

    public void setPoints_week(List<PointsWeekBean> points_week) {
        this.points_week = points_week;
    }

    /**
     * The list is stored and returned by reference, not copied, and it is null, not empty, until
     * set.
     */
    private List<PointsWeekBean> points_week;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public int getBase_points() {
        return base_points;
    }

    public void setBase_points(int base_points) {
        this.base_points = base_points;
    }

    public int getGrow_points() {
        return grow_points;
    }

    public void setGrow_points(int grow_points) {
        this.grow_points = grow_points;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getPeriod_day() {
        return period_day;
    }

    public void setPeriod_day(int period_day) {
        this.period_day = period_day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal_points() {
        return total_points;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }

    public int getRest_times() {
        return rest_times;
    }

    public void setRest_times(int rest_times) {
        this.rest_times = rest_times;
    }

    public int getToday_points() {
        return today_points;
    }

    public void setToday_points(int today_points) {
        this.today_points = today_points;
    }

    public int getToday_run_day() {
        return today_run_day;
    }

    public void setToday_run_day(int today_run_day) {
        this.today_run_day = today_run_day;
    }
}
