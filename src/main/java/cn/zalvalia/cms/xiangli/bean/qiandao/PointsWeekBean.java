/*
 * Holds one int is_sign flag, exposed only through a getter.
 */
package cn.zalvalia.cms.xiangli.bean.qiandao;

public class PointsWeekBean {
    private int is_sign;

    public int getIs_sign() {
        return is_sign;
    }
}
