/*
 * A PagerModel whose data list holds TeamDetailBean entries.
 */
package cn.zalvalia.cms.xiangli.bean.team;

import cn.zalvalia.cms.xiangli.bean.PagerModel;

public class TeamBean extends PagerModel<TeamDetailBean> {
}
