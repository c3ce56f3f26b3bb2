/*
 * Pairs an ExtendsInfo with a BaseInfo on top of whatever TokenBean declares, as a plain holder.
 */
package cn.zalvalia.cms.xiangli.bean.product;

import uwant.com.mylibrary.bean.request.TokenBean;

public class ProductDetailInfo extends TokenBean{
    /**
     * Both parts start null and are set independently, so a reader must null-check each one.
     */
    private ExtendsInfo extend_info;
    private BaseInfo base_info;

    public BaseInfo getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfo base_info) {
        this.base_info = base_info;
    }

    public ExtendsInfo getExtend_info() {
        return extend_info;
    }

    public void setExtend_info(ExtendsInfo extend_info) {
        this.extend_info = extend_info;
    }
}
