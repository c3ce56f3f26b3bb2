// Stand-in for Alibaba Baichuan's trade result (com.alibaba.baichuan.trade.biz.context.AlibcTradeResult); the stand-in never makes one.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
