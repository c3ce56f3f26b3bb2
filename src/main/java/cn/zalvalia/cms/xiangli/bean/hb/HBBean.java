/*
 * Groups two lists of SubBean items, dp_list and mt_list. The getters return the stored list
 * objects themselves, so changes made through a returned list show up in the bean.
 */
package cn.zalvalia.cms.xiangli.bean.hb;

import java.util.List;

public class HBBean {

    private List<SubBean> dp_list;
    private List<SubBean> mt_list;

    public List<SubBean> getMt_list() {
        return mt_list;
    }

    public void setMt_list(List<SubBean> mt_list) {
        this.mt_list = mt_list;
    }

    public List<SubBean> getDp_list() {
        return dp_list;
    }

    public void setDp_list(List<SubBean> dp_list) {
        this.dp_list = dp_list;
    }
}
