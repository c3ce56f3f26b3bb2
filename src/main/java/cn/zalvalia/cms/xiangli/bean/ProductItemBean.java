package cn.zalvalia.cms.xiangli.bean;

import cn.zalvalia.cms.xiangli.bean.main.FlashSaleData;

/**
 * A topic row's product tile: the same fields as FlashSaleData.
 */
public class ProductItemBean extends FlashSaleData {
}
