/*
 * Groups one ModuleChannelBean with two separate ProductBean lists, header_items and items, as a
 * plain holder with no logic between them.
 */
package cn.zalvalia.cms.xiangli.bean.module;

import cn.zalvalia.cms.xiangli.bean.ProductBean;

import java.util.List;

public class ModulenBean {
    private ModuleChannelBean channel;
    private List<ProductBean> header_items;
    private List<ProductBean> items;

    public List<ProductBean> getHeader_items() {
        return header_items;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * here. An unset list reads as null, not as an empty list.
     */
    public void setHeader_items(List<ProductBean> header_items) {
        this.header_items = header_items;
    }

    public List<ProductBean> getItems() {
        return items;
    }

    public void setItems(List<ProductBean> items) {
        this.items = items;
    }

    public ModuleChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ModuleChannelBean channel) {
        this.channel = channel;
    }

}
