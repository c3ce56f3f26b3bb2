/*
 * Holds one string value, activity_tkl, that is read and written through a plain getter and
 * setter.
 */
package cn.zalvalia.cms.xiangli.bean;

public class ActivityTKLbean {

    private String activity_tkl;

    public String getActivity_tkl() {
        return activity_tkl;
    }

    public void setActivity_tkl(String activity_tkl) {
        this.activity_tkl = activity_tkl;
    }
}
