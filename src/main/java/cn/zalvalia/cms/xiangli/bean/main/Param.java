/*
 * Mutable bag of optional settings. It holds strings for url, id, title, activity_id, bg_color,
 * channel_id and title_url; ints for show_category, item_from and show_sort; booleans scheme_able
 * and open_share; an untyped aspect_ratio; and a nested ShareDataBean. Unset ints read 0, unset
 * booleans false and unset objects null, so a caller cannot tell an explicit 0 or false from a
 * value that was never set.
 */
package cn.zalvalia.cms.xiangli.bean.main;

public class Param {

    private String url;
    private String id;
    private String title;
    private String activity_id;
    private String bg_color;
    private String channel_id;
    private String title_url;
    private int show_category;
    private int item_from;
    private int show_sort;
    private boolean scheme_able;
    private boolean open_share;
    /**
     * aspect_ratio is declared Object, so it can hold any value type, such as a Double or a
     * String. Callers must check the runtime type with instanceof before casting, or the cast
     * throws a ClassCastException.
     */
    private Object aspect_ratio;
    /**
     * shareData is the only camelCase field here, so its accessors are getShareData and
     * setShareData, unlike the underscore names used by the rest.
     */
    private ShareDataBean shareData;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public boolean isOpen_share() {
        return open_share;
    }

    public void setOpen_share(boolean open_share) {
        this.open_share = open_share;
    }

    public Object getAspect_ratio() {
        return aspect_ratio;
    }

    public void setAspect_ratio(Object aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getShow_category() {
        return show_category;
    }

    public void setShow_category(int show_category) {
        this.show_category = show_category;
    }

    public int getItem_from() {
        return item_from;
    }

    public void setItem_from(int item_from) {
        this.item_from = item_from;
    }

    public int getShow_sort() {
        return show_sort;
    }

    public void setShow_sort(int show_sort) {
        this.show_sort = show_sort;
    }

    public String getTitle_url() {
        return title_url;
    }

    public void setTitle_url(String title_url) {
        this.title_url = title_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public boolean isScheme_able() {
        return scheme_able;
    }

    public void setScheme_able(boolean scheme_able) {
        this.scheme_able = scheme_able;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
