/*
 * Generic base for list answers: a data list of T plus a background colour string.
 */
package cn.zalvalia.cms.xiangli.bean;

import java.util.List;

public class PagerModel<T> {
    private List<T> data;
    private String bg_color;

    public List<T> getData() {
        return data;
    }

    public String getBg_color() {
        return bg_color;
    }
}
