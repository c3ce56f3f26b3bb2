/*
 * A PagerModel whose data list holds FlashSaleList entries.
 */
package cn.zalvalia.cms.xiangli.bean.main;

import cn.zalvalia.cms.xiangli.bean.PagerModel;

public class XianShiBean extends PagerModel<FlashSaleList> {
}
