// Stands in for the app's backend API server (every host in stubs/hosts): HTTPS on this machine's port 443,
// state kept in memory, catalogue read from catalogue.json beside this file, placeholder images drawn here.
package cn.zalvalia.cms.xiangli.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.module.ModuleDescriptor;
import java.net.*;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;

import uwant.com.mylibrary.bean.request.BaseResult;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

public class StandInServer {
    private static final String HOST = "https://api.backend.example", WEB = "https://www.backend.example/p/";
    private static final String[] LEVELS = {"普通会员", "黄金会员", "铂金会员", "钻石会员", "王者会员"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final long HOUR = 3600000L, DAY = 24 * HOUR, END = Long.MAX_VALUE;
    private static final File DIR = new File(System.getProperty("javax.net.ssl.trustStore", "stubs/backend/stand-in.p12")).getParentFile();
    private static final Gson GSON = new Gson(), OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern TKL = Pattern.compile("[￥$€¢₤₳₴]([A-Za-z0-9]{6,})[￥$€¢₤₳₴]");

    private static volatile StandInServer state;
    /** The placeholder pictures, drawn once each. */
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private final Map<String, Function<Req, Object>> on = new HashMap<>();
    private final Map<String, U> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> inbox = new HashMap<>(), fixed = new HashMap<>();
    private final Map<Long, Map<String, List<String>>> wxPending = new HashMap<>();
    private final Set<String> spent = new HashSet<>(), popupsShown = new HashSet<>(), down = new HashSet<>();
    private final Random rnd = new Random();
    private final JsonObject cat;
    private final List<JsonObject> products;
    private long next = 10001;

    /** Starts the stand-in once per JVM, on daemon threads; later calls, from any class loader, do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("stand-in.started") != null) return;
            try {
                listen();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("stand-in.started", "1");
        }
    }

    /** The phone's SMS inbox: the last code the stand-in sent to it, or null. */
    public static String smsCode(String phone) {
        String s = hook("sms?phone=" + phone);
        return s.isEmpty() ? null : s;
    }

    /** Back to the state at start: the catalogue's users only, no codes, tokens or popups shown. */
    public static void reset() {
        hook("reset");
    }

    /** Makes the stand-in offer this app version as the newest one, until the next reset. */
    public static void release(String version) {
        hook("release?version=" + version);
    }

    /** Makes the stand-in answer this path with HTTP 503, as a server that is down would, until the next reset. */
    public static void outage(String path) {
        hook("outage?path=" + path);
    }

    /** Makes the stand-in answer this path with success and this result (JSON: "[]", "null"), until the next reset. */
    public static void fixed(String path, String result) {
        hook("fixed?path=" + path + "&result=" + URLEncoder.encode(result, UTF_8));
    }

    // Through the server, so that every class loader (each Robolectric sandbox) reaches the one state.
    private static String hook(String what) {
        start();
        try (InputStream in = new URL(HOST + "/stand-in/" + what).openStream()) {
            return new String(in.readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void listen() throws Exception {
        char[] pw = "stand-in".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "stand-in.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        state = new StandInServer();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1")), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> state.serve(ex));
        Thread t = new Thread(server::start); // the dispatcher thread inherits the daemon flag
        t.setDaemon(true);
        t.start();
        t.join();
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("4000", msg);
    }

    static class Req {
        final Map<String, List<String>> q = new HashMap<>();
        U u;

        /** The parameter, or def when it is missing, empty or "null". */
        String s(String k, String def) {
            String v = q.containsKey(k) ? q.get(k).get(0) : "";
            return v.isEmpty() || v.equals("null") ? def : v;
        }

        String s(String k) {
            return s(k, "");
        }

        double d(String k, double def, String msg) {
            try {
                return Double.parseDouble(s(k, "" + def).trim());
            } catch (NumberFormatException e) {
                throw fail(msg);
            }
        }

        int i(String k) {
            return (int) d(k, 0, "参数错误");
        }

        U me() {
            if (u == null) throw new Fail("7777", "请登录后查看");
            return u;
        }
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type"), mime = "application/json;charset=UTF-8";
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r.q);
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) form(new String(ex.getRequestBody().readAllBytes(), UTF_8), r.q);
            String out;
            synchronized (this) {
                if (path.startsWith("/img/")) {
                    mime = "image/png";
                    out = null;
                } else if (path.startsWith("/stand-in/")) {
                    if (path.endsWith("reset")) state = new StandInServer();
                    if (path.endsWith("release")) cat.addProperty("version", r.s("version"));
                    if (path.endsWith("outage")) down.add(r.s("path"));
                    if (path.endsWith("fixed")) fixed.put(r.s("path"), r.s("result"));
                    out = inbox.getOrDefault(r.s("phone"), "");
                } else if (down.contains(path)) {
                    ex.sendResponseHeaders(503, -1);
                    return;
                } else {
                    r.u = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                    out = OUT.toJson(answer(path, r));
                }
            }
            byte[] b = out == null ? IMAGES.computeIfAbsent(path.substring(5).replace(".png", ""), StandInServer::image) : out.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", mime);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Req r) {
        try {
            if (!on.containsKey(path)) throw new Fail("4040", "接口不存在");
            if (fixed.containsKey(path)) return o("status", BaseResult.SUCCESS_STATUS, "msg", "success", "result", JsonParser.parseString(fixed.get(path)));
            return o("status", BaseResult.SUCCESS_STATUS, "msg", "success", "result", on.get(path).apply(r));
        } catch (Fail f) {
            return o("status", f.code, "msg", f.getMessage(), "result", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return o("status", "5000", "msg", "服务器错误：" + e, "result", null);
        }
    }

    private static void form(String s, Map<String, List<String>> q) throws IOException {
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int e = kv.indexOf('=');
            q.computeIfAbsent(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), x -> new ArrayList<>())
                    .add(e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    /** A solid placeholder PNG coloured after its name. */
    private static byte[] image(String name) {
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 400, 400);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    /** A user; its first fields are read from the catalogue's users. */
    static class U {
        String phone, name, code, wx = "", ali = "", real = "";
        int type, points;
        transient int id;
        transient String openid, avatar;
        transient U parent;
        transient long created;
        transient boolean channel;
        transient Set<String> signs = new HashSet<>();
        transient LinkedList<String> collects = new LinkedList<>(), trace = new LinkedList<>();
        transient List<O> orders = new ArrayList<>();
        transient List<JsonObject> flows = new ArrayList<>(), txs = new ArrayList<>(), exchanges = new ArrayList<>(), coupons = new ArrayList<>();
    }

    static class O {
        JsonObject p;
        U u;
        int status;
        long t;
        String trade;
    }

    /** A fresh state: the catalogue and its users, nothing done yet. */
    private StandInServer() {
        try {
            cat = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "cn/zalvalia/cms/xiangli/backend/catalogue.json").toPath()), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        products = objs("products");
        routes();
        for (JsonObject j : objs("users")) {
            U u = register(GSON.fromJson(j, U.class), j.has("up") ? users.get(str(j, "up")).code : "");
            u.created = now() - num(j, "days") * DAY;
            u.channel = true;
            for (JsonElement e : arr(j, "buys")) {
                JsonArray a = e.getAsJsonArray();
                O o = new O();
                o.u = u;
                o.p = product(a.get(0).getAsString());
                o.status = a.get(1).getAsInt();
                o.t = dayTime(a.get(2).getAsInt());
                o.trade = "88" + next++;
                u.orders.add(o);
                if (o.status == 2) flow(u, comm(o), "订单结算 " + o.trade, settled(o));
            }
        }
    }

    private U register(U u, String recommend) {
        u.parent = byCode(recommend);
        if (!recommend.isEmpty() && u.parent == null) throw fail("邀请码不存在");
        u.id = (int) next++;
        u.name = u.name == null ? "示例用户" + u.phone.substring(7) : u.name;
        u.code = u.code == null ? "XL" + u.id : u.code;
        u.avatar = img("avatar-" + u.id);
        u.created = now();
        users.put(u.phone, u);
        return u;
    }

    private U byCode(String code) {
        return users.values().stream().filter(u -> u.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private U byOpenid(String openid) {
        return users.values().stream().filter(u -> openid.equals(u.openid)).findFirst().orElse(null);
    }

    private static void flow(U u, double amount, String remark, long t) {
        u.flows.add(o("amt", amount, "remark", remark, "t", t));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static long at(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A time daysAgo days back, as far into that day as now is into today. */
    private static long dayTime(int daysAgo) {
        return at(today().minusDays(daysAgo)) + (now() - at(today())) / 2;
    }

    private static long settled(O o) {
        return Math.min(o.t + 7 * DAY, now() - 60000);
    }

    private static String time(long t) {
        return TIME.format(Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()));
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    private List<JsonObject> objs(String k) {
        return arr(cat, k).asList().stream().map(JsonElement::getAsJsonObject).collect(toList());
    }

    private static JsonArray arr(JsonObject j, String k) {
        return j.has(k) ? j.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonObject j, String k) {
        return j.has(k) ? j.get(k).getAsString() : "";
    }

    private static int num(JsonObject j, String k) {
        return j.has(k) ? j.get(k).getAsInt() : 0;
    }

    private static String img(String name) {
        return HOST + "/img/" + name + ".png";
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static double cents(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** One page as {"data": [...]}; the app stops paging at a page shorter than page_size. */
    private static JsonObject page(Req r, Stream<?> all, int size) {
        int n = r.i("page_size") > 0 ? r.i("page_size") : size;
        return o("data", all.skip(Math.max(0, r.i("page") - 1) * n).limit(n).collect(toList()));
    }

    private static JsonObject banner(JsonObject b) {
        JsonObject params = b.getAsJsonObject("target").getAsJsonObject("params");
        return o("img_url", img(str(b, "img")), "logo", img(str(b, "img")), "need_login", num(b, "login"), "target", b.get("target"),
                "title", str(b, "title"), "bg_color", b.has("bg") ? str(b, "bg") : null, "url", params.has("url") ? str(params, "url") : null);
    }

    private List<JsonObject> banners(String k) {
        return objs(k).stream().map(StandInServer::banner).collect(toList());
    }

    private JsonObject product(String id) {
        return find("products", "id", id, "商品不存在或已下架");
    }

    private JsonObject find(String list, String key, String value, String msg) {
        return objs(list).stream().filter(j -> str(j, key).equals(value)).findFirst().orElseThrow(() -> fail(msg));
    }

    private static double price(JsonObject p) {
        return p.get("p").getAsDouble();
    }

    private static double disc(JsonObject p) {
        return cents(Math.max(0.01, price(p) - num(p, "q")));
    }

    /** The user's share of an item's commission grows with the user's level. */
    private static double comm(JsonObject p, int type) {
        return cents(disc(p) * num(p, "r") / 100 * (0.5 + 0.1 * type));
    }

    private static double comm(O o) {
        return comm(o.p, o.u.type);
    }

    private String catName(JsonObject p) {
        for (JsonElement c : arr(cat, "categories")) if (c.getAsJsonArray().get(0).getAsInt() == num(p, "c")) return c.getAsJsonArray().get(1).getAsString();
        return "";
    }

    private static String[] pics(String id) {
        return new String[]{img("p" + id), img("p" + id + "-2"), img("p" + id + "-3")};
    }

    private JsonObject item(JsonObject p, U u) {
        String id = str(p, "id");
        return o("type", 1, "item_id", id, "activity_id", "", "title", str(p, "t"), "cover_image", img("p" + id), "mall_icon", img(num(p, "tm") == 1 ? "tmall" : "taobao"),
                "shop_name", str(p, "sh"), "price", money(price(p)), "discount_price", money(disc(p)), "coupon_money", num(p, "q"), "month_sales", num(p, "s"),
                "fl_commission", "预估赚¥" + money(comm(p, u == null ? 0 : u.type)), "category_name", catName(p), "double_eleven_presell_icon", num(p, "pre") > 0 ? img("presell") : "");
    }

    private Stream<JsonObject> items(Stream<JsonObject> s, U u) {
        return s.map(p -> item(p, u));
    }

    private Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> sales = Comparator.comparingInt(p -> num(p, "s")), cheap = Comparator.comparingDouble(StandInServer::disc);
        switch (order) {
            case "month_sales_des": case "total_sales_des": return sales.reversed();
            case "month_sales_asc": case "total_sales_asc": return sales;
            case "price_des": return cheap.reversed();
            case "price_asc": return cheap;
            case "tk_rate_des": return Comparator.comparingInt(p -> -num(p, "r"));
            default: return Comparator.comparing(p -> str(p, "id"));
        }
    }

    private JsonObject detail(JsonObject p, U u, String activity) {
        String id = str(p, "id");
        int pre = num(p, "pre"), h = id.hashCode(), type = u == null ? 0 : u.type;
        long end = at(today()) + 3 * DAY;
        JsonObject base = o("item_id", id, "title", str(p, "t"), "price", money(price(p)), "cover_image", img("p" + id), "images", pics(id),
                "month_sales", num(p, "s"), "shop_name", str(p, "sh"), "shop_logo", img("shop-" + id), "mall_icon", img(num(p, "tm") == 1 ? "tmall" : "taobao"),
                "detail_url", WEB + "detail?id=" + id, "dsr_info", o("descriptionMatch", cents(4.6 + (h & 3) / 10.0), "serviceAttitude", cents(4.9 - (h & 3) / 10.0), "deliverySpeed", 4.7),
                "presale_show_type", "" + pre, "presale_deposit", money(price(p) * 0.2), "presale_discount_fee_text", pre > 0 ? "定金抵¥" + money(price(p) * 0.4) : "",
                "presale_start_time", time(at(today())), "presale_end_time", time(end), "rest_millisecond", "" + Math.max(0, end - now()));
        String up = u != null && type < 4 ? "升级" + LEVELS[type + 1] + "，本单可多赚¥" + money(comm(p, type + 1) - comm(p, type)) : "";
        JsonObject ext = o("coupon_money", "" + num(p, "q"), "coupon_click_url", num(p, "off") == 1 ? "" : WEB + "coupon?id=" + id, "discount_price", money(disc(p)),
                "fl_commission", "预估赚¥" + money(comm(p, type)), "is_collected", "" + (u != null && u.collects.contains(id)), "activity_id", activity,
                "content", str(p, "t"), "comment", comment(p, ""), "share_click_url", WEB + "share?id=" + id + (u != null ? "&code=" + u.code : ""),
                "download_link_text", "下载示例APP：" + WEB + "download", "invite_code_text", u != null ? "邀请码：" + u.code : "", "user_center_url", WEB + "member",
                "level_up_text", up, "level_btn_text", "立即升级", "level_btn_color", "#FF4F4F", "show_tb_oauth", u != null && !u.channel,
                "level_up_target", up.isEmpty() ? null : o("routeName", "Web", "params", o("url", WEB + "member", "title", "会员信息")),
                "coupon_start_time", DATE.format(today()), "coupon_end_time", DATE.format(today().plusDays(7)));
        if (u != null) {
            u.trace.remove(id);
            u.trace.addFirst(id);
        }
        return o("base_info", base, "extend_info", ext);
    }

    /** The text to copy for an item: the given text, or its title and prices, carrying the item's Taobao password. */
    private static String comment(JsonObject p, String text) {
        String s = text.isEmpty() ? str(p, "t") + "\n【在售价】¥" + money(price(p)) + "\n【券后价】¥" + money(disc(p)) : text;
        return s.contains(str(p, "k")) ? s : s + "\n复制这条信息￥" + str(p, "k") + "￥，打开【手机淘宝】即可查看";
    }

    private List<String> slots() {
        return arr(cat, "slots").asList().stream().map(JsonElement::getAsString).collect(toList());
    }

    /** The flash-sale slot on now: the last one whose time has come, or -1 before the first. */
    private int currentSlot() {
        String hm = String.format(Locale.ROOT, "%tR", now());
        return (int) slots().stream().filter(s -> s.compareTo(hm) <= 0).count() - 1;
    }

    private JsonObject slot(int i) {
        int cur = currentSlot(), status = i < cur ? 2 : i == cur ? 1 : 0;
        return o("time", slots().get(i), "status", status, "desc", new String[]{"即将开始", "抢购中", "已开抢"}[status]);
    }

    private List<JsonObject> slotItems(int i, U u) {
        JsonObject slot = slot(i);
        int status = num(slot, "status");
        return products.stream().filter(p -> products.indexOf(p) % slots().size() == i).map(p -> {
            JsonObject j = item(p, u);
            j.add("time", slot.get("time"));
            j.addProperty("status", status);
            j.addProperty("total_amount", 200);
            j.addProperty("sold_num", status == 0 ? 0 : num(p, "s") % 150 + (status == 2 ? 50 : 20));
            return j;
        }).collect(toList());
    }

    private JsonObject login(U u, boolean withToken) {
        String t = withToken ? Long.toHexString(rnd.nextLong()) + Integer.toHexString(u.id) : "";
        if (withToken) tokens.put(t, u);
        return o("token", t, "is_bind", u.openid == null ? 0 : 1, "user_id", u.id, "wx_user_id", 0);
    }

    private U phoneUser(Req r, String recommend) {
        String phone = r.s("phone");
        if (!r.s("validate_code").equals(inbox.get(phone)) || !spent.add(phone + r.s("validate_code"))) throw fail("验证码错误"); // each code once
        U u = new U();
        u.phone = phone;
        return users.containsKey(phone) ? users.get(phone) : register(u, recommend);
    }

    private void attachWx(U u, Req r) {
        if (r.s("openid").isEmpty()) throw fail("获取微信信息失败");
        if (byOpenid(r.s("openid")) != null && byOpenid(r.s("openid")) != u) throw fail("该微信已绑定其他账号");
        u.openid = r.s("openid");
        u.name = r.s("nickname", u.name);
        u.avatar = r.s("avatar_url", u.avatar);
    }

    /** Market 1: the user's own invitees; 2: theirs. */
    private List<U> team(U u, int market) {
        List<U> kids = users.values().stream().filter(x -> x.parent == u).collect(toList());
        return market == 1 ? kids : users.values().stream().filter(x -> kids.contains(x.parent)).collect(toList());
    }

    private Stream<O> teamOrders(U u) {
        return Stream.concat(team(u, 1).stream(), team(u, 2).stream()).flatMap(x -> x.orders.stream());
    }

    private static double balance(U u) {
        return cents(u.flows.stream().mapToDouble(f -> f.get("amt").getAsDouble()).sum());
    }

    /** The user's own commissions on orders made in [from, to): all but expired ones, or settled ones only. */
    private static double income(U u, long from, long to, boolean settled) {
        return cents(u.orders.stream().filter(o -> o.t >= from && o.t < to && (settled ? o.status == 2 : o.status != 3)).mapToDouble(StandInServer::comm).sum());
    }

    private static JsonObject[] report(U u, long from, long to, boolean withCount) {
        JsonObject n = o("text", "付款笔数", "amount", "" + u.orders.stream().filter(o -> o.t >= from && o.t < to && o.status != 3).count()),
                pre = o("text", "预估收入", "amount", money(income(u, from, to, false))), done = o("text", "结算收入", "amount", money(income(u, from, to, true)));
        return withCount ? new JsonObject[]{n, pre, done} : new JsonObject[]{pre, done};
    }

    private static int streak(U u) {
        LocalDate d = u.signs.contains("" + today()) ? today() : today().minusDays(1);
        int n = 0;
        while (u.signs.contains("" + d.minusDays(n))) n++;
        return n;
    }

    private static int signPoints(int day) {
        return 10 + 5 * (Math.min(day, 7) - 1);
    }

    private static JsonObject signs(U u) {
        int s = streak(u), done = s == 0 ? 0 : (s - 1) % 7 + 1;
        return o("total_points", u.points, "points_week", IntStream.range(0, 7).mapToObj(i -> o("is_sign", i < done ? 1 : 0)).collect(toList()));
    }

    private static boolean signedToday(U u) {
        return u != null && u.signs.contains("" + today());
    }

    private static JsonObject notice(String title, long t, JsonObject content, JsonElement target) {
        return o("title", title, "created_at", time(t), "content", content, "target", target);
    }

    private static JsonObject albumShare(JsonObject al) {
        return o("url", WEB + "album?id=" + str(al, "id"), "title", str(al, "title"), "description", str(al, "text"), "image", img("album-" + str(al, "id")));
    }

    private static void logos(JsonElement e) {
        JsonObject j = e.getAsJsonObject();
        if (j.has("logo")) j.addProperty("logo", img(str(j, "logo")));
        arr(j, "children").forEach(StandInServer::logos);
    }

    private void routes() {
        on.put("/api/auth/send_sms", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw fail("手机号格式不正确");
            inbox.put(r.s("phone"), String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000)));
            return o("has_user", users.containsKey(r.s("phone")));
        });
        on.put("/api/auth/login", r -> {
            if (!users.containsKey(r.s("phone")) && !r.s("recommend_code").isEmpty() && byCode(r.s("recommend_code")) == null) throw fail("邀请码不存在");
            U u = phoneUser(r, r.s("recommend_code"));
            return login(u, !(r.s("has_wx").equals("1") && u.openid == null)); // with WeChat at hand, it is bound first
        });
        on.put("/api/auth/recommender", r -> byCode(r.s("code")) == null ? null : o("avatar", byCode(r.s("code")).avatar));
        on.put("/api/auth/wx_login", r -> {
            if (byOpenid(r.s("openid")) != null) return login(byOpenid(r.s("openid")), true);
            if (r.s("openid").isEmpty()) throw fail("获取微信信息失败");
            wxPending.put(next, r.q);
            return o("token", "", "is_bind", 0, "user_id", 0, "wx_user_id", next++);
        });
        on.put("/api/auth/bind_phone", r -> {
            Req w = new Req();
            w.q.putAll(wxPending.getOrDefault((long) r.i("wx_user_id"), new HashMap<>()));
            if (w.q.isEmpty()) throw fail("微信信息已失效，请重新登录");
            U u = phoneUser(r, r.s("recommend_code"));
            if (u.openid != null) throw fail("该手机号已绑定其他微信");
            attachWx(u, w);
            wxPending.remove((long) r.i("wx_user_id"));
            return login(u, true);
        });
        on.put("/api/auth/bind_wx", r -> {
            U u = users.values().stream().filter(x -> x.id == r.i("user_id")).findFirst().orElseThrow(() -> fail("用户不存在"));
            attachWx(u, r);
            return login(u, true);
        });
        on.put("/api/user/info", r -> {
            U u = r.me();
            LocalDate month = today().withDayOfMonth(1);
            return o("user", o("id", u.id, "name", u.name, "real_name", u.real, "type", u.type, "type_txt", LEVELS[u.type], "avatar", u.avatar, "recommend_code", u.code,
                    "wx_account", u.wx, "ali_account", u.ali, "phone", u.phone, "team_num", team(u, 1).size(), "total_pre_income", income(u, 0, END, false),
                    "this_month_pre_income", income(u, at(month), END, false), "lastmonth_income", income(u, at(month.minusMonths(1)), at(month), true),
                    "balance_amount", balance(u), "min_tixian_amount", cat.get("min_tixian").getAsDouble(), "customer_service", str(cat, "service"),
                    "recommender", u.parent == null ? "" : u.parent.wx.isEmpty() ? u.parent.code : u.parent.wx, "new_user_url", WEB + "newcomer", "user_center_url", WEB + "member"));
        });
        on.put("/api/user/update", r -> {
            r.me().wx = r.s("wx_account", r.u.wx);
            r.u.ali = r.s("ali_account", r.u.ali);
            r.u.real = r.s("real_name", r.u.real);
            return new String[0];
        });
        on.put("/api/user/tb_oauth", r -> {
            r.me().channel = true; // no Taobao here: handing out the link counts as the channel granted
            return o("tb_oauth_url", WEB + "tb_oauth?uid=" + r.u.id);
        });
        on.put("/api/user/invite_poster", r -> o("url", img("invite-" + r.me().code)));

        on.put("/api/home/categories", r -> arr(cat, "categories").asList().stream().map(JsonElement::getAsJsonArray)
                .filter(c -> !r.s("is_original").equals("1") || c.get(0).getAsInt() != 0 && c.get(0).getAsInt() != 888)
                .map(c -> o("id", c.get(0).getAsLong(), "name", c.get(1))).collect(toList()));
        on.put("/api/home/main_v3", r -> {
            int first = Math.max(0, Math.min(currentSlot() - 1, slots().size() - 3));
            return o("is_show_sign_in", signedToday(r.u) ? "0" : "1", "search_placeholder", "大家都在搜：" + arr(cat, "hot_words").get(0).getAsString(),
                    "banners", banners("banners"), "channels", banners("channels"), "middles", banner(cat.getAsJsonObject("middle")), "modules", banners("modules"),
                    "flash_sales", IntStream.range(first, first + 3).mapToObj(i -> {
                        JsonObject s = slot(i);
                        s.add("data", GSON.toJsonTree(slotItems(i, r.u)));
                        return s;
                    }).collect(toList()));
        });
        on.put("/api/home/v2/main", r -> o("is_show_sign_in", signedToday(r.u) ? "0" : "1", "banner_list", banners("banners"), "channels", banners("channels"),
                "mid_banner", banner(cat.getAsJsonObject("middle")), "module_list", banners("modules"), "time_list", on.get("/api/items/timelist").apply(r),
                "flash_sale_list", slotItems(Math.max(0, currentSlot()), r.u)));
        on.put("/api/home/hot", r -> {
            List<Object> all = new ArrayList<>(items(products.stream().sorted(order("month_sales_des")), r.u).collect(toList()));
            for (JsonObject row : objs("hot_rows"))
                all.add(Math.min(num(row, "at"), all.size()), o("type", num(row, "type"), "img_url", img(str(row, "img")), "title", str(row, "title"),
                        "btn_text", str(row, "btn"), "target", row.get("target"), "items", !row.has("album") ? null
                                : items(find("albums", "id", str(row, "album"), "").getAsJsonArray("items").asList().stream().limit(3).map(e -> product(e.getAsString())), r.u).collect(toList())));
            return page(r, all.stream(), 20).get("data");
        });
        on.put("/api/home/guesslike", r -> page(r, items(products.stream() // an order of its own for each device
                .sorted(Comparator.comparingInt(p -> (r.s("device_value") + str(p, "id")).hashCode())), r.u), 20).get("data"));
        on.put("/api/home/popup", r -> { // once a day for each device
            JsonObject p = cat.getAsJsonObject("popups").getAsJsonObject(r.s("type", "1"));
            return p == null || !popupsShown.add(r.s("type") + r.s("device_value", r.u == null ? "" : r.u.phone) + today()) ? null : banner(p);
        });
        on.put("/api/items/itemlist", r -> page(r, items(products.stream().filter(p -> r.i("category_id") == 0 || num(p, "c") == r.i("category_id"))
                .sorted(order(r.s("order"))), r.u), 20).get("data"));
        on.put("/api/items/new_itemlist", r -> { // a Module route's channel, its products by activity_type and category
            JsonObject ch = Stream.concat(Stream.of("channels", "modules", "banners").flatMap(k -> objs(k).stream()), Stream.of(cat.getAsJsonObject("middle")))
                    .map(b -> b.getAsJsonObject("target").getAsJsonObject("params")).filter(t -> str(t, "id").equals(r.s("channel_id"))).findFirst().orElseThrow(() -> fail("频道不存在"));
            List<JsonObject> list = products.stream().filter(p -> (r.i("activity_type") <= 1 || num(p, "a") == r.i("activity_type"))
                    && (r.i("category_id") == 0 || num(p, "c") == r.i("category_id"))).sorted(order(r.s("order"))).collect(toList());
            return o("channel", o("bg_color", str(ch, "bg_color"), "title_url", str(ch, "title_url"), "show_category", num(ch, "show_category"),
                    "show_sort", num(ch, "show_sort"), "aspect_ratio", ch.get("aspect_ratio")), "items", page(r, items(list.stream(), r.u), 20).get("data"),
                    "header_items", items(list.stream().sorted(Comparator.comparingInt(p -> -num(p, "q"))).limit(r.i("page") <= 1 ? 3 : 0), r.u).collect(toList()));
        });
        on.put("/api/items/detail", r -> { // by id, or by a Taobao or Tmall page's url
            Matcher m = Pattern.compile("[?&](id|itemId)=(\\d+)").matcher(r.s("url"));
            if (r.s("id").isEmpty() && !m.find()) throw fail("未找到该商品的优惠信息");
            return detail(product(r.s("id", r.s("id").isEmpty() ? m.group(2) : "")), r.u, r.s("activity_id"));
        });
        on.put("/api/items/similar", r -> {
            JsonObject p = product(r.s("id"));
            return page(r, items(products.stream().filter(x -> !x.equals(p)).sorted(Comparator.comparing((JsonObject x) -> num(x, "c") != num(p, "c"))
                    .thenComparing(order("month_sales_des"))), r.u), 10).get("data");
        });
        on.put("/api/items/timelist", r -> IntStream.range(0, slots().size()).mapToObj(this::slot).collect(toList()));
        on.put("/api/items/tqglist", r -> {
            if (!slots().contains(r.s("time"))) throw fail("场次不存在");
            return o("data", slotItems(slots().indexOf(r.s("time")), r.u));
        });
        on.put("/api/brands", r -> {
            JsonArray a = arr(cat, "brands").deepCopy();
            a.forEach(StandInServer::logos);
            return a;
        });
        on.put("/api/life_coupon", r -> objs("life_coupons").stream().map(JsonObject::deepCopy).peek(StandInServer::logos).collect(toList()));
        on.put("/api/check_version", r -> o("need_update", ModuleDescriptor.Version.parse(r.s("version", "0")).compareTo(ModuleDescriptor.Version.parse(str(cat, "version"))) < 0,
                "download_url", WEB + "download?v=" + str(cat, "version")));

        on.put("/api/hot_words", r -> arr(cat, "hot_words"));
        on.put("/api/search", r -> {
            String kw = r.s("keyword").trim().toLowerCase(Locale.ROOT);
            double lo = r.d("start_price", 0, "价格区间不正确"), hi = r.d("end_price", 1e9, "价格区间不正确");
            List<JsonObject> found = products.stream().filter(p -> Stream.of(kw.split("\\s+")).allMatch(w -> (str(p, "t") + str(p, "sh") + catName(p)).toLowerCase(Locale.ROOT).contains(w))
                    && disc(p) >= lo && disc(p) <= hi && (!r.s("is_tmall").equals("true") || num(p, "tm") == 1)
                    && (!r.s("need_free_shipment").equals("true") || num(p, "f") == 1) && (!r.s("has_coupon").equals("true") || num(p, "q") > 0)).collect(toList());
            JsonObject res = page(r, items(found.stream().filter(p -> !r.s("is_double_eleven_presell").equals("1") || num(p, "pre") > 0).sorted(order(r.s("sort"))), r.u), 20);
            res.addProperty("is_show_double_eleven_presell", found.stream().anyMatch(p -> num(p, "pre") > 0) ? "1" : "0");
            return r.q.containsKey("is_double_eleven_presell") ? res : res.get("data"); // the older SearchActivity sends no presale flag and reads a plain list
        });
        on.put("/api/query_tkl", r -> {
            for (Matcher m = TKL.matcher(r.s("tkl")); m.find(); )
                for (JsonObject p : products)
                    if (str(p, "k").equals(m.group(1))) return o("title", str(p, "t"), "pic", img("p" + str(p, "id")), "item_id", str(p, "id"));
            throw fail("淘口令反解析失败");
        });
        on.put("/api/items/promotion", r -> o("url", img("poster-" + Integer.toHexString((r.s("pic") + r.s("item_id") + r.s("amount")).hashCode()))));
        on.put("/api/trans_comment", r -> comment(product(r.s("id")), r.s("text")));
        on.put("/api/moments", r -> { // 1 daily picks, 3 posters, 4 albums, 5 activities
            List<JsonObject> posts = new ArrayList<>();
            String type = r.s("type", "1");
            if (type.equals("1")) for (JsonObject k : objs("picks")) {
                JsonObject p = product(str(k, "item"));
                posts.add(o("item_id", str(p, "id"), "activity_id", "", "title", str(p, "t"), "description", str(k, "text"), "comment", str(k, "comment"),
                        "pics", pics(str(p, "id")), "coupon_money", "" + num(p, "q")));
            }
            if (type.equals("3")) products.stream().sorted(order("month_sales_des")).limit(5).forEach(p -> posts.add(o("item_id", str(p, "id"), "title", str(p, "t"),
                    "description", str(p, "t") + " 券后¥" + money(disc(p)), "pics", new String[]{img("poster-" + str(p, "id"))}, "coupon_money", "" + num(p, "q"))));
            if (type.equals("4")) for (JsonObject al : objs("albums"))
                posts.add(o("item_id", "", "relate_id", str(al, "id"), "title", str(al, "title"), "description", str(al, "text"),
                        "pics", new String[]{img("album-" + str(al, "id"))}, "web_url", WEB + "album?id=" + str(al, "id"), "share_data", albumShare(al)));
            if (type.equals("5")) for (JsonObject h : objs("activities"))
                posts.add(o("item_id", "", "relate_id", str(h, "id"), "title", str(h, "title"), "description", str(h, "text"), "comment", str(h, "comment"),
                        "pics", new String[]{img(str(h, "img"))}));
            for (JsonObject p : posts) {
                String t = time(now() - (posts.indexOf(p) + 1) * 3 * HOUR);
                p.add("name", cat.getAsJsonObject("author").get("name"));
                p.addProperty("avatar", img("author"));
                p.addProperty("created_at", t);
                p.addProperty("show_time", t.substring(5, 16));
            }
            JsonObject res = page(r, posts.stream(), 20);
            res.addProperty("bg_color", str(cat, "activity_bg"));
            return res;
        });
        on.put("/api/album_info", r -> {
            JsonObject al = find("albums", "id", r.s("album"), "专辑不存在"), res = page(r, items(al.getAsJsonArray("items").asList().stream().map(e -> product(e.getAsString())), r.u), 20);
            res.add("info", o("cover", img("album-" + str(al, "id")), "share_data", albumShare(al),
                    "content", "<p>" + str(al, "text") + "</p><img src=\"" + img("album-" + str(al, "id") + "-2") + "\"/>"));
            return res;
        });
        on.put("/api/albums", r -> page(r, objs("albums").stream().map(al -> o("cover", img("album-" + str(al, "id")), "title", str(al, "title"),
                "web_url", WEB + "album?id=" + str(al, "id"))), 20));
        on.put("/api/activity_tkl", r -> {
            r.me();
            JsonObject h = find("activities", "id", r.s("id"), "活动已结束");
            return h.has("tkl") ? o("activity_tkl", str(h, "tkl") + " " + str(h, "title")) : null;
        });

        on.put("/api/user/collects", r -> page(r, r.me().collects.stream().map(id -> o("item_id", id, "item_info",
                o("cover_image", img("p" + id), "price", money(disc(product(id))), "short_title", str(product(id), "t")))), 10));
        on.put("/api/user/collect", r -> {
            String id = str(product(r.s("item_id")), "id");
            r.me().collects.remove(id);
            r.u.collects.addFirst(id);
            return null;
        });
        on.put("/api/user/cancel_collect", r -> {
            r.me().collects.removeAll(r.q.getOrDefault("items[]", new ArrayList<>()));
            return null;
        });
        on.put("/api/user/trace", r -> r.me().trace.stream().map(id -> o("info_id", id, "extra", o("cover_image", img("p" + id),
                "coupon_money", "" + num(product(id), "q"), "discount_price", money(disc(product(id)))))).collect(toList()));
        on.put("/api/user/flush_trace", r -> {
            r.me().trace.clear();
            return null;
        });
        on.put("/api/user/notices", r -> { // 1 system, 5 picks, 2 orders paid or settled, 3 orders expired
            U u = r.me();
            String type = r.s("type", "1");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : objs("notices"))
                if (type.equals(str(n, "type"))) list.add(notice(str(n, "title"), dayTime(num(n, "days")), type.equals("5")
                        ? o("type", num(n, "big"), "description", str(n, "text"), "image", img(str(n, "img"))) : o("title", str(n, "text")), n.get("target")));
            Stream.concat(u.orders.stream(), teamOrders(u)).filter(o -> type.equals("2") && o.status != 3 || type.equals("3") && o.status == 3)
                    .forEach(o -> list.add(notice(new String[]{"", "订单付款通知", "订单结算通知", "订单失效通知"}[o.status], o.t, o("avatar", o.u.avatar,
                            "amount", money(disc(o.p)), "commission", money(comm(o)), "order_no", o.trade, "order_type", o.u == u ? "自购订单" : "团队订单"), null)));
            return page(r, list.stream().sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed()), 20);
        });
        on.put("/api/user/orders", r -> page(r, (r.s("is_team").equals("1") ? teamOrders(r.me()) : r.me().orders.stream())
                .filter(o -> r.i("status") == 0 || o.status == r.i("status")).sorted(Comparator.comparingLong(o -> -o.t))
                .map(o -> o("item_image", img("p" + str(o.p, "id")), "item_title", str(o.p, "t"), "total_pre_amount", money(comm(o)), "pay_amount", money(disc(o.p)),
                        "trade_id", o.trade, "create_time", time(o.t), "earning_time", o.status == 2 ? time(settled(o)) : "", "status", "" + o.status)), 20));
        on.put("/api/user/teams", r -> { // by market, level and order (1, 2 join time; 3, 4 team size), or by name
            Stream<U> team = r.s("search").isEmpty() ? team(r.me(), Math.max(1, r.i("market"))).stream()
                    : Stream.concat(team(r.me(), 1).stream(), team(r.u, 2).stream()).filter(x -> x.name.contains(r.s("search")));
            Comparator<U> c = r.i("order") <= 2 ? Comparator.comparingLong(x -> x.created) : Comparator.comparingInt(x -> team(x, 1).size());
            LocalDate month = today().withDayOfMonth(1);
            return page(r, team.filter(x -> r.i("type") == 0 || x.type == r.i("type")).sorted(r.i("order") % 2 == 1 ? c.reversed() : c)
                    .map(x -> o("avatar", x.avatar, "name", x.name, "type_txt", LEVELS[x.type], "team_num", team(x, 1).size(), "parent_name", x.parent.name,
                            "recommend_code", x.code, "register_time", time(x.created), "wx_account", x.wx, "total_pre_income", money(income(x, 0, END, false)),
                            "last_month_pre_income", money(income(x, at(month.minusMonths(1)), at(month), false)))), 20);
        });
        on.put("/api/user/kaquan", r -> r.me().coupons);
        on.put("/api/hbcoupon/list", r -> {
            Function<String, List<JsonObject>> of = pf -> objs("hb_coupons").stream().filter(c -> str(c, "pf").equals(pf)).map(c -> o("id", c.get("id").getAsLong(),
                    "coupon_logo", img("hb-" + str(c, "id")), "coupon_name", str(c, "name"), "discount_amount", str(c, "amt"), "price_limit", str(c, "limit"),
                    "price_limit_text", "满" + str(c, "limit") + "元可用", "expire_day", str(c, "days"), "expire_day_text", "领取后" + str(c, "days") + "天内有效", "platform", pf)).collect(toList());
            return o("mt_list", of.apply("1"), "dp_list", of.apply("2"));
        });
        on.put("/api/hbcoupon/send", r -> {
            JsonObject c = find("hb_coupons", "id", r.s("coupon_id"), "优惠券不存在");
            if (r.me().coupons.stream().anyMatch(x -> str(x, "coupon_name").equals(str(c, "name")))) throw fail("您已领取过该券");
            r.u.coupons.add(0, o("coupon_logo", img("hb-" + str(c, "id")), "coupon_name", str(c, "name"), "price_limit", str(c, "limit"),
                    "discount_amount", str(c, "amt"), "platform", num(c, "pf"), "end_use", DATE.format(today().plusDays(num(c, "days")))));
            return null;
        });

        on.put("/api/points/tasks/info", r -> {
            JsonObject j = signs(r.me());
            j.addProperty("today_run_day", streak(r.u));
            j.addProperty("rest_times", signedToday(r.u) ? 0 : 1);
            j.addProperty("type_desc", signedToday(r.u) ? "今日已签到，明天再来" : "今日签到可得" + signPoints(streak(r.u) + 1) + "积分，连续签到积分更多");
            return j;
        });
        on.put("/api/points/tasks/do", r -> {
            if (signedToday(r.me())) throw fail("今天已经签到过了");
            r.u.signs.add("" + today());
            r.u.points += signPoints(streak(r.u));
            return signs(r.u);
        });
        on.put("/api/points/money_exchange", r -> { // 100 points make one yuan
            int pts = (int) r.d("points", 0, "请输入正确的积分数");
            if (pts < 100) throw fail("每次至少兑换100积分");
            if (pts > r.me().points) throw fail("积分不足，当前可用" + r.u.points + "积分");
            r.u.points -= pts;
            flow(r.u, pts / 100.0, "积分兑换", now());
            r.u.exchanges.add(0, o("points", "-" + pts, "business_code", "DH" + next++, "remark", "兑换" + money(pts / 100.0) + "元余额", "created_at", time(now())));
            return signs(r.u);
        });
        on.put("/api/points/exchange_logs", r -> page(r, r.me().exchanges.stream(), 20));
        on.put("/api/user/my_report", r -> {
            U u = r.me();
            LocalDate month = today().withDayOfMonth(1);
            long d0 = at(today()), d1 = at(today().minusDays(1)), m0 = at(month), m1 = at(month.minusMonths(1));
            return o("balance_amount", money(balance(u)), "ali_account", u.ali, "real_name", u.real, "min_tixian_amount", money(cat.get("min_tixian").getAsDouble()),
                    "today", report(u, d0, END, true), "yesterday", report(u, d1, d0, true), "this_month", report(u, m0, END, false), "last_month", report(u, m1, m0, false));
        });
        on.put("/api/user/account_flows", r -> page(r, r.me().flows.stream().sorted(Comparator.comparingLong(f -> -f.get("t").getAsLong()))
                .map(f -> o("chg_amount", money(f.get("amt").getAsDouble()), "remark", f.get("remark"), "created_at", time(f.get("t").getAsLong()))), 20));
        on.put("/api/user/tixian", r -> {
            double amount = cents(r.d("amount", 0, "请输入正确的提现金额")), min = cat.get("min_tixian").getAsDouble();
            if (amount <= 0 || amount > balance(r.me())) throw fail("余额不足，当前可提现" + money(balance(r.u)) + "元");
            if (amount < min) throw fail("提现金额不能低于" + money(min) + "元");
            if (r.s("ali_account").isEmpty() || r.s("real_name").isEmpty()) throw fail("请填写支付宝账号和姓名");
            flow(r.u, -amount, "提现到支付宝 " + r.s("ali_account"), now());
            r.u.txs.add(0, o("amt", amount, "remark", "支付宝 " + r.s("ali_account") + "（" + r.s("real_name") + "）", "t", now()));
            return null;
        });
        on.put("/api/user/tx_details", r -> page(r, r.me().txs.stream().map(x -> { // paid out a day after the request
            boolean done = now() - x.get("t").getAsLong() > DAY;
            return o("chg_amount", money(-x.get("amt").getAsDouble()), "status", done ? 1 : 0, "status_text", done ? "已到账" : "审核中",
                    "created_at", time(x.get("t").getAsLong()), "remark", x.get("remark"));
        }), 20));
    }
}
