/*
 * Paged ProductBean list plus a presell flag held as a string.
 */
package cn.zalvalia.cms.xiangli.bean;

public class SearchResultBean extends PagerModel<ProductBean> {
    private String is_show_double_eleven_presell;

    public String getIs_show_double_eleven_presell() {
        return is_show_double_eleven_presell;
    }
}
