package cn.zalvalia.cms.xiangli.utils;

/**
 * Presale countdown state. Each answer is {hours, minutes, seconds, days}.
 */
public class CountDownUtils {
    private static CountDownUtils instance;
    private long rest;

    public static CountDownUtils getInstance() {
        if (instance == null) {
            instance = new CountDownUtils();
        }
        return instance;
    }

    public long[] initData(long seconds) {
        rest = Math.max(seconds, 0);
        return split();
    }

    /**
     * Advances one second (not below zero).
     */
    public long[] startCount() {
        if (rest > 0) {
            rest--;
        }
        return split();
    }

    private long[] split() {
        return new long[]{rest / 3600 % 24, rest / 60 % 60, rest % 60, rest / 86400};
    }
}
