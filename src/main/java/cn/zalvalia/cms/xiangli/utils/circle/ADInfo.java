package cn.zalvalia.cms.xiangli.utils.circle;

import cn.zalvalia.cms.xiangli.bean.main.BannerBean;

/**
 * One banner slide: its image URL and, for home banners, the BannerBean it came from.
 */
public class ADInfo {
    private String url;
    private BannerBean bannerBean;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }
}
