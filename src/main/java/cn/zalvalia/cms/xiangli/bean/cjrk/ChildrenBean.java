/*
 * Recursive tree node: a title, logo and url plus a list of children of this same type, so depth
 * is not bounded here.
 */
package cn.zalvalia.cms.xiangli.bean.cjrk;

import java.util.List;

public class ChildrenBean {
    private String title;
    private String logo;
    private String url;
    private List<ChildrenBean> children;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
