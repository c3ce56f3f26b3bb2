// Stand-in for Alibaba Baichuan's affiliate parameters (com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
