/*
 * Read-only feed entry with author name and avatar, description, title and comment texts,
 * timestamps, a picture list, coupon and item ids, share data and a web url. The only mutable
 * field is bg_color, which has a setter so callers can assign a background after the entry is
 * built.
 */
package cn.zalvalia.cms.xiangli.bean.fx;

import cn.zalvalia.cms.xiangli.bean.main.ShareDataBean;
import java.util.ArrayList;

public class FXList {
    private String description;
    private String name;
    private String show_time;
    /**
     * Typed as ArrayList, which Intent.putStringArrayListExtra requires, the same form
     * ShowRealPhotoActivity reads as "picList".
     */
    private ArrayList<String> pics;
    private String avatar;
    private String item_id;
    private String coupon_money;
    private String created_at;
    private ShareDataBean share_data;
    private String web_url;
    private String comment;
    private String activity_id;
    private String bg_color;
    private String relate_id;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getShow_time() {
        return show_time;
    }

    public ArrayList<String> getPics() {
        // Returns the stored list itself, so changes made by a caller show up in this entry.
        return pics;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getComment() {
        return comment;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        // The one setter in this class.
        this.bg_color = bg_color;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public String getTitle() {
        return title;
    }
}
