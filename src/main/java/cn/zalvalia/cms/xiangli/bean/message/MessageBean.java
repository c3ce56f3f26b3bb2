/*
 * A PagerModel whose data list holds MessageDataBean entries.
 */
package cn.zalvalia.cms.xiangli.bean.message;

import cn.zalvalia.cms.xiangli.bean.PagerModel;

public class MessageBean extends PagerModel<MessageDataBean> {
}
