/*
 * Read-only result with a title, a picture url and an item id, all strings.
 */
package cn.zalvalia.cms.xiangli.bean.tkl;

public class TklBean {
    private String title;
    private String pic;
    private String item_id;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getItem_id() {
        return item_id;
    }
}
