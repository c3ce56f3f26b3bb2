/*
 * A PagerModel whose data list holds DuiHuanReportItemBean entries.
 */
package cn.zalvalia.cms.xiangli.bean.qiandao;

import cn.zalvalia.cms.xiangli.bean.PagerModel;

public class DuiHuanReportBean extends PagerModel<DuiHuanReportItemBean> {
}
