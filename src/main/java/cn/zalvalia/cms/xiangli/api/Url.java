/*
 * Holds the endpoint addresses the app calls as string constants, built by appending paths to two
 * bases: SERVER for API calls under /api and WEB_SERVER for pages under /p. Because each value is
 * a compile-time constant, the Java compiler inlines it into calling classes, so changing a base
 * only takes effect once those classes are recompiled.
 */
package cn.zalvalia.cms.xiangli.api;

public class Url {

    /**
     * Every /api constant except productList is derived from this base.
     */
    public static final String SERVER="https://api.backend.example";
    /**
     * Every /p page constant except notices is derived from this base.
     */
    public static final String WEB_SERVER="https://www.backend.example";

    //登录
    public static final String LOGIN= SERVER+"/api/auth/login";
    public static final String WX_LOGIN= SERVER+"/api/auth/wx_login";
    public static final String TB_LOGIN= SERVER+"/api/auth/tb_login";
    public static final String USERINFO= SERVER+"/api/user/info";
    /**
     * Holds the same path as ORDERS, so the two constants are equal strings.
     */
    public static final String USER_ORDER= SERVER+"/api/user/orders";

    public static final String USER_TEAM= SERVER+"/api/user/teams";

    /**
     * REPORT is the web page, and USER_REPORT is the matching API call under SERVER.
     */
    public static final String REPORT= WEB_SERVER+"/p/report";
    public static final String USER_REPORT= SERVER+"/api/user/my_report";


    public static final String PERSONAL= WEB_SERVER+"/p/personal";

    public static final String MY_TEAM= WEB_SERVER+"/p/team";

    public static final String NOTICES= SERVER+"/api/user/notices";
    /**
     * Spells out the same host and /p prefix as WEB_SERVER literally, so it does not follow a
     * change to that base; NOTICES is the API counterpart.
     */
    public static final String notices="https://www.backend.example/p/notices";

    public static final String SMS= SERVER+"/api/auth/send_sms";
    public static final String BIND_PHONE= SERVER+"/api/auth/bind_phone";
    public static final String TQGLIST= SERVER+"/api/items/tqglist";


    public static final String TIMELIST= SERVER+"/api/items/timelist";
    public static final String NEW_ITEMLIST= SERVER+"/api/items/new_itemlist";
    /**
     * Also spelled out in full rather than built from SERVER, although it shares the /api/items
     * prefix with TIMELIST and NEW_ITEMLIST.
     */
    public static final String productList="https://api.backend.example/api/items/itemlist";

    public static final String BRANDS= SERVER+"/api/brands";

    public static final String FENXIANGQUAN= SERVER+"/api/moments";

    public static final String UPDATE= SERVER+"/api/user/update";

    public static final String ZHUANJI= SERVER+"/api/albums";
    public static final String ALBUM_INFO= SERVER+"/api/album_info";


    //口令
    public static final String QUERY_TKL= SERVER+"/api/query_tkl";
    /**
     * QUERY_TKL and ACTIVITY_TKL are separate endpoints that sit side by side at the /api root.
     */
    public static final String ACTIVITY_TKL= SERVER+"/api/activity_tkl";

    public static final String INIT= SERVER+"/api/init";
    /**
     * Equal to USER_ORDER; either name reaches the same endpoint.
     */
    public static final String ORDERS= SERVER+"/api/user/orders";
    public static final String TB_OAUTH= SERVER+"/api/user/tb_oauth";
    public static final String HOT = SERVER + "/api/home/hot";
    public static final String DETAIL= SERVER+"/api/items/detail";
    public static final String SIMILAR= SERVER+"/api/items/similar";
    public static final String COLLECTS= SERVER+"/api/user/collects";
    /**
     * COLLECT and CANCEL_COLLECT form a pair, and COLLECTS lists the collected items.
     */
    public static final String COLLECT= SERVER+"/api/user/collect";
    public static final String HOT_WORDS= SERVER+"/api/hot_words";
    public static final String SEARCH= SERVER+"/api/search";

    public static final String TX_DETAILS= SERVER+"/api/user/tx_details";

    public static final String TIXIAN= SERVER+"/api/user/tixian";

    public static final String RECOMMENDER= SERVER+"/api/auth/recommender";

    public static final String EXCHANGELOGS= SERVER+"/api/points/exchange_logs";

    public static final String MONEYEXCHANGE= SERVER+"/api/points/money_exchange";

    public static final String KAQUAN=SERVER+"/api/user/kaquan";

    /**
     * Page version of the flows view; ACCOUNT_FLOWS and ACCOUNT_FLOW below are the API form, and
     * both hold the same path.
     */
    public static final String H5_ACCOUNT_FLOWS= WEB_SERVER+"/p/account_flows";

    public static final String ACCOUNT_FLOWS= SERVER+"/api/user/account_flows";
    public static final String ACCOUNT_FLOW= SERVER+"/api/user/account_flows";
    public static final String ZHIFUBAO= WEB_SERVER+"/p/alipay";

    public static final String LIFE_COUPON= SERVER+"/api/life_coupon";

    //优惠促销
    public static final String PROMOTION= SERVER+"/api/items/promotion";


    public static final String TASKSINFO= SERVER+"/api/points/tasks/info";

    public static final String TASKSDO= SERVER+"/api/points/tasks/do";

    public static final String CATEGORIES = SERVER + "/api/home/categories";
    public static final String GUESSLIKE= SERVER+"/api/home/guesslike";
    /**
     * Two home main endpoints exist with different path styles, /home/v2/main here and
     * /home/main_v3 in MAIN_V3.
     */
    public static final String MAIN= SERVER+"/api/home/v2/main";


    /**
     * The modifier order public final static has the same meaning as public static final used
     * above.
     */
    public final static String BIND_WX=SERVER+"/api/auth/bind_wx";


    public final static String COUPON_LIST=SERVER+"/api/hbcoupon/list";
    /**
     * The path ends in send, so this "get" constant names the receiving side of the coupon call.
     */
    public final static String COUPON_GET=SERVER+"/api/hbcoupon/send";

    public final static String INVATE=SERVER+"/api/user/invite_poster";


    public final static String FLUSH_TRACE=SERVER+"/api/user/flush_trace";
    /**
     * TRACE and FLUSH_TRACE share the /api/user prefix and differ only in the last segment.
     */
    public final static String TRACE=SERVER+"/api/user/trace";


    public final static String HOME_POPUP=SERVER+"/api/home/popup";

    public final static String MAIN_V3=SERVER+"/api/home/main_v3";


    public final static String TRANS_COMMENT=SERVER+"/api/trans_comment";

    public final static String CANCEL_COLLECT=SERVER+"/api/user/cancel_collect";

    /**
     * Built from SERVER like the other API calls, so it follows the same host.
     */
    public static final String CHECK_VERSION= SERVER+"/api/check_version";
}
