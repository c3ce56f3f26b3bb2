/*
 * A TimeList slot (time, status, desc) carrying its FlashSaleData items.
 */
package cn.zalvalia.cms.xiangli.bean.main;

import java.util.List;

public class FlashSale extends TimeList {
    private List<FlashSaleData> data;

    public List<FlashSaleData> getData() {
        return data;
    }
}
