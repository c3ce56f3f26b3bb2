// Stand-in for Alibaba Baichuan's open type (com.alibaba.baichuan.android.trade.model.OpenType).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType { Native }
