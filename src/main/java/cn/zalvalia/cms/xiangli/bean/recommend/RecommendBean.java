/*
 * Holds one avatar string, exposed only through a getter.
 */
package cn.zalvalia.cms.xiangli.bean.recommend;

public class RecommendBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
