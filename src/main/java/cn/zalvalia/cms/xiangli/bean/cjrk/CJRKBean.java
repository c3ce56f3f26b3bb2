/*
 * Titled group whose children are ChildrenBean nodes, which may nest further.
 */
package cn.zalvalia.cms.xiangli.bean.cjrk;

import java.util.List;

public class CJRKBean {
    private String title;
    private List<ChildrenBean> children;

    public String getTitle() {
        return title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
