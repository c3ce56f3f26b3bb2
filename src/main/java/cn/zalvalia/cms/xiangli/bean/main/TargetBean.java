/*
 * Navigation target: a route name string plus a Param object for it.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class TargetBean {
    private String routeName;
    private Param params;

    public String getRouteName() {
        return routeName;
    }

    public Param getParams() {
        return params;
    }
}
