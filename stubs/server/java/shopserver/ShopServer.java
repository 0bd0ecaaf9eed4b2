/*
 * Each request runs through serve(): params() merges the body fields and then the query string
 * into one map, so a query key overwrites a body key of the same name, and a request without act
 * goes to page() for files, pages and pictures. dispatch() looks up the act/op route that routes()
 * registered and, for every act outside OPEN_ACTS, resolves the session key to its member and that
 * member's store before the route runs. A Fail thrown by check() or step() becomes a JSON answer
 * with its own code; any other RuntimeException becomes code 500, and every JSON answer is still
 * sent with HTTP status 200. Routes change the single in-memory db, sessions, codes and uploads in
 * place. dispatch(), html(), uploaded() and the public accessors are synchronized on the server,
 * so the cached pool's handler threads take turns on that state.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop server, which can't be had: a small working replacement that the app's
 * net/StoreApi talks to. A real HTTP server on 127.0.0.1 (com.sun.net.httpserver) answers
 * "index.php?act=X&op=Y" with the JSON that the entity/ classes parse
 * ({"code":200,"message":...,"data":...}). Params come from the query string and from an
 * x-www-form-urlencoded or multipart/form-data body. Data is loaded from the classpath resource
 * "/shop.json" and kept in memory, so a change made by one call shows in the next. Every act
 * except adt_seller_login, adt_store_register and unlimited_invitation needs the login `key`;
 * an unknown key answers 80001. Wrong input answers 400 (80002 for a bank card without a real
 * name) with the message the app shows.
 *
 * Each address that the data hands out answers (see page()): the files of data/download/ and
 * data/video/ as they are, an uploaded picture as uploaded, the pages of an article, a library
 * goods and a store made from their data, and any other /img/NAME as a plain picture of one colour.
 *
 * In shop.json, "{base}" stands for this server's own address and a string "now-2d" (s, m, h, d
 * units, + or -) for that time in unix seconds, taken when the server starts.
 *
 * Callers that name StoreApi methods StoreApi lacks are served by these act/op:
 * addChildAccount -> adt_store/adt_add_child_store (true_name, mobile, vertify_code);
 * bindPhone, resetPasswordByPhone -> adt_seller_login/adt_reset_password;
 * changeOnlineGoods -> adt_store_goods/edit_goods;
 * checkEmailCode -> adt_store/unbind_mail;
 * confirmOrder -> adt_store_order/order_receive_end;
 * editPrice -> adt_store_goods/adt_change_price;
 * getChildAccountList -> adt_store/get_child_store_lists;
 * getGoodsCategories, getGoodsCategoryList -> adt_store_goods/adt_class;
 * getGoodsCategoriesByState, getGoodsClass -> adt_store_goods_league/goods_class;
 * getGoodsList(category, flag, self, page, verify, c_id), getSortedGoodsList
 * -> adt_store_goods_league/goods_list_by_class;
 * getGoodsList(page, promotion type) -> adt_store_goods/adt_goods_promotion;
 * getMyInfo -> adt_store/my_self;
 * logout -> adt_seller_login/login_out;
 * modifyPassword -> adt_store/adt_change_password;
 * offlineGoods -> adt_store_goods_league/goods_down;
 * refuseOrder -> adt_store_order/order_del;
 * resetPasswordByQuestion -> adt_seller_login/answer_reset_password;
 * sendResetPasswordCode -> adt_seller_login/name_get_secdetail;
 * sortGoods -> adt_store_goods/adt_goods_list_mine with goods_id = the ids in their new order;
 * updateChildAccountStatus -> adt_store/adt_change_child_store_status (type 0 removes).
 */
public final class ShopServer {

    private static final int PAGE_SIZE = 10;
    /** goods_state values, as in entity.constant.GoodsType. */
    private static final int ON = 1, OFF = 11, CHECKING = 7, NO_PASS = 8;
    private static final Set<Integer> ORDER_STATES = new HashSet<>(Arrays.asList(0, 10, 20, 30, 35, 40));
    private static final Set<String> OPEN_ACTS = new HashSet<>(
            Arrays.asList("adt_seller_login", "adt_store_register", "unlimited_invitation"));
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern NOW = Pattern.compile("\"now(?:([+-]\\d+)([smhd]))?\"");
    private static final String MOBILE = "1\\d{10}";
    private static final Pattern PAGE = Pattern.compile("/(article|goods|shop)/(\\d+)(\\.html|/share)?");
    /** The pages that PAGE names: their list, id, and the name, text and picture they show. */
    private static final Map<String, String[]> PAGES = Map.of(
            "article", new String[]{"articles", "article_id", "article_title", "article_content", "thumb"},
            "goods", new String[]{"source_goods", "goods_id", "goods_name", "goods_size", "goods_image"},
            "shop", new String[]{"stores", "store_id", "store_name", "store_address", "store_logo"});

    private interface Route {
        JsonObject run(Call c);
    }

    /** An error answer: code, the message the app shows and, for some endpoints, data. */
    private static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its params and, when it carries a known key, the member and its store. */
    private final class Call {
        final Map<String, String> p;
        JsonObject member, store;

        Call(Map<String, String> p) {
            this.p = p;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        JsonArray list(String name) {
            return ShopServer.list(store, name);
        }

        JsonObject goods() {
            JsonObject g = find(list("goods"), "goods_id", s("goods_id"));
            check(g != null, "商品不存在");
            return g;
        }

        JsonObject order() {
            JsonObject o = find(list("orders"), "order_id", s("order_id"));
            check(o != null, "订单不存在");
            return o;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> answerKeys = new HashMap<>();
    /** Uploaded pictures by their path. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final String base;
    private final JsonObject db;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = load(base);
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port, see port()). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last verification code sent to this phone or mail, null if none. */
    public synchronized String lastCode(String phoneOrMail) {
        return codes.get(phoneOrMail);
    }

    /** A copy of the seeded store with all its lists (goods, orders, coupons, feedback, ...). */
    public synchronized JsonObject store() {
        return db.getAsJsonArray("stores").get(0).getAsJsonObject().deepCopy();
    }

    /** A copy of the account with this user name or mobile, null if none. */
    public synchronized JsonObject account(String username) {
        JsonObject m = member(username);
        return m == null ? null : m.deepCopy();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> p = params(ex);
            if (!p.containsKey("act")) {
                page(ex);
                return;
            }
            answer = dispatch(p);
        } catch (RuntimeException e) {
            answer = answer(500, "服务器错误", null);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Serves the address of a page or file that the data hands out: a file of data/download/ (the
     * app update that app_version names) or data/video/ as it is, an uploaded picture as uploaded,
     * /article/ID.html, /goods/ID.html (a library goods) and /shop/ID (also /shop/ID/share) as a
     * plain page of that article, goods or store, and any other /img/NAME.jpg or .png as a plain
     * picture of one colour, which its name picks.
     */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ext = path.substring(path.lastIndexOf('.') + 1);
        Matcher m = PAGE.matcher(path);
        InputStream in = path.matches("/(download|video)/[^/]+") ? ShopServer.class.getResourceAsStream(path) : null;
        byte[] body = in != null ? readAll(in) : m.matches() ? html(m.group(1), m.group(2)) : uploaded(path);
        if (body == null && path.matches("/img/[^/]+\\.(jpg|png)")) {
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 256f, 0.4f, 0.9f));
            g.fillRect(0, 0, 200, 200);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, ext, out);
            body = out.toByteArray();
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", m.matches() ? "text/html;charset=utf-8"
                : "apk".equals(ext) ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(path));
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The page of the article, library goods or store with this id: its name, text and picture. */
    private synchronized byte[] html(String kind, String id) {
        String[] k = PAGES.get(kind);
        JsonObject o = find(db.getAsJsonArray(k[0]), k[1], id);
        return o == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(o, k[2])
                + "</title></head><body><h1>" + str(o, k[2]) + "</h1><img src=\"" + str(o, k[4]) + "\" width=\"200\"><p>"
                + str(o, k[3]) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private synchronized JsonObject dispatch(Map<String, String> p) {
        Route route = routes.get(p.get("act") + "/" + p.get("op"));
        if (route == null) {
            return answer(404, "接口不存在", null);
        }
        Call c = new Call(p);
        if (!OPEN_ACTS.contains(p.get("act"))) {
            c.member = sessions.get(c.s("key"));
            if (c.member == null) {
                return answer(80001, "登录已失效，请重新登录", null);
            }
            c.store = storeOf(c.member);
        }
        try {
            return route.run(c);
        } catch (Fail f) {
            return answer(f.code, f.getMessage(), f.data);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
                if (name.find()) {
                    Matcher file = FILE.matcher(part.substring(0, end));
                    String value = part.substring(end + 4).replaceAll("\r\n$", "");
                    p.put(name.group(1), file.find() ? file.group(1)
                            : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), p);
        }
        form(ex.getRequestURI().getRawQuery(), p);
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject load(String base) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("/shop.json");
        if (in == null) {
            throw new IOException("shop.json not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
        Matcher m = NOW.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long offset = m.group(1) == null ? 0
                    : Long.parseLong(m.group(1)) * new long[]{1, 60, 3600, 86400}["smhd".indexOf(m.group(2))];
            m.appendReplacement(out, "\"" + (now() + offset) + "\"");
        }
        m.appendTail(out);
        return JsonParser.parseString(out.toString()).getAsJsonObject();
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String actOp, Route route) {
        routes.put(actOp, route);
    }

    private void routes() {
        // ---- login, register, codes and password recovery (no key)
        on("adt_seller_login/index", c -> {
            JsonObject m = member(c.s("username"));
            check(m != null, "账号不存在");
            check(str(m, "password").equals(c.s("password")), "密码错误");
            check(in(m, "status") != 2, "账号已被停用");
            if (c.has("registration_id")) {
                m.addProperty("registration_id", c.s("registration_id"));
            }
            String key = newKey();
            sessions.put(key, m);
            JsonObject st = storeOf(m);
            return ok(obj("key", key, "member_id", str(m, "member_id"), "username", str(m, "username"),
                    "shop_id", str(st, "store_id"), "shop_admin_id", str(st, "owner_id"),
                    "store_name", str(st, "store_name"), "store_type", str(st, "store_type"),
                    "invitation", str(st, "invitation"), "is_agree", "1", "user_type", in(m, "user_type")), "登录成功");
        });
        on("adt_seller_login/login_out", c -> {
            sessions.remove(c.s("key"));
            sessions.values().removeIf(m -> str(m, "member_id").equals(c.s("member_id")));
            return ok(null, "已退出登录");
        });
        on("adt_seller_login/adt_send_verify_code", c -> {
            check(c.s("mobile").matches(MOBILE), "手机号码格式不正确");
            sendCode(c.s("mobile"));
            return ok(null, "验证码已发送");
        });
        on("adt_seller_login/send_mail_code", c -> {
            check(byMail(c.s("mail")) != null, "该邮箱未绑定账号");
            sendCode(c.s("mail"));
            return ok(null, "验证码已发送到邮箱");
        });
        on("adt_seller_login/adt_reset_password", c -> {
            JsonObject m = member(c.s("mobile"));
            check(m != null, "账号不存在");
            code(c.s("mobile"), c.s("vertify_code"));
            m.addProperty("password", password(c));
            return ok(null, "密码已重置");
        });
        on("adt_seller_login/get_member_security_question",
                c -> ok(obj("security_question", questions(withQuestions(c.s("mobile"))))));
        on("adt_seller_login/answer_member_security_question", c -> {
            JsonObject m = withQuestions(c.s("mobile")), q = m.getAsJsonObject("security");
            for (int n = 1; q.has("question_" + n); n++) {
                check(str(q, "answer_" + n).equalsIgnoreCase(c.s("answer_" + n)), "密保答案错误");
            }
            String key = newKey();
            answerKeys.put(key, m);
            return ok(obj("answer_key", key), "验证成功");
        });
        on("adt_seller_login/answer_reset_password", c -> {
            JsonObject m = answerKeys.get(c.s("answer_key"));
            check(m != null && m == member(c.s("mobile")), "验证已失效，请重新验证");
            m.addProperty("password", password(c));
            answerKeys.remove(c.s("answer_key"));
            return ok(null, "密码已重置");
        });
        on("adt_seller_login/ck_mail_code", c -> {
            check(byMail(c.s("mail")) != null, "该邮箱未绑定账号");
            code(c.s("mail"), c.s("vertify_code"));
            return ok(null, "验证成功");
        });
        // the link of the bind mail: index.php?act=adt_seller_login&op=bind_mail&mail=MAIL&vertify_code=CODE
        on("adt_seller_login/bind_mail", c -> {
            JsonObject m = find(members(), "email", c.s("mail"));
            check(m != null && in(m, "mail_bind") == 0, "该邮箱未申请绑定");
            code(c.s("mail"), c.s("vertify_code"));
            m.addProperty("mail_bind", 1);
            return ok(null, "邮箱绑定成功");
        });
        on("adt_seller_login/mail_reset_password", c -> {
            JsonObject m = byMail(c.s("mail"));
            check(m != null, "该邮箱未绑定账号");
            code(c.s("mail"), c.s("vertify_code"));
            m.addProperty("password", password(c));
            return ok(null, "密码已重置");
        });
        on("adt_seller_login/name_get_secdetail", c -> {
            JsonObject m = member(c.s("username"));
            check(m != null, "账号不存在");
            return ok(safeState(m));
        });
        on("adt_store_register/register", c -> {
            String mobile = c.s("mobile");
            check(mobile.matches(MOBILE), "手机号码格式不正确");
            check(member(mobile) == null, "该手机号已注册");
            code(mobile, c.s("vertify_code"));
            String pwd = password(c);
            JsonArray stores = db.getAsJsonArray("stores");
            int storeId = nextId(stores, "store_id"), memberId = nextId(members(), "member_id");
            stores.add(obj("store_id", storeId, "owner_id", memberId, "store_name", "", "open_state", 1,
                    "is_delivery", 0, "ship_time1", "08:00", "ship_time2", "22:00", "predeposit", 0, "add_time", now()));
            members().add(obj("member_id", memberId, "username", mobile, "mobile", mobile, "password", pwd,
                    "store_id", storeId, "user_type", 10, "status", 1, "email", "", "mail_bind", 0));
            return ok(null, "注册成功");
        });
        on("unlimited_invitation/get_adt_app_version", c -> ok(db.get("app_version").deepCopy()));

        // ---- store, account safety, money
        on("adt_store/store_info", c -> ok(storeInfo(c)));
        on("adt_store/my_available_predeposit", c -> ok(funds(c)));
        on("adt_store/my_self", c -> ok(putAll(pick(c.store, "store_id", "invitation", "store_name", "open_state",
                "store_address", "store_logo", "store_phone", "service_phone", "start_free", "store_free_carriage_leave",
                "store_carriage", "qrcode", "pay_qrcode", "store_share_url", "store_url", "poster_url", "open_function"),
                "member_id", str(c.member, "member_id"), "user_type", str(c.member, "user_type"),
                "child_member_name", in(c.member, "parent_id") > 0 ? str(c.member, "member_truename") : "",
                "ship_time", str(c.store, "ship_time1") + "-" + str(c.store, "ship_time2"),
                "open_state_msg", in(c.store, "open_state") == 1 ? "营业中" : "休息中",
                "predeposit", money(num(c.store, "predeposit")))));
        on("adt_store/homev12", c -> ok(home(c)));
        on("adt_store/income_schedules", this::income);
        on("adt_store/adt_modify_store_delivery", c -> {
            check(c.i("is_delivery") == 0 || c.i("is_delivery") == 1, "参数错误");
            c.store.addProperty("is_delivery", c.i("is_delivery"));
            return ok(null, "设置成功");
        });
        // shop_id is the member id as the app sends it; the session's store is the one set
        on("adt_store/set_store_status", c -> {
            check(c.i("open_state") == 1 || c.i("open_state") == 2, "参数错误");
            c.store.addProperty("open_state", c.i("open_state"));
            return ok(null, c.i("open_state") == 1 ? "店铺已开始营业" : "店铺已暂停营业");
        });
        on("adt_store/adt_ship_busy_list", c -> ok(obj("busytime", c.list("busytime").deepCopy(),
                "is_delivery", in(c.store, "is_delivery"), "open_state", in(c.store, "open_state"),
                "shop_id", in(c.store, "store_id"),
                "shiptime", obj("start_time", str(c.store, "ship_time1"), "end_time", str(c.store, "ship_time2")))));
        on("adt_store/adt_ship_busy_set", c -> {
            check(c.s("ship_time1").matches("\\d{1,2}:\\d{2}") && c.s("ship_time2").matches("\\d{1,2}:\\d{2}"),
                    "营业时间格式不正确");
            JsonArray busy = new JsonArray();
            for (String item : c.s("busytime_str").split("\\|")) {
                String[] f = item.split("-");
                check(item.isEmpty() || f.length == 3, "忙碌时间格式不正确");
                if (!item.isEmpty()) {
                    busy.add(obj("id", busy.size() + 1, "cycle", f[0], "begin_time", f[1], "end_time", f[2]));
                }
            }
            putAll(c.store, "ship_time1", c.s("ship_time1"), "ship_time2", c.s("ship_time2"), "busytime", busy);
            return ok(null, "保存成功");
        });
        on("adt_store/adt_modify_store_info", c -> {
            check(!c.s("store_name").isEmpty(), "店铺名称不能为空");
            check(c.s("store_phone").isEmpty() || c.s("store_phone").matches("[\\d-]{7,13}"), "电话号码格式不正确");
            for (String k : new String[]{"store_name", "user_name", "store_phone", "store_address", "store_tel"}) {
                if (c.has(k)) {
                    c.store.addProperty(k, c.s(k));
                }
            }
            return ok(null, "店铺信息已保存");
        });
        on("adt_store/change_carriage", c -> {
            check(c.i("new_carriage") >= 0 && c.i("new_free_carriage_leave") >= 0 && c.i("start_free") >= 0,
                    "运费设置不正确");
            putAll(c.store, "store_carriage", c.i("new_carriage"),
                    "store_free_carriage_leave", c.i("new_free_carriage_leave"), "start_free", c.i("start_free"));
            return ok(null, "运费设置已保存");
        });
        on("adt_store/get_notice", c -> ok(notice(c).deepCopy()));
        on("adt_store/add_store_notice", c -> {
            check(!c.s("notice_content").isEmpty(), "请输入公告内容");
            JsonObject n = notice(c);
            for (String k : new String[]{"notice_content", "key_one", "key_two", "key_three", "key_four", "key_five"}) {
                n.addProperty(k, c.s(k));
            }
            for (String k : new String[]{"store_logo", "store_adv"}) {
                if (c.has(k)) {
                    n.addProperty(k, upload(k, c.s(k)));
                }
            }
            putAll(n, "addtime", String.valueOf(now()), "state", 1);
            return ok(null, "公告已发布");
        });
        on("adt_store/adt_get_store_service_area",
                c -> ok(obj("service_area_info", c.list("service_area").deepCopy())));
        on("adt_store/adt_add_store_service_area", c -> {
            JsonArray areas = new JsonArray();
            for (String a : c.s("service_area").split(",")) {
                if (!a.trim().isEmpty() && !"0".equals(c.s("service_area"))) {
                    areas.add(a.trim());
                }
            }
            check(areas.size() <= 10, "服务区域最多10个");
            c.store.add("service_area", areas);
            return ok(obj("service_area_info", areas.deepCopy()), "服务区域已保存");
        });
        on("adt_store/adt_feedback", c -> {
            check(!c.s("content").isEmpty(), "请输入反馈内容");
            JsonArray images = new JsonArray();
            for (int n = 1; c.has("img_" + n); n++) {
                images.add(c.s("img_" + n));
            }
            c.list("feedback").add(obj("member_id", in(c.member, "member_id"), "title", c.s("title"),
                    "content", c.s("content"), "images", images, "add_time", now()));
            return ok(null, "感谢您的反馈");
        });
        on("adt_store/set_registrationid", c -> {
            c.member.addProperty("registration_id", c.s("registration_id"));
            return ok(null);
        });
        on("adt_store/adt_complain_list", c -> {
            String month = date(now(), "yyyy-MM");
            List<JsonObject> l = where(objs(c.list("complaints")),
                    x -> !"thismonth".equals(c.s("flag")) || date(time(x, "complain_time"), "yyyy-MM").equals(month));
            l.sort(byDesc("complain_time"));
            JsonArray out = new JsonArray();
            for (JsonObject x : page(c, l)) {
                JsonObject o = find(c.list("orders"), "order_id", str(x, "order_id"));
                JsonArray pics = list(x, "complain_pics");
                out.add(putAll(x.deepCopy(), "complain_datetime", date(time(x, "complain_time"), "yyyy-MM-dd HH:mm"),
                        "complain_pic", pics.size() > 0 ? pics.get(0).getAsString() : "",
                        "order_info", obj("order_id", in(o, "order_id"), "order_sn", str(o, "order_sn"),
                                "add_time", str(o, "add_time"), "buyer_name", str(o, "buyer_name"),
                                "mobile", str(o, "buyer_mobile"), "order_amount", money(num(o, "order_amount")))));
            }
            return ok(obj("complain_list", out, "total_num", String.valueOf(l.size()), "page_total", pages(l.size())));
        });
        on("adt_store/security_stat", c -> ok(safeState(c.member)));
        on("adt_store/get_member_security_question", c -> ok(obj("security_question", questions(c.member))));
        on("adt_store/set_member_security_question", this::setQuestions);
        on("adt_store/edit_security_question_withkey", c -> {
            useAnswerKey(c);
            return setQuestions(c);
        });
        on("adt_store/edit_security_question_withvcode", c -> {
            memberCode(c);
            return setQuestions(c);
        });
        on("adt_store/adt_change_password", c -> {
            check(str(c.member, "password").equals(c.s("old_password")), "原密码错误");
            String pwd = password(c);
            check(!pwd.equals(c.s("old_password")), "新密码不能与原密码相同");
            c.member.addProperty("password", pwd);
            return ok(null, "密码修改成功");
        });
        // the store's mobile, the one that store_info shows
        on("adt_store/change_mobile", c -> {
            check(c.s("old_mobile").equals(str(storeInfo(c), "mobile")), "原手机号码不正确");
            check(c.s("new_mobile").matches(MOBILE), "手机号码格式不正确");
            c.store.addProperty("store_phone", c.s("new_mobile"));
            return ok(null, "手机号码已修改");
        });
        // The mail is bound once the link in it is followed, outside the app: adt_seller_login/bind_mail.
        on("adt_store/send_bind_mail", c -> {
            String mail = c.s("mail");
            check(mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
            check(byMail(mail) == null || byMail(mail) == c.member, "该邮箱已被其他账号绑定");
            sendCode(mail);
            putAll(c.member, "email", mail, "mail_bind", 0);
            return ok(null, "绑定邮件已发送");
        });
        on("adt_store/unbind_mail", c -> {
            check(in(c.member, "mail_bind") == 1, "尚未绑定邮箱");
            memberCode(c);
            putAll(c.member, "email", "", "mail_bind", 0);
            return ok(null, "邮箱已解绑");
        });
        on("adt_store/answer_key_unbind_mail", c -> {
            useAnswerKey(c);
            check(in(c.member, "mail_bind") == 1, "尚未绑定邮箱");
            putAll(c.member, "email", "", "mail_bind", 0);
            return ok(null, "邮箱已解绑");
        });
        on("adt_store/adt_with_draw", c -> {
            double amount = round(c.d("amount"));
            check(amount > 0, "请输入正确的提现金额");
            check(amount <= num(c.store, "predeposit"), "可用余额不足");
            check(c.list("bank_cards").size() > 0, "请先添加银行卡");
            deposit(c.store, -amount, "cash_apply", "申请提现");
            return ok(null, "提现申请已提交");
        });
        // lg_type is the tab's kind: market (order settlements), rebate or cash (rebate_*, cash_*).
        on("adt_store/adt_available_predeposit", c -> {
            String kind = "market".equals(c.s("lg_type")) ? "settle_account" : c.s("lg_type");
            List<JsonObject> l = where(objs(c.list("deposit_log")), e -> str(e, "lg_type").startsWith(kind));
            l.sort(byDesc("lg_add_time"));
            return ok(copies(page(c, l)));
        });
        on("adt_store/get_child_store_lists", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : children(c)) {
                List<JsonObject> taken = where(objs(c.list("orders")),
                        o -> str(o, "operator_id").equals(str(m, "member_id")));
                out.add(obj("member_id", in(m, "member_id"), "member_name", str(m, "username"),
                        "member_mobile", str(m, "mobile"), "member_truename", str(m, "member_truename"),
                        "origenal_pwd", str(m, "origenal_pwd"), "status", in(m, "status"),
                        "total_order_num", String.valueOf(taken.size()),
                        "today_order_num", String.valueOf(where(taken, o -> today(time(o, "add_time"))).size())));
            }
            return ok(out);
        });
        on("adt_store/adt_add_child_store", c -> {
            String mobile = c.s("mobile");
            check(!c.s("true_name").isEmpty(), "请输入员工姓名");
            check(mobile.matches(MOBILE), "手机号码格式不正确");
            check(member(mobile) == null, "该手机号已注册");
            code(mobile, c.s("vertify_code"));
            String pwd = String.format("%06d", random.nextInt(1000000));
            members().add(obj("member_id", nextId(members(), "member_id"), "username", mobile, "mobile", mobile,
                    "member_truename", c.s("true_name"), "password", pwd, "origenal_pwd", pwd,
                    "parent_id", in(c.store, "owner_id"), "store_id", in(c.store, "store_id"), "user_type", 1,
                    "status", 1, "email", "", "mail_bind", 0));
            return ok(null, "员工账号已添加");
        });
        on("adt_store/adt_change_child_store_status", c -> {
            JsonObject m = null;
            for (JsonObject x : children(c)) {
                if (str(x, "member_id").equals(c.s("member_id"))) {
                    m = x;
                }
            }
            check(m != null, "员工账号不存在");
            int type = c.i("type");
            check(type >= 0 && type <= 2, "参数错误");
            JsonObject child = m;
            if (type != 1) {
                sessions.values().removeIf(s -> s == child);
            }
            if (type == 0) {
                members().remove(m);
            } else {
                m.addProperty("status", type);
            }
            return ok(null, type == 0 ? "员工账号已删除" : type == 1 ? "员工账号已启用" : "员工账号已停用");
        });
        on("adt_store/get_school_class", c -> ok(db.get("school_classes").deepCopy()));
        on("adt_store/get_school_news_list", c -> {
            List<JsonObject> l = where(objs(db.getAsJsonArray("school_news")),
                    n -> c.i("class_id") <= 0 || in(n, "class_id") == c.i("class_id"));
            JsonArray out = new JsonArray();
            for (JsonObject n : page(c, l)) {
                out.add(pick(n, "id", "title", "pic", "add_time"));
            }
            return ok(out);
        });
        on("adt_store/get_school_news_detail", c -> {
            JsonObject n = find(db.getAsJsonArray("school_news"), "id", c.s("id"));
            check(n != null, "通告不存在");
            return ok(n.get("detail").deepCopy());
        });

        // ---- bank cards and real name
        on("adt_store_bankcard/index", c -> {
            JsonObject m = c.member;
            return ok(obj("is_use_loginpwd", 1, "is_use_paypwd", 0, "is_bind_member_mobile", str(m, "mobile").isEmpty() ? 0 : 1,
                    "is_member_realname", str(m, "member_realname").isEmpty() ? 0 : 1,
                    "is_member_identity", str(m, "member_identity").isEmpty() ? 0 : 1,
                    "member_realname", str(m, "member_realname"), "member_identity", str(m, "member_identity"),
                    "member_mobile", str(m, "mobile"), "member_truename", str(m, "member_truename"),
                    "member_sex", str(m, "member_sex"), "member_avatar", str(m, "member_avatar"),
                    "is_bind_bank_card", c.list("bank_cards").size() > 0 ? "1" : "0"));
        });
        on("adt_store_bankcard/get_all_bank_card", c -> ok(c.list("bank_cards").deepCopy()));
        on("adt_store_bankcard/add_bank_card", c -> {
            if (str(c.member, "member_realname").isEmpty()) {
                throw new Fail(80002, "请先完成实名认证", obj("type", 1));
            }
            JsonArray cards = c.list("bank_cards");
            String no = c.s("bank_no").replace(" ", "");
            check(no.matches("\\d{12,19}"), "银行卡号格式不正确");
            check(find(cards, "pdc_bank_no", no) == null, "该银行卡已添加");
            cards.add(obj("id", String.valueOf(nextId(cards, "id")), "pdc_bank_no", no,
                    "pdc_bank_name", c.s("bank_name").isEmpty() ? "银行卡" : c.s("bank_name"),
                    "pdc_add_time", String.valueOf(now()), "is_default", cards.size() == 0 ? "1" : "0",
                    "cardtype", "储蓄卡", "open_branch", "", "icon", ""));
            return ok(obj("type", 0), "银行卡已添加");
        });
        on("adt_store_bankcard/del_bank_card", c -> {
            JsonArray cards = c.list("bank_cards");
            JsonObject card = card(c);
            cards.remove(card);
            if ("1".equals(str(card, "is_default")) && cards.size() > 0) {
                cards.get(0).getAsJsonObject().addProperty("is_default", "1");
            }
            return ok(null, "银行卡已删除");
        });
        on("adt_store_bankcard/set_bank_card_default", c -> {
            JsonObject card = card(c);
            for (JsonObject b : objs(c.list("bank_cards"))) {
                b.addProperty("is_default", b == card ? "1" : "0");
            }
            return ok(null, "已设为默认银行卡");
        });
        on("adt_store_bankcard/set_realname", c -> {
            check(!c.s("member_realname").isEmpty(), "请输入真实姓名");
            check(c.s("member_identity").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号码格式不正确");
            putAll(c.member, "member_realname", c.s("member_realname"), "member_identity", c.s("member_identity"));
            return ok(null, "实名信息已保存");
        });

        // ---- goods
        on("adt_store_goods/adt_home", c -> ok(goodsCount(c)));
        on("adt_store_goods/adt_class", c -> ok(categories(storeGoods(c), "")));
        on("adt_store_goods/adt_goods_list_mine", c -> {
            List<JsonObject> all = c.s("goods_id").isEmpty() ? storeGoods(c) : reorder(c);
            String name = c.s("goods_name");
            int gc = c.i("gc_id");
            return ok(goodsPage(c, where(all, g -> ofType(g, c.i("type"))
                    && (name.isEmpty() || str(g, "goods_name").contains(name) || str(g, "bar_code").equals(name))
                    && (gc <= 0 || in(g, "gc_id") == gc || in(g, "c_id") == gc)), gc));
        });
        on("adt_store_goods/adt_goods_list_source", c -> {
            String name = c.s("goods_name");
            int gc = c.i("gc_id");
            List<JsonObject> l = where(objs(db.getAsJsonArray("source_goods")),
                    g -> (gc <= 0 || in(g, "gc_id") == gc || in(g, "c_id") == gc)
                            && (c.i("is_new") != 1 || in(g, "is_new") == 1) && (c.i("is_hot") != 1 || in(g, "is_hot") == 1)
                            && (c.i("is_rich_goods") != 1 || !str(g, "goods_detail_url").isEmpty())
                            && (name.isEmpty() || str(g, "goods_name").contains(name) || str(g, "bar_code").equals(name)));
            JsonArray out = new JsonArray();
            for (JsonObject g : page(c, l)) {
                out.add(sourceOut(c, g));
            }
            return ok(out);
        });
        on("adt_store_goods/adt_goods_promotion", c -> ok(goodsPage(c, where(storeGoods(c),
                g -> in(g, "goods_state") == ON && (c.has("promotion_type")
                        ? in(g, "league_goods_promotion_type") == c.i("promotion_type")
                        : in(g, "league_goods_promotion_type") > 0)), 0)));
        on("adt_store_goods/get_goods_by_code", c -> {
            String code = c.s("bar_code");
            check(!code.isEmpty(), "请输入商品条码");
            JsonObject g = find(c.list("goods"), "bar_code", code);
            JsonObject src = find(db.getAsJsonArray("source_goods"), "bar_code", code);
            JsonObject o = g != null ? out(c, g) : src != null ? sourceOut(c, src)
                    : obj("goods_id", 0, "bar_code", code, "can_edit_goods", 1, "can_edit_gc", 1, "can_upload_image", 1);
            return ok(putAll(o, "goods_scan_state", g != null ? 2 : src != null ? 1 : 3));
        });
        Route delete = c -> {
            c.list("goods").remove(c.goods());
            return ok(null, "商品已删除");
        };
        on("adt_store_goods/adt_delete_goods", delete);
        on("adt_store_goods/adt_delete_specially", delete);
        on("adt_store_goods_league/goods_del", delete);
        on("adt_store_goods/adt_change_price", c -> {
            JsonObject g = c.goods();
            check(c.d("price") > 0, "价格必须大于0");
            g.addProperty("goods_price", round(c.d("price")));
            return ok(null, "价格已修改");
        });
        on("adt_store_goods/adt_edit_storage", c -> {
            JsonObject g = c.goods();
            check(c.i("num") >= 0, "库存不能小于0");
            g.addProperty("goods_storage", c.i("num"));
            return ok(null, "库存已修改");
        });
        on("adt_store_goods/adt_modify_goods_hot", c -> {
            c.goods().addProperty("is_hot", c.i("is_hot"));
            return ok(null, "设置成功");
        });
        on("adt_store_goods/adt_free_delivery", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : c.s("goods_id").split(",")) {
                JsonObject g = find(c.list("goods"), "goods_id", id.trim());
                check(g != null, "商品不存在");
                l.add(g);
            }
            for (JsonObject g : l) {
                g.addProperty("free_delivery", c.i("is_free") == 1 ? 1 : 0);
            }
            return ok(null, "设置成功");
        });
        on("adt_store_goods/adt_promotion", c -> {
            JsonObject g = c.goods();
            // promotion_type as the app's promotion dialog sends it: 1 buy one get one (price 0),
            // 2 second item at a special price, 3 timed price cut (also without a type).
            int type = c.has("promotion_type") ? c.i("promotion_type") : 3;
            long start = c.has("league_promotion_startime") ? (long) c.d("league_promotion_startime") : now();
            long end = c.has("league_promotion_endtime") ? (long) c.d("league_promotion_endtime") : start + 7 * 86400;
            check(in(g, "goods_state") == ON, "商品未上架，不能设置促销");
            check(type > 0, "请选择促销类型");
            check(c.d("price") >= 0 && c.d("price") < num(g, "goods_price") && (type == 1 || c.d("price") > 0),
                    "促销价须低于原价");
            check(c.i("num") > 0 && c.i("num") <= in(g, "goods_storage"), "促销数量须大于0且不超过库存");
            check(end > start, "结束时间须晚于开始时间");
            putAll(g, "league_goods_promotion_type", type, "league_goods_promotion_price", round(c.d("price")),
                    "league_goods_promotion_storage", c.i("num"), "league_promotion_startime", String.valueOf(start),
                    "league_promotion_endtime", String.valueOf(end));
            return ok(null, "促销已设置");
        });
        on("adt_store_goods/adt_close_promotion", c -> {
            JsonObject g = c.goods();
            check(in(g, "league_goods_promotion_type") > 0, "商品未参加促销");
            closePromotion(g);
            return ok(null, "促销已关闭");
        });
        on("adt_store_goods/adt_cancel_check", c -> {
            JsonObject g = c.goods();
            check(in(g, "goods_state") == CHECKING, "商品不在审核中");
            g.addProperty("goods_state", OFF);
            return ok(null, "已取消审核");
        });
        on("adt_store_goods/edit_goods", c -> {
            JsonObject g = c.goods();
            check(c.d("goods_price") > 0, "价格必须大于0");
            check(c.i("goods_storage") >= 0, "库存不能小于0");
            check(c.i("gc_id") <= 0 || category(c.i("gc_id")) != null, "商品分类不存在");
            putAll(g, "goods_price", round(c.d("goods_price")), "goods_storage", c.i("goods_storage"),
                    "goods_size", c.s("goods_size"));
            if (c.i("gc_id") > 0) {
                putAll(g, "gc_id", c.i("gc_id"), "c_id", c.i("gc_id_2"));
            }
            return ok(null, "商品已修改");
        });
        on("adt_store_goods/adt_add_goods", c -> {
            check(c.d("goods_price") > 0, "价格必须大于0");
            check(c.i("goods_storage") >= 0, "库存不能小于0");
            JsonObject g = find(c.list("goods"), "goods_id", c.s("goods_id"));
            g = g != null ? g : fromSource(c);
            putAll(g, "goods_price", round(c.d("goods_price")), "goods_storage", c.i("goods_storage"),
                    "free_delivery", c.i("free_delivery"));
            if (c.has("goods_size")) {
                g.addProperty("goods_size", c.s("goods_size"));
            }
            if (in(g, "goods_state") == OFF && in(g, "goods_storage") > 0) {
                g.addProperty("goods_state", ON);
            }
            boolean up = in(g, "goods_state") == ON;
            return putAll(ok(null, up ? "商品已上架" : "商品已保存"), "is_up", up ? 1 : 0);
        });
        on("adt_store_goods/add_goods_by_code", c -> {
            check(!c.s("goods_name").isEmpty(), "请输入商品名称");
            check(c.d("goods_price") > 0, "价格必须大于0");
            check(c.i("goods_storage") >= 0, "库存不能小于0");
            check(category(c.i("gc_id")) != null, "请选择商品分类");
            JsonObject g = find(c.list("goods"), "goods_id", c.s("goods_id"));
            if (g == null) {
                g = find(db.getAsJsonArray("source_goods"), "goods_id", c.s("goods_id")) != null ? fromSource(c) : newGoods(c);
            }
            putAll(g, "goods_name", c.s("goods_name"), "goods_size", c.s("goods_size"),
                    "goods_price", round(c.d("goods_price")), "goods_storage", c.i("goods_storage"),
                    "free_delivery", c.i("free_delivery"), "gc_id", c.i("gc_id"), "goods_state", ON);
            if (c.i("gc_id_2") > 0) {
                g.addProperty("c_id", c.i("gc_id_2"));
            }
            if (c.has("goods_image")) {
                g.addProperty("goods_image", upload("goods_" + str(g, "goods_id"), c.s("goods_image")));
            }
            return ok(null, "商品已上架");
        });

        // ---- league goods (the store's goods by class, own-made goods and their checks)
        on("adt_store_goods_league/goods_class", c -> putAll(ok(used(categories(where(storeGoods(c), league(c)), c.s("c_ids")))),
                "promotion_class", db.get("promotion_class").deepCopy(), "std_class", db.get("std_class").deepCopy()));
        on("adt_store_goods_league/goods_list_by_class", c -> {
            int gc = c.i("gc_id"), cid = c.i("c_id");
            return ok(goodsPage(c, where(storeGoods(c), league(c).and(
                    g -> (gc <= 0 || in(g, "gc_id") == gc) && (cid <= 0 || in(g, "c_id") == cid))), gc));
        });
        on("adt_store_goods_league/goods_down", c -> {
            JsonObject g = c.goods();
            check(in(g, "goods_state") == ON, "商品已下架");
            g.addProperty("goods_state", OFF);
            closePromotion(g);
            return ok(null, "商品已下架");
        });
        on("adt_store_goods_league/goods_save", c -> saveGoods(c, false));
        on("adt_store_goods_league/edit_verify_fail_goods", c -> saveGoods(c, true));

        // ---- coupons
        on("adt_store_coupon/add_coupon", c -> {
            // whole yuan, as the app sends them and reads them back (Integer.parseInt)
            int amount = c.i("coupon_amount"), limit = c.i("coupon_limit_amount");
            int count = c.i("use_times_limit"), max = in(db, "max_coupon_count");
            check(amount > 0, "优惠金额必须大于0");
            check(limit == 0 || limit > amount, "使用门槛须高于优惠金额");
            check(count > 0 && count <= max, "发放数量须在1到" + max + "张之间");
            check(c.i("show_time") > 0, "请选择发放天数");
            JsonArray coupons = c.list("coupons");
            JsonObject cp = c.i("coupon_id") > 0 ? find(coupons, "coupon_id", c.s("coupon_id")) : null;
            check(c.i("coupon_id") <= 0 || cp != null, "优惠券不存在");
            JsonObject g = c.i("goods_id") > 0 ? find(c.list("goods"), "goods_id", c.s("goods_id")) : null;
            JsonObject cat = c.i("gc_id") > 0 ? category(c.i("gc_id")) : null;
            if (cp == null) {
                cp = obj("coupon_id", nextId(coupons, "coupon_id"), "status", 1, "used_coupon_num", "0",
                        "received_coupon_num", "0");
                coupons.add(cp);
            }
            long start = now(), days = c.i("validity_time");
            putAll(cp, "coupon_amount", amount, "coupon_limit_amount", limit, "coupon_count", count,
                    "validity_time", days * 86400, "show_time", c.i("show_time") * 86400L,
                    "validity_start_time", String.valueOf(start),
                    "validity_end_time", days > 0 ? String.valueOf(start + days * 86400) : "",
                    "gc_id", in(cat, "gc_id"), "gc_name", str(cat, "gc_name"),
                    "goods_id", in(g, "goods_id"), "goods_name", str(g, "goods_name"), "add_time", start);
            return ok(null, "优惠券已发放");
        });
        on("adt_store_coupon/sended_coupon_list", c -> {
            List<JsonObject> l = where(objs(c.list("coupons")), x -> c.i("status") != 1 || in(x, "status") == 1);
            l.sort(byDesc("coupon_id"));
            return ok(obj("max_coupon_count", in(db, "max_coupon_count"), "coupon_list", copies(page(c, l))));
        });
        on("adt_store_coupon/stop_send_coupon", c -> {
            JsonObject cp = find(c.list("coupons"), "coupon_id", c.s("coupon_id"));
            check(cp != null, "优惠券不存在");
            check(in(cp, "status") == 1, "优惠券已停止发放");
            cp.addProperty("status", 2);
            return ok(null, "已停止发放");
        });

        // ---- orders and messages
        on("adt_store_order/index", c -> {
            int state = c.i("order_state");
            String kw = c.s("buyer_mobile");
            return ok(orderPage(c, where(inTime(c), o -> (!c.has("order_state") || !ORDER_STATES.contains(state)
                    || in(o, "order_state") == state)
                    && (kw.isEmpty() || str(o, "buyer_mobile").contains(kw) || str(o, "order_sn").contains(kw)
                    || str(o, "buyer_name").contains(kw))
                    && (c.i("turn_over") != 1 || (today(time(o, "add_time")) && in(o, "order_state") >= 20)))));
        });
        on("adt_store_order/pend_confirm_order_list", c -> {
            List<JsonObject> l = where(orders(c),
                    o -> waiting(o) && (c.s("consume_code").isEmpty() || c.s("consume_code").equals(str(o, "consume_code"))));
            check(!l.isEmpty() || c.s("consume_code").isEmpty(), "消费码错误");
            return ok(orderPage(c, l));
        });
        on("adt_store_order/order_detail", c -> {
            JsonObject o = c.order();
            JsonObject r = orderOut(o);
            for (String k : new String[]{"add_time", "finnshed_time"}) {
                r.addProperty(k, dateTime(o, k));
            }
            return ok(obj("order", r, "extend_order_goods", orderGoods(c, o)));
        });
        on("adt_store_order/order_receive", c -> step(c, 20, 30, "接单成功"));
        on("adt_store_order/order_send", c -> step(c, 30, 35, "发货成功"));
        on("adt_store_order/order_receive_end", c -> {
            String code = c.s("consume_code");
            check(!code.isEmpty(), "请输入消费码");
            JsonObject o = null;
            for (JsonObject x : orders(c)) {
                if (waiting(x) && code.equals(str(x, "consume_code"))
                        && (c.s("order_id").isEmpty() || c.s("order_id").equals(str(x, "order_id")))) {
                    o = x;
                }
            }
            check(o != null, "消费码错误");
            putAll(o, "order_state", 40, "finnshed_time", String.valueOf(now()));
            deposit(c.store, num(o, "order_amount"), "settle_account", "订单" + str(o, "order_sn") + "结算");
            return ok(null, "验证成功，订单已完成");
        });
        on("adt_store_order/order_del", c -> {
            JsonObject o = c.order();
            int state = in(o, "order_state");
            check(state == 10 || state == 20 || state == 30, "订单当前状态不能取消");
            check(c.s("order_sn").isEmpty() || c.s("order_sn").equals(str(o, "order_sn")), "订单信息不符");
            putAll(o, "order_state", 0, "cancel_msg", c.s("cancel_msg"), "finnshed_time", String.valueOf(now()));
            return ok(null, "订单已取消");
        });
        on("adt_store_order/order_delete", c -> {
            JsonObject o = c.order();
            check(in(o, "order_state") == 0 || in(o, "order_state") == 40, "只能删除已完成或已取消的订单");
            c.list("orders").remove(o);
            return ok(null, "订单已删除");
        });
        Route stat = c -> {
            int[] n = new int[41];
            for (JsonObject o : inTime(c)) {
                n[Math.max(0, Math.min(40, in(o, "order_state")))]++;
            }
            int valid = n[20] + n[30] + n[35] + n[40];
            return ok(obj("waiting_rcv", n[20], "waiting_send", n[30], "sending", n[35], "ok", n[40], "cancel", n[0],
                    "complain_count", String.valueOf(c.list("complaints").size()),
                    "send_percent", String.valueOf(valid == 0 ? 0 : n[40] * 100 / valid)));
        };
        on("adt_store_order/order_stat_nu", stat);
        on("adt_store_order/home_stat", stat);
        on("adt_store_order/msg_list", c -> {
            List<JsonObject> l = objs(c.list("messages"));
            l.sort(byDesc("sm_addtime"));
            return ok(copies(page(c, l)));
        });
        on("adt_store_order/mark_as_read", c -> {
            for (JsonObject m : messages(c)) {
                m.addProperty("read_state", 1);
            }
            return ok(null, "已标记为已读");
        });
        on("adt_store_order/del_msg", c -> {
            for (JsonObject m : messages(c)) {
                c.list("messages").remove(m);
            }
            return ok(null, "消息已删除");
        });
        on("adt_pick_order/order_list", c -> {
            String kw = c.s("search_str");
            List<JsonObject> l = where(orders(c), o -> in(o, "is_pick_order") == 1 && in(o, "order_state") >= 20
                    && in(o, "order_state") < 40 && (kw.isEmpty() || str(o, "order_sn").contains(kw)
                    || str(o, "buyer_name").contains(kw) || str(o, "buyer_mobile").contains(kw)));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(c, l)) {
                out.add(pick(o, "order_id", "order_sn", "buyer_name", "buyer_mobile"));
            }
            return ok(obj("order_group_list", out, "total_num", String.valueOf(l.size()), "page_total", pages(l.size())));
        });
        on("adt_pick_order/order_detail", c -> {
            JsonObject o = c.order();
            check(in(o, "is_pick_order") == 1, "该订单不是自提订单");
            JsonObject r = putAll(pick(o, "order_id", "order_sn", "pay_sn", "add_time", "payment_time", "finnshed_time",
                            "shipping_fee", "order_amount", "goods_amount", "order_state", "buyer_name", "buyer_mobile",
                            "buyer_address", "order_message"),
                    "seller_mobile", str(c.store, "store_phone"), "store_name", str(c.store, "store_name"),
                    "deliver_state", in(o, "order_state") >= 35 ? "1" : "0", "shipping_name", "到店自提",
                    "shipping_code", "", "deliver_info", new JsonArray());
            r.addProperty("add_time", dateTime(o, "add_time"));
            return ok(obj("order", r, "extend_order_goods", orderGoods(c, o)));
        });
        on("adt_article/sale_article_list", c -> {
            List<JsonObject> l = objs(db.getAsJsonArray("articles"));
            return ok(obj("article_list", copies(page(c, l)), "page_total", pages(l.size()),
                    "total_num", String.valueOf(l.size())));
        });
    }

    // ---------------------------------------------------------------- accounts

    private JsonArray members() {
        return db.getAsJsonArray("members");
    }

    private JsonObject member(String name) {
        for (JsonObject m : objs(members())) {
            if (!name.isEmpty() && (name.equals(str(m, "username")) || name.equals(str(m, "mobile")))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject byMail(String mail) {
        for (JsonObject m : objs(members())) {
            if (!mail.isEmpty() && in(m, "mail_bind") == 1 && mail.equalsIgnoreCase(str(m, "email"))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject storeOf(JsonObject m) {
        return find(db.getAsJsonArray("stores"), "store_id", str(m, "store_id"));
    }

    /** The child accounts of the call's store. */
    private List<JsonObject> children(Call c) {
        return where(objs(members()), m -> in(m, "parent_id") > 0 && str(m, "store_id").equals(str(c.store, "store_id")));
    }

    private JsonObject withQuestions(String mobile) {
        JsonObject m = member(mobile);
        check(m != null, "账号不存在");
        check(m.has("security"), "该账号未设置密保问题");
        return m;
    }

    private static JsonObject questions(JsonObject m) {
        JsonObject q = m.getAsJsonObject("security");
        if (q == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        for (int n = 1; q.has("question_" + n); n++) {
            out.add("question_" + n, q.get("question_" + n));
        }
        return out;
    }

    private JsonObject setQuestions(Call c) {
        JsonObject q = new JsonObject();
        for (int n = 1; c.has("question_" + n); n++) {
            check(!c.s("question_" + n).isEmpty() && !c.s("answer_" + n).isEmpty(), "请填写完整的密保问题和答案");
            putAll(q, "question_" + n, c.s("question_" + n), "answer_" + n, c.s("answer_" + n));
        }
        check(q.size() > 0, "请填写密保问题");
        c.member.add("security", q);
        return ok(null, "密保问题已保存");
    }

    private void useAnswerKey(Call c) {
        check(answerKeys.remove(c.s("answer_key")) == c.member && c.member != null, "验证已失效，请重新验证");
    }

    private static JsonObject safeState(JsonObject m) {
        return obj("email", str(m, "email"), "member_mobile", str(m, "mobile"), "member_name", str(m, "username"),
                "mail_bind", in(m, "mail_bind"), "question_bind", m.has("security") ? 1 : 0);
    }

    private void sendCode(String to) {
        codes.put(to, String.format("%06d", random.nextInt(1000000)));
    }

    private void code(String to, String given) {
        check(!given.isEmpty() && given.equals(codes.get(to)), "验证码错误");
    }

    /** Checks vertify_code against the code sent to the member's phone or to its mail. */
    private void memberCode(Call c) {
        String v = c.s("vertify_code");
        check(!v.isEmpty() && (v.equals(codes.get(str(c.member, "mobile")))
                || v.equals(codes.get(str(c.member, "email")))), "验证码错误");
    }

    private static String password(Call c) {
        String pwd = c.s("password");
        check(pwd.length() >= 6 && pwd.length() <= 20, "密码长度须为6-20位");
        return pwd;
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- store, money

    /** The store info; the mobile that its screen edits is sent as store_phone. */
    private JsonObject storeInfo(Call c) {
        return str(c.store, "store_phone").isEmpty() ? funds(c) : putAll(funds(c), "mobile", str(c.store, "store_phone"));
    }

    /** Balance, default bank card and contact data (StoreInfoItem and BankInfoItem). */
    private JsonObject funds(Call c) {
        JsonObject card = null;
        for (JsonObject b : objs(c.list("bank_cards"))) {
            if (card == null || "1".equals(str(b, "is_default"))) {
                card = b;
            }
        }
        JsonObject owner = find(members(), "member_id", str(c.store, "owner_id"));
        return putAll(pick(c.store, "store_name", "store_address", "store_phone", "store_tel", "user_name"),
                "member_id", str(owner, "member_id"), "mobile", str(owner, "mobile"),
                "predeposit", money(num(c.store, "predeposit")), "bank_count", String.valueOf(c.list("bank_cards").size()),
                "bank_no", str(card, "pdc_bank_no"), "bank_name", str(card, "pdc_bank_name"),
                "pdc_bank_no", str(card, "pdc_bank_no"), "pdc_bank_name", str(card, "pdc_bank_name"),
                "pdc_bank_user", str(owner, "member_realname"), "open_branch", str(card, "open_branch"));
    }

    private static void deposit(JsonObject store, double amount, String type, String desc) {
        store.addProperty("predeposit", round(num(store, "predeposit") + amount));
        list(store, "deposit_log").add(obj("lg_type", type, "lg_av_amount", money(amount),
                "lg_desc", desc, "lg_add_time", String.valueOf(now())));
    }

    private JsonObject notice(Call c) {
        if (!c.store.has("notice")) {
            c.store.add("notice", obj("id", 1, "store_id", in(c.store, "store_id"), "notice_type", 1, "state", 0,
                    "store_type", 0));
        }
        return c.store.getAsJsonObject("notice");
    }

    private static int browse(JsonObject store, int daysAgo) {
        JsonArray days = list(store, "browse_days");
        return daysAgo >= 0 && daysAgo < days.size() ? days.get(daysAgo).getAsInt() : 0;
    }

    /** HomeData: income from done orders, today's valid orders, balance, newest message. */
    private JsonObject home(Call c) {
        double all = 0, todayAmount = 0, allShip = 0, todayShip = 0;
        int todayOrders = 0, todayShipOrders = 0;
        for (JsonObject o : orders(c)) {
            int state = in(o, "order_state");
            if (state == 40) {
                all += num(o, "order_amount");
                allShip += num(o, "shipping_fee");
                if (today(time(o, "finnshed_time"))) {
                    todayAmount += num(o, "order_amount");
                    todayShip += num(o, "shipping_fee");
                }
            }
            if (state >= 20 && today(time(o, "add_time"))) {
                todayOrders++;
                todayShipOrders += in(o, "is_pick_order") == 0 ? 1 : 0;
            }
        }
        List<JsonObject> messages = objs(c.list("messages"));
        messages.sort(byDesc("sm_addtime"));
        JsonArray rich = new JsonArray();
        for (JsonObject g : where(objs(db.getAsJsonArray("source_goods")), g -> !str(g, "goods_detail_url").isEmpty())) {
            if (rich.size() < 3) {
                rich.add(putAll(pick(g, "goods_detail_url", "goods_id", "goods_image", "goods_name", "goods_price"),
                        "store_id", in(c.store, "store_id")));
            }
        }
        return obj("predeposit", round(num(c.store, "predeposit")), "all_amount", round(all),
                "today_amount", round(todayAmount), "all_distribution_amount", round(allShip),
                "today_distribution_amount", round(todayShip), "today_order_num", todayOrders,
                "today_distribution_order_num", todayShipOrders, "open_state", in(c.store, "open_state"),
                "store_id", in(c.store, "store_id"), "rebate_amount", money(num(c.store, "rebate_amount")),
                "last_notice", messages.isEmpty() ? "" : str(messages.get(0), "sm_content"), "rich_goods", rich,
                "store_click_count", obj("click_count", String.valueOf(browse(c.store, 0))));
    }

    /**
     * The week (Monday to Sunday) curpage weeks before this one: income of done orders per day, or
     * with the param act_group the valid orders per day, or with store_browse the store's visits per day.
     * No data before the store was opened.
     */
    private JsonObject income(Call c) {
        Calendar cal = Calendar.getInstance();
        long today = dayStart(now()), first = today - ((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + c.i("curpage") * 7) * 86400L,
                last = first + 6 * 86400L;
        if (last + 86400 <= time(c.store, "add_time")) {
            return ok(null, "没有更多数据");
        }
        JsonArray y = new JsonArray();
        for (int d = 0; d < 7; d++) {
            String day = date(first + d * 86400L, "yyyy-MM-dd");
            double v = 0;
            if (c.has("store_browse")) {
                v = browse(c.store, (int) ((today - first) / 86400) - d);
            } else if (c.has("act_group")) {
                v = where(objs(c.list("orders")), o -> in(o, "order_state") >= 20
                        && day.equals(date(time(o, "add_time"), "yyyy-MM-dd"))).size();
            } else {
                for (JsonObject o : objs(c.list("orders"))) {
                    v += in(o, "order_state") == 40 && day.equals(date(time(o, "finnshed_time"), "yyyy-MM-dd"))
                            ? num(o, "order_amount") : 0;
                }
            }
            y.add(round(v));
        }
        return ok(obj("from", date(first, "yyyy-MM-dd"), "to", date(last, "yyyy-MM-dd"), "y", y));
    }

    private JsonObject card(Call c) {
        JsonObject card = find(c.list("bank_cards"), "id", c.s("bank_id"));
        check(card != null, "银行卡不存在");
        return card;
    }

    // ---------------------------------------------------------------- goods

    /** The store's goods in their sort order. */
    private static List<JsonObject> storeGoods(Call c) {
        List<JsonObject> l = objs(c.list("goods"));
        l.sort(Comparator.comparingInt((JsonObject g) -> in(g, "sort")).thenComparingInt(g -> in(g, "goods_id")));
        return l;
    }

    /** Puts the goods listed in goods_id first, in that order, and answers only those. */
    private static List<JsonObject> reorder(Call c) {
        List<JsonObject> all = storeGoods(c), listed = new ArrayList<>();
        for (String id : c.s("goods_id").split(",")) {
            for (JsonObject g : all) {
                if (str(g, "goods_id").equals(id.trim()) && !listed.contains(g)) {
                    listed.add(g);
                }
            }
        }
        List<JsonObject> order = new ArrayList<>(listed);
        order.addAll(where(all, g -> !listed.contains(g)));
        for (int n = 0; n < order.size(); n++) {
            order.get(n).addProperty("sort", n + 1);
        }
        return listed;
    }

    /**
     * GoodsType codes: 0 all, 1 on sale, 5 on sale in stock, 6 low stock (at or below the alarm
     * level), 7 checking, 8 not passed, 9 and 10 on sale with and without free delivery, 11 off sale.
     */
    private static boolean ofType(JsonObject g, int type) {
        int state = in(g, "goods_state");
        switch (type) {
            case 1: return state == ON;
            case 5: return state == ON && in(g, "goods_storage") > 0;
            case 6: return in(g, "goods_storage") <= in(g, "goods_storage_alarm");
            case 7: return state == CHECKING;
            case 8: return state == NO_PASS;
            case 9: return state == ON && in(g, "free_delivery") == 1;
            case 10: return state == ON && in(g, "free_delivery") == 0;
            case 11: return state == OFF;
            default: return true;
        }
    }

    /** flag up/down: on or off sale; self 1: own-made goods, 2: goods from the library; goods_verify: not passed. */
    private static Predicate<JsonObject> league(Call c) {
        String flag = c.s("flag");
        int self = c.i("self");
        return g -> (!"up".equals(flag) || in(g, "goods_state") == ON) && (!"down".equals(flag) || in(g, "goods_state") == OFF)
                && (self == 0 || (self == 1) == (in(g, "create_type") == 1))
                && (c.i("goods_verify") <= 0 || in(g, "goods_state") == NO_PASS);
    }

    private JsonObject goodsPage(Call c, List<JsonObject> l, int gcId) {
        JsonArray goods = new JsonArray();
        for (JsonObject g : page(c, l)) {
            goods.add(out(c, g));
        }
        JsonArray children = new JsonArray();
        for (JsonObject cat : objs(db.getAsJsonArray("categories"))) {
            if (gcId <= 0 || in(cat, "gc_id") == gcId) {
                children.addAll(list(cat, "children_class").deepCopy());
            }
        }
        return obj("goods_list", goods, "total_num", l.size(), "page_total", pages(l.size()),
                "children_class", children, "promotion_class", db.get("promotion_class").deepCopy());
    }

    /** Categories with their children and the count of the given goods in each. */
    private JsonArray categories(List<JsonObject> goods, String ids) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : objs(db.getAsJsonArray("categories"))) {
            if (ids.isEmpty() || Arrays.asList(ids.split(",")).contains(str(cat, "gc_id"))) {
                out.add(putAll(cat.deepCopy(), "goods_count",
                        String.valueOf(where(goods, g -> in(g, "gc_id") == in(cat, "gc_id")).size())));
            }
        }
        return out;
    }

    /** The categories that hold any of the goods counted. */
    private static JsonArray used(JsonArray categories) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : objs(categories)) {
            if (in(cat, "goods_count") > 0) {
                out.add(cat);
            }
        }
        return out;
    }

    private JsonObject category(int id) {
        return id <= 0 ? null : find(db.getAsJsonArray("categories"), "gc_id", String.valueOf(id));
    }

    private JsonObject childCategory(int id) {
        for (JsonObject cat : objs(db.getAsJsonArray("categories"))) {
            JsonObject child = find(list(cat, "children_class"), "gc_id_2", String.valueOf(id));
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A store goods in the Goods shape. */
    private JsonObject out(Call c, JsonObject g) {
        int own = in(g, "create_type") == 1 ? 1 : 0, state = in(g, "goods_state");
        return putAll(named(g), "league_goods_price", num(g, "goods_price"), "league_goods_change_price", num(g, "goods_price"),
                "league_price_verify", 1, "league_goods_storage", in(g, "goods_storage"),
                "league_goods_storage_alarm", in(g, "goods_storage_alarm"),
                "league_goods_verify", state == NO_PASS ? 10 : state == CHECKING ? 0 : 1,
                "goods_is_free_send", in(g, "free_delivery"), "can_edit", own, "can_edit_goods", own, "can_edit_gc", own,
                "can_upload_image", own, "is_geted", 1, "goods_image_list", images(c, g));
    }

    /** A library goods in the Goods shape; is_geted tells whether the store has it. */
    private JsonObject sourceOut(Call c, JsonObject g) {
        return putAll(named(g), "is_geted", find(c.list("goods"), "goods_id", str(g, "goods_id")) != null ? 1 : 0,
                "league_goods_price", num(g, "goods_price"), "goods_image_list", images(c, g));
    }

    private JsonObject named(JsonObject g) {
        JsonObject cat = category(in(g, "gc_id"));
        return putAll(g.deepCopy(), "id", in(g, "goods_id"), "gc_name", str(cat, "gc_name"),
                "c_name", str(childCategory(in(g, "c_id")), "gc_name"),
                "gc_info", obj("gc_id", in(g, "gc_id"), "gc_name", str(cat, "gc_name")));
    }

    private static JsonArray images(Call c, JsonObject g) {
        JsonArray a = new JsonArray();
        if (!str(g, "goods_image").isEmpty()) {
            a.add(obj("goods_image_id", in(g, "goods_id"), "store_id", in(c.store, "store_id"), "is_default", 1,
                    "goods_image", str(g, "goods_image"), "goods_image_full", str(g, "goods_image")));
        }
        return a;
    }

    private JsonObject goodsCount(Call c) {
        List<JsonObject> g = storeGoods(c), source = objs(db.getAsJsonArray("source_goods"));
        // goods_mine: the goods on sale, as the on-sale tab and the all-goods tile show it
        return obj("goods_mine", where(g, x -> ofType(x, 1)).size(),
                "goods_sell", where(g, x -> in(x, "goods_state") == ON).size(),
                "goods_none", where(g, x -> in(x, "goods_storage") == 0).size(),
                "goods_poor", where(g, x -> in(x, "goods_storage") <= in(x, "goods_storage_alarm")).size(),
                "goods_promotion", where(g, x -> in(x, "league_goods_promotion_type") > 0).size(),
                "goods_verify", where(g, x -> in(x, "goods_state") == CHECKING).size(),
                "goods_verify_failed", where(g, x -> in(x, "goods_state") == NO_PASS).size(),
                "goods_source", source.size(),
                "goods_source_mine", where(source, s -> find(c.list("goods"), "goods_id", str(s, "goods_id")) != null).size());
    }

    /** Takes the library goods goods_id into the store, off sale until it has stock. */
    private JsonObject fromSource(Call c) {
        JsonObject src = find(db.getAsJsonArray("source_goods"), "goods_id", c.s("goods_id"));
        check(src != null, "商品不存在");
        JsonObject g = putAll(pick(src, "goods_id", "goods_name", "goods_image", "goods_size", "gc_id", "c_id", "bar_code",
                        "goods_detail_url"), "create_type", 0, "goods_state", OFF, "goods_storage_alarm", 5,
                "sort", c.list("goods").size() + 1, "league_goods_addtime", String.valueOf(now()));
        c.list("goods").add(g);
        return g;
    }

    /** A new own-made goods, waiting for its check. */
    private JsonObject newGoods(Call c) {
        int id = 0;
        for (JsonObject s : objs(db.getAsJsonArray("stores"))) {
            id = Math.max(id, nextId(list(s, "goods"), "goods_id"));
        }
        JsonObject g = obj("goods_id", Math.max(id, nextId(db.getAsJsonArray("source_goods"), "goods_id")),
                "create_type", 1, "goods_state", CHECKING, "goods_storage_alarm", 5, "goods_image", "",
                "sort", c.list("goods").size() + 1, "league_goods_addtime", String.valueOf(now()));
        c.list("goods").add(g);
        return g;
    }

    /** goods_save and edit_verify_fail_goods: the goods goes (back) to its check. */
    private JsonObject saveGoods(Call c, boolean failedOnly) {
        check(category(c.i("gc_id")) != null, "请选择商品分类");
        check(!c.s("goods_name").isEmpty(), "请输入商品名称");
        check(c.d("goods_price") > 0, "价格必须大于0");
        check(c.i("goods_storage") >= 0, "库存不能小于0");
        JsonObject g = find(c.list("goods"), "goods_id", c.s("goods_id"));
        check(!failedOnly || in(g, "goods_state") == NO_PASS, "只能修改审核未通过的商品");
        g = g != null ? g : newGoods(c);
        putAll(g, "goods_name", c.s("goods_name"), "goods_size", c.s("goods_size"), "goods_price", round(c.d("goods_price")),
                "goods_storage", c.i("goods_storage"), "free_delivery", c.i("free_delivery"), "gc_id", c.i("gc_id"),
                "c_id", c.i("gc_id_2"), "bar_code", c.s("bar_code"), "goods_state", CHECKING, "league_goods_verify_msg", "");
        if (c.has("goods_image_1")) {
            g.addProperty("goods_image", upload("goods_" + str(g, "goods_id"), c.s("goods_image_1")));
        }
        return ok(null, "商品已提交审核");
    }

    /** Keeps an uploaded picture, a data URI as the app sends it, and answers its address. */
    private String upload(String name, String picture) {
        String path = "/img/" + name + "_" + now() + ".jpg";
        uploads.put(path, Base64.getMimeDecoder().decode(picture.substring(picture.indexOf(',') + 1)));
        return base + path;
    }

    private synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    private static void closePromotion(JsonObject g) {
        putAll(g, "league_goods_promotion_type", 0, "league_goods_promotion_price", 0, "league_goods_promotion_storage", 0,
                "league_promotion_startime", "", "league_promotion_endtime", "");
    }

    // ---------------------------------------------------------------- orders

    /** The store's orders, newest first. */
    private static List<JsonObject> orders(Call c) {
        List<JsonObject> l = objs(c.list("orders"));
        l.sort(byDesc("add_time"));
        return l;
    }

    /** Orders added between start_time and the end of the day end_time, when both are sent. */
    private static List<JsonObject> inTime(Call c) {
        long start = (long) c.d("start_time"), end = (long) c.d("end_time");
        return where(orders(c), o -> start <= 0 || end <= 0
                || (time(o, "add_time") >= start && time(o, "add_time") < end + 86400));
    }

    /** Taken or shipped, waiting for the buyer's consume code. */
    private static boolean waiting(JsonObject o) {
        return (in(o, "order_state") == 30 || in(o, "order_state") == 35) && !str(o, "consume_code").isEmpty();
    }

    private JsonObject orderPage(Call c, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject o : page(c, l)) {
            out.add(orderOut(o));
        }
        return obj("order_group_list", out, "page_total", String.valueOf(pages(l.size())),
                "total_num", String.valueOf(l.size()),
                "ship_time", str(c.store, "ship_time1") + "-" + str(c.store, "ship_time2"));
    }

    private static JsonObject orderOut(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("goods");
        r.remove("consume_code");
        int n = 0;
        for (JsonObject g : objs(list(o, "goods"))) {
            n += in(g, "goods_num");
        }
        r.addProperty("goods_num", n);
        return r;
    }

    private static JsonArray orderGoods(Call c, JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonObject g : objs(list(o, "goods"))) {
            a.add(putAll(pick(g, "goods_name", "goods_image", "promotion_type", "is_get_one"),
                    "goods_price", money(num(g, "goods_price")), "goods_num", str(g, "goods_num"),
                    "goods_pay_price", money(num(g, "goods_price") * num(g, "goods_num")),
                    "league_store_name", str(c.store, "store_name")));
        }
        return a;
    }

    private static JsonObject step(Call c, int from, int to, String message) {
        JsonObject o = c.order();
        int state = in(o, "order_state");
        if (state != from) {
            throw new Fail(400, state == 0 ? "订单已取消" : "订单状态已改变，请刷新", obj("order_state", state));
        }
        o.addProperty("order_state", to);
        if (from == 20) {
            o.addProperty("operator_id", in(c.member, "member_id"));
        }
        return ok(obj("order_state", to), message);
    }

    private static List<JsonObject> messages(Call c) {
        List<String> ids = Arrays.asList(c.s("smids").split(","));
        List<JsonObject> l = where(objs(c.list("messages")), m -> ids.contains(str(m, "sm_id")));
        check(!l.isEmpty(), "消息不存在");
        return l;
    }

    // ---------------------------------------------------------------- JSON and small helpers

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = obj("code", code, "message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return answer(200, "操作成功", data);
    }

    private static JsonObject ok(JsonElement data, String message) {
        return answer(200, message, data);
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Fail(400, message, null);
        }
    }

    /** A JSON object of key, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        return putAll(new JsonObject(), kv);
    }

    private static JsonObject putAll(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src != null && src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    private static JsonArray list(JsonObject o, String name) {
        if (!o.has(name)) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int in(JsonObject o, String k) {
        return (int) num(o, k);
    }

    private static long time(JsonObject o, String k) {
        return (long) num(o, k);
    }

    private static JsonObject find(JsonArray a, String k, String value) {
        for (JsonObject o : objs(a)) {
            if (str(o, k).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static <T> List<T> where(List<T> l, Predicate<T> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonArray copies(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static int nextId(JsonArray a, String k) {
        int max = 0;
        for (JsonObject o : objs(a)) {
            max = Math.max(max, in(o, k));
        }
        return max + 1;
    }

    /** The page that curpage (from 1) asks for. */
    private static <T> List<T> page(Call c, List<T> l) {
        int from = Math.min(l.size(), (Math.max(1, c.i("curpage")) - 1) * PAGE_SIZE);
        return l.subList(from, Math.min(l.size(), from + PAGE_SIZE));
    }

    private static int pages(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static Comparator<JsonObject> byDesc(String k) {
        return (a, b) -> Double.compare(num(b, k), num(a, k));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long dayStart(long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t * 1000);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    /** An order's time field as the details show it: a date and time, or "" when unset. */
    private static String dateTime(JsonObject o, String k) {
        return time(o, k) > 0 ? date(time(o, k), "yyyy-MM-dd HH:mm") : "";
    }

    private static String date(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t * 1000));
    }

    private static boolean today(long t) {
        return t > 0 && dayStart(t) == dayStart(now());
    }
}
