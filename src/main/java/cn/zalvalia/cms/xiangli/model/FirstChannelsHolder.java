package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;

/**
 * One home channel cell. Channels are BannerBeans shown like the modules, by their rounded logo.
 */
public class FirstChannelsHolder extends JXModuleHolder {

    public FirstChannelsHolder(ViewGroup parent) {
        super(parent);
    }
}
