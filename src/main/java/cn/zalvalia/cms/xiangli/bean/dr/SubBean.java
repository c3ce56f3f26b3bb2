package cn.zalvalia.cms.xiangli.bean.dr;

import cn.zalvalia.cms.xiangli.bean.main.AlbumsBean;

/**
 * An album of /api/albums: the same fields as the home page's AlbumsBean.
 */
public class SubBean extends AlbumsBean {
}
