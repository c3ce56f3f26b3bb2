/*
 * Paged ProductBean list plus an album header held in info.
 */
package cn.zalvalia.cms.xiangli.bean;

public class AlbumDetailBean extends PagerModel<ProductBean> {
    private AlbumDetailInfoBean info;

    public AlbumDetailInfoBean getInfo() {
        return info;
    }
}
