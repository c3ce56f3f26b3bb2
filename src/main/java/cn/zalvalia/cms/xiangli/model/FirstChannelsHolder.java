package cn.zalvalia.cms.xiangli.model;

import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.R;

/**
 * One home channel cell. Channels are BannerBeans shown like the modules, by their rounded logo,
 * in a cell a fifth of the design width (72mm, the unit that MyApplication adapts to it) so that
 * five fit a row.
 */
public class FirstChannelsHolder extends JXModuleHolder {

    public FirstChannelsHolder(ViewGroup parent) {
        super(parent, R.layout.first_channels_item);
    }
}
