/*
 * A PagerModel whose data list holds MyShouCangItemBean entries.
 */
package cn.zalvalia.cms.xiangli.bean;

public class MyShouCangBean extends PagerModel<MyShouCangItemBean> {
}
