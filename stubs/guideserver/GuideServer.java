/*
 * Stand-in for the app's API server: a small working replacement that answers every ApiService
 * path (api/<methodName>) from its own data set, data.json beside this file. It reads the posted
 * form (data, length, appid), decrypts data with the app's cipher and key, checks length with the
 * app's checksum rule and computes each answer from the request's fields. It also serves plain
 * placeholder pictures (img/<name>.png) and simple web pages (page/<name>). Plain JDK HTTP server
 * on 127.0.0.1; no Android classes.
 */
package guideserver;

import com.garvatec.shoppingguide.util.crypto.CipherKeys;
import com.garvatec.shoppingguide.util.text.Checksum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class GuideServer {

    private static final long DAY = 86400L;
    private static final Pattern RANGE = Pattern.compile("(\\d+(?:\\.\\d+)?)?[-~_](\\d+(?:\\.\\d+)?)?");

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private volatile boolean refusing;

    private GuideServer(int port) throws IOException {
        try (InputStream in = GuideServer.class.getResourceAsStream("/guideserver/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            goods.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "guide-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static GuideServer start(int port) throws IOException {
        return new GuideServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** While on, every API request is answered with status 1 and no data. */
    public void refuse(boolean on) {
        refusing = on;
    }

    /** Feedback received so far (fields of each request, plus "r"). */
    public List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Runs the server alone: optional argument = port (default 8080). */
    public static void main(String[] args) throws Exception {
        GuideServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + s.baseUrl() + " (set -Dguide.server=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // -- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(6)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                Map<String, String> p = new HashMap<>();
                fields(ex.getRequestURI().getRawQuery(), p, true);
                if ("POST".equals(ex.getRequestMethod())) {
                    p.putAll(request(readAll(ex.getRequestBody())));
                }
                JsonObject answer = refusing ? error("refused") : answer(path.substring(5), p);
                if (answer == null) {
                    sendJson(ex, 404, error("unknown path " + path));
                } else {
                    sendJson(ex, 200, answer);
                }
            } else {
                sendJson(ex, 404, error("unknown path " + path));
            }
        } catch (IllegalArgumentException e) {
            sendJson(ex, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(String.valueOf(e)));
        }
    }

    /** The posted form: data (Base64, taken raw), length and appid; answers the decrypted fields. */
    private Map<String, String> request(String body) {
        Map<String, String> form = new HashMap<>();
        fields(body, form, false);
        String cipherText = form.get("data");
        if (cipherText == null || form.get("length") == null) {
            throw new IllegalArgumentException("data and length are required");
        }
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CipherKeys.getKey().getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("data does not decrypt: " + e);
        }
        if (!String.valueOf((Checksum.compute(plain) + 125) % 255).equals(form.get("length").trim())) {
            throw new IllegalArgumentException("length does not match data");
        }
        Map<String, String> p = new HashMap<>();
        fields(plain, p, true);
        return p;
    }

    /** Splits k=v&k=v on & and the first =, URL-decoding values when asked. */
    private static void fields(String text, Map<String, String> into, boolean decode) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String part : text.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                into.put(key, decode ? URLDecoder.decode(value, "UTF-8") : value);
            } catch (Exception e) {
                into.put(key, value);
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // -- routing: the r field where a caller sends one, else the path's method name

    private JsonObject answer(String method, Map<String, String> p) {
        String r = str(p, "r");
        switch (r) {
            case "home/index-init": method = "getCommonData"; break;
            case "ddq/every":
                String rob = str(p, "rob");
                method = rob.equals("1") || rob.isEmpty() && method.equals("getEveryRush") ? "getEveryRush" : "getHalfFare";
                break;
            case "ddq/miu": method = "getEveryRushIntentData"; break;
            case "ddq/ddq-rounds": method = "getRushBuyRound"; break;
            case "list/cid": method = "getGoodsFeed"; break;
            case "center/feedback":
            case "center/feedback-new": method = "feedback"; break;
            case "list/search": method = "getSearchGoods"; break;
            case "list/whole-net-search": method = "getSearchGoodsAll"; break;
            case "list/associate-words": method = "getSearchWordRelative"; break;
            case "home/hot-categories": method = "getSearchCategory"; break;
            case "home/new-search-words": method = "getSearchHot"; break;
            case "home/snap-up-list": method = "getGoodsRanking"; break;
            case "home/price-range": method = "getGoodsList"; break;
            case "home/classify": method = "getTodayClassify"; break;
            case "recommend/fixed": method = "getAdPopularize"; break;
            default: break;
        }
        long now = System.currentTimeMillis() / 1000;
        switch (method) {
            case "getServerTime": {
                JsonObject d = new JsonObject();
                d.addProperty("time", now);
                return ok(d);
            }
            case "getGoodsList":
            case "getGoodsByCategory":
            case "getGoodsFeed":
            case "getGoodsByKeyword":
            case "getGoodsByTag":
            case "getGoodsByBrand":
                return goodsPage(filter(p, now, true), p, "average");
            case "getGoodsRanking":
                return goodsPage(filter(p, now, true), p, "sell_num");
            case "getGoodsByTime": {
                if (!str(p, "coming").equals("1")) {
                    return goodsPage(filter(p, now, true), p, "new");
                }
                List<JsonObject> coming = new ArrayList<>();
                for (JsonObject g : filter(p, now, false)) {
                    if (time(g, "start", now, DAY) > now) {
                        coming.add(g);
                    }
                }
                return goodsPage(coming, p, "start");
            }
            case "getSearchGoods": return searchGoods(p, now);
            case "getSearchGoodsAll": return goodsPage(filter(p, now, false), p, "average");
            case "getSearchWordRelative": return relativeWords(p);
            case "getSearchHot": return ok(resolve(data.get("hot_words")));
            case "getSearchCategory": return ok(resolve(data.get("search_categories")));
            case "getTodayClassify": return ok(resolve(data.get("categories")));
            case "getTodayBanner": return ok(active(data.getAsJsonArray("banners"), now, DAY));
            case "getTodayNavigation": return ok(resolve(data.get("navigation")));
            case "getStartPage": return ok(active(data.getAsJsonArray("start_page"), now, DAY));
            case "getAdNewsFlash": {
                JsonObject flash = resolve(data.get("news_flash")).getAsJsonObject();
                JsonObject d = new JsonObject();
                JsonObject info = new JsonObject();
                info.add("switch_time", flash.get("switch_time"));
                d.add("info", info);
                d.add("list", flash.get("list"));
                return ok(d);
            }
            case "getAdPopularize": return adPopularize(p, now);
            case "getToolsNotice": return notice(now);
            case "getToolsWelcome": {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                JsonObject d = new JsonObject();
                for (JsonElement e : data.getAsJsonArray("welcome")) {
                    JsonObject w = e.getAsJsonObject();
                    if (hour >= w.get("from_hour").getAsInt() && hour < w.get("to_hour").getAsInt()) {
                        d.add("text", w.get("text"));
                        d.add("pic", resolve(w.get("pic")));
                    }
                }
                return ok(d);
            }
            case "getToolsOthersBuy": {
                List<JsonObject> list = filter(new HashMap<String, String>(), now, true);
                sort(list, "sell_num");
                JsonArray a = new JsonArray();
                for (JsonObject g : list.subList(0, Math.min(5, list.size()))) {
                    a.add(goodsJson(g));
                }
                return ok(a);
            }
            case "getTodayTotalUpdateData": {
                int total = 0;
                for (JsonObject g : filter(new HashMap<String, String>(), now, true)) {
                    if (time(g, "start", now, DAY) > now - DAY) {
                        total++;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("total", total);
                d.addProperty("server_time", now);
                return ok(d);
            }
            case "getCommonData": {
                JsonObject half = data.getAsJsonObject("half_rounds");
                JsonObject d = new JsonObject();
                d.add("price_half", resolve(half.get("banners")));
                d.add("half_activity", half.get("half_activity"));
                d.add("double_eleven", resolve(data.get("double_eleven")));
                return ok(d);
            }
            case "getRushBuyRound": return ok(rushRounds(now));
            case "getRushBuy": return rushBuy(p, now);
            case "getHalfFare": return halfFare(p, now, false);
            case "getEveryRush": return halfFare(p, now, true);
            case "getEveryRushIntentData": {
                JsonObject g = byId(str(p, "id"));
                if (g == null) {
                    return error("no goods " + str(p, "id"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("url", baseUrl() + "page/goods-" + str(p, "id"));
                return ok(d);
            }
            case "getGoodsDetail":
            case "getTaoGoodsDetail": {
                JsonObject g = byId(str(p, "id"));
                if (g == null) {
                    return error("no goods " + str(p, "id"));
                }
                JsonObject d = goodsJson(g);
                JsonArray pics = new JsonArray();
                for (int i = 1; i <= 3; i++) {
                    pics.add(baseUrl() + "img/" + g.get("pic").getAsString() + (i == 1 ? "" : "_" + i) + ".png");
                }
                d.add("pics", pics);
                d.addProperty("overdue", time(g, "end", now, DAY) <= now ? 1 : 0);
                d.addProperty("detail_url", baseUrl() + "page/goods-" + g.get("id").getAsString());
                return ok(d);
            }
            case "getGoodsRecommend": {
                // goods of the asked goods' category, the goods itself left out, best sellers first
                JsonObject g = byId(str(p, "id"));
                if (g == null) {
                    return error("no goods " + str(p, "id"));
                }
                Map<String, String> same = new HashMap<>(p);
                same.put("cid", g.get("cid").getAsString());
                List<JsonObject> list = filter(same, now, true);
                list.remove(g);
                return goodsPage(list, p, "sell_num");
            }
            case "getFootGoods": {
                List<JsonObject> list = new ArrayList<>();
                for (String id : str(p, "ids").isEmpty() ? new String[]{str(p, "id")} : str(p, "ids").split(",")) {
                    JsonObject g = byId(id.trim());
                    if (g != null) {
                        list.add(g);
                    }
                }
                JsonObject answer = goodsPage(list, p, "");
                for (JsonElement e : answer.getAsJsonArray("data")) {
                    JsonObject g = byId(e.getAsJsonObject().get("id").getAsString());
                    e.getAsJsonObject().addProperty("overdue", time(g, "end", now, DAY) <= now ? 1 : 0);
                }
                return answer;
            }
            case "getXbtj": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : filter(p, number(p, "time", (int) now), true)) {
                    if (g.get("editor").getAsInt() == 1) {
                        list.add(g);
                    }
                }
                JsonObject answer = goodsPage(list, p, "new");
                for (JsonElement e : answer.getAsJsonArray("data")) {
                    JsonObject o = e.getAsJsonObject();
                    o.add("editor_words", o.get("yijuhua"));
                    o.addProperty("like_num", likes.getOrDefault(o.get("id").getAsString(), 0));
                }
                return answer;
            }
            case "setXbtjLike":
            case "getXbtjLike": {
                String id = str(p, "id");
                if (byId(id) == null) {
                    return error("no goods " + id);
                }
                if (method.equals("setXbtjLike")) {
                    likes.merge(id, 1, Integer::sum);
                }
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("like_num", likes.getOrDefault(id, 0));
                return ok(d);
            }
            case "feedback": {
                Map<String, String> entry = new LinkedHashMap<>(p);
                entry.put("r", r);
                int count;
                synchronized (feedbacks) {
                    feedbacks.add(entry);
                    count = feedbacks.size();
                }
                return messages(Collections.singletonList("feedback " + count + " received"), count);
            }
            case "getMessage":
            case "getMessageList":
            case "getMessageByType":
            case "getMessageCount":
            case "getMessageUnread": {
                String type = str(p, "type");
                long lastId = str(p, "last_id").isEmpty() ? 0 : Long.parseLong(str(p, "last_id"));
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if ((type.isEmpty() || type.equals(m.get("type").getAsString()))
                            && (!method.equals("getMessageUnread") || m.get("id").getAsLong() > lastId)) {
                        JsonObject o = resolve(m).getAsJsonObject();
                        o.addProperty("time", time(m, "time", now, DAY));
                        list.add(o);
                    }
                }
                if (method.equals("getMessageCount") || method.equals("getMessageUnread")) {
                    return messages(Collections.singletonList("" + list.size()), list.size());
                }
                JsonObject answer = ok(list);
                answer.addProperty("total", list.size());
                return answer;
            }
            case "getMqttClient": {
                JsonObject m = data.getAsJsonObject("mqtt");
                JsonObject d = new JsonObject();
                d.addProperty("server_uri", System.getProperty("guide.mqtt", "tcp://127.0.0.1:1883"));
                d.addProperty("client_id", m.get("client_prefix").getAsString()
                        + (str(p, "app_id").isEmpty() ? "client" : str(p, "app_id")) + "-" + Long.toString(now, 36));
                for (String k : new String[]{"topic", "qos", "user_name", "password", "clean_session"}) {
                    d.add(k, m.get(k));
                }
                return ok(d);
            }
            case "getAppConfig": return ok(resolve(data.get("app_config")));
            case "getAppUpdate": {
                JsonObject d = resolve(data.get("update")).getAsJsonObject();
                String have = str(p, "version_code");
                d.addProperty("need_update", !have.isEmpty() && Integer.parseInt(have) < d.get("version_code").getAsInt() ? 1 : 0);
                return ok(d);
            }
            case "getBaiDu": {
                // push binding report: taken and acknowledged (push services are not rebuilt here)
                JsonObject d = new JsonObject();
                d.addProperty("channel_id", str(p, "channel_id"));
                return ok(d);
            }
            default:
                return null;
        }
    }

    // -- goods lists

    /** Goods filtered by key_word, cid, range (lo-hi), type, tag and goods_filter (new, video, origin, lo-hi). */
    private List<JsonObject> filter(Map<String, String> p, long now, boolean runningOnly) {
        String keyword = str(p, "key_word").toLowerCase();
        String cid = str(p, "cid");
        String type = str(p, "type");
        String tag = str(p, "tag");
        double[] range = range(str(p, "range"));
        List<String> flags = new ArrayList<>();
        for (String f : str(p, "goods_filter").split(",")) {
            double[] r = range(f.trim());
            if (r != null) {
                range = r;
            } else if (!f.trim().isEmpty()) {
                flags.add(f.trim());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            double price = g.get("price").getAsDouble();
            if (runningOnly && (time(g, "start", now, DAY) > now || time(g, "end", now, DAY) <= now)
                    || !keyword.isEmpty() && !g.get("title").getAsString().toLowerCase().contains(keyword)
                    || !cid.isEmpty() && !cid.equals("0") && !cid.equals(g.get("cid").getAsString())
                    || range != null && (price < range[0] || price > range[1])
                    || !type.isEmpty() && !type.equals(g.get("huodong_type").getAsString())
                    || !tag.isEmpty() && !g.getAsJsonArray("tags").contains(new JsonPrimitive(tag))
                    || flags.contains("new") && g.get("is_new").getAsInt() != 0
                    || flags.contains("video") && g.get("is_video").getAsInt() != 1
                    || (flags.contains("tmall") || flags.contains("taobao")) && !flags.contains(g.get("origin").getAsString())) {
                continue;
            }
            list.add(g);
        }
        return list;
    }

    private static double[] range(String text) {
        Matcher m = RANGE.matcher(text);
        if (!m.matches() || m.group(1) == null && m.group(2) == null) {
            return null;
        }
        return new double[]{m.group(1) == null ? 0 : Double.parseDouble(m.group(1)),
                m.group(2) == null ? Double.MAX_VALUE : Double.parseDouble(m.group(2))};
    }

    /** Sort keys: average (data order), sell_num/sales, price/price_asc, price_desc, new, start (soonest first), coupon. */
    private static void sort(List<JsonObject> list, String sort) {
        Comparator<JsonObject> c;
        switch (sort) {
            case "sell_num": case "sales": case "sell": case "sale":
                c = Comparator.comparingDouble(g -> -g.get("sell_num").getAsDouble()); break;
            case "price": case "price_asc":
                c = Comparator.comparingDouble(g -> g.get("price").getAsDouble()); break;
            case "price_desc":
                c = Comparator.comparingDouble(g -> -g.get("price").getAsDouble()); break;
            case "new": case "latest": case "time":
                c = Comparator.comparingDouble(g -> -g.get("start").getAsDouble()); break;
            case "start":
                c = Comparator.comparingDouble(g -> g.get("start").getAsDouble()); break;
            case "coupon": case "coupon_value":
                c = Comparator.comparingDouble(g -> -g.get("coupon_value").getAsDouble()); break;
            default:
                return;
        }
        list.sort(c);
    }

    /** {status, total, cac_id (next page or ""), data:[goods]} for page and size of the sorted list. */
    private JsonObject goodsPage(List<JsonObject> list, Map<String, String> p, String defaultSort) {
        sort(list, str(p, "sort").isEmpty() ? defaultSort : str(p, "sort"));
        int page = Math.max(1, number(p, "page", 1));
        int size = Math.min(100, Math.max(1, number(p, "size", 20)));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            a.add(goodsJson(list.get(i)));
        }
        JsonObject answer = ok(a);
        answer.addProperty("total", list.size());
        answer.addProperty("cac_id", page * size < list.size() ? "" + (page + 1) : "");
        return answer;
    }

    /** Exact matches in data.data and, in data.data_dim, goods sharing a character pair with the keyword; both paged. */
    private JsonObject searchGoods(Map<String, String> p, long now) {
        JsonObject exact = goodsPage(filter(p, now, true), p, "average");
        Map<String, String> loose = new HashMap<>(p);
        loose.remove("key_word");
        String keyword = str(p, "key_word").toLowerCase();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : exact.getAsJsonArray("data")) {
            seen.add(e.getAsJsonObject().get("id").getAsString());
        }
        List<JsonObject> dim = new ArrayList<>();
        for (JsonObject g : filter(loose, now, true)) {
            String title = g.get("title").getAsString().toLowerCase();
            if (seen.contains(g.get("id").getAsString()) || title.contains(keyword)) {
                continue;
            }
            for (int i = 0; i + 1 < keyword.length() || i == 0 && keyword.length() == 1; i++) {
                if (title.contains(keyword.substring(i, Math.min(keyword.length(), i + 2)))) {
                    dim.add(g);
                    break;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("data", exact.get("data"));
        d.add("data_dim", goodsPage(dim, p, "average").get("data"));
        exact.add("data", d);
        return exact;
    }

    /** Words starting with the typed prefix: related words, hot words and goods titles. */
    private JsonObject relativeWords(Map<String, String> p) {
        String prefix = (str(p, "key_word").isEmpty() ? str(p, "") : str(p, "key_word")).toLowerCase();
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("related_words")) {
            words.add(e.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("hot_words")) {
            words.add(e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonObject g : goods) {
            words.add(g.get("title").getAsString());
        }
        JsonArray a = new JsonArray();
        for (String w : words) {
            if (!prefix.isEmpty() && w.toLowerCase().startsWith(prefix) && a.size() < 10) {
                JsonObject o = new JsonObject();
                o.addProperty("val", w);
                a.add(o);
            }
        }
        return ok(a);
    }

    private JsonObject goodsJson(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "cid", "price", "org_price", "coupon_value", "is_new", "is_video",
                "huodong_type", "tag", "quan_num", "origin", "price_tag", "yijuhua"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("sell_num", g.get("sell_num").getAsString());
        o.addProperty("image", baseUrl() + "img/" + g.get("pic").getAsString() + ".png");
        o.addProperty("goods_tag_icon", g.get("huodong_type").getAsInt() > 1
                ? baseUrl() + "img/tag_" + g.get("huodong_type").getAsString() + ".png" : "");
        o.addProperty("ci", "goods");
        o.addProperty("cn", g.get("id").getAsString());
        long now = System.currentTimeMillis() / 1000;
        o.addProperty("start_time", time(g, "start", now, DAY));
        o.addProperty("end_time", time(g, "end", now, DAY));
        return o;
    }

    private JsonObject byId(String id) {
        for (JsonObject g : goods) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    // -- rounds: starts are hours from the start of the current hour

    private static long hourStart(long now) {
        return now - Math.floorMod(now + TimeZone.getDefault().getOffset(now * 1000) / 1000, 3600);
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** [{round, round_show, over, is_current, round_type (1 started, 2 upcoming), start_time}] from the server time. */
    private JsonArray rushRounds(long now) {
        JsonObject cfg = data.getAsJsonObject("rush_rounds");
        long length = cfg.get("length_hours").getAsLong() * 3600;
        JsonArray a = new JsonArray();
        for (JsonElement h : cfg.getAsJsonArray("hours")) {
            long start = hourStart(now) + h.getAsLong() * 3600;
            JsonObject o = new JsonObject();
            o.addProperty("round", format(start, "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("round_show", format(start, "HH:mm"));
            o.addProperty("over", now >= start + length ? 1 : 0);
            o.addProperty("is_current", start <= now && now < start + length ? 1 : 0);
            o.addProperty("round_type", start <= now ? 1 : 2);
            o.addProperty("start_time", start);
            a.add(o);
        }
        return a;
    }

    /** Goods of the asked round (round = its start text, else the current round), paged. */
    private JsonObject rushBuy(Map<String, String> p, long now) {
        JsonArray rounds = rushRounds(now);
        int index = -1;
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject o = rounds.get(i).getAsJsonObject();
            if (o.get("round").getAsString().equals(str(p, "round"))
                    || index < 0 && str(p, "round").isEmpty() && o.get("is_current").getAsInt() == 1) {
                index = i;
            }
        }
        if (index < 0) {
            return error("no round " + str(p, "round"));
        }
        long start = rounds.get(index).getAsJsonObject().get("start_time").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("rush_round").getAsInt() == index) {
                list.add(g);
            }
        }
        JsonObject page = goodsPage(list, p, "average");
        for (JsonElement e : page.getAsJsonArray("data")) {
            e.getAsJsonObject().addProperty("start_time", start);
            e.getAsJsonObject().add("new_words", e.getAsJsonObject().get("yijuhua"));
        }
        JsonObject d = new JsonObject();
        d.add("list", page.get("data"));
        JsonArray banners = new JsonArray();
        for (JsonElement e : resolve(data.getAsJsonObject("rush_rounds").get("banners")).getAsJsonArray()) {
            JsonObject b = new JsonObject();
            b.add("url", e);
            banners.add(b);
        }
        d.add("banner", banners);
        d.addProperty("server_time", now);
        d.addProperty("is_started", start <= now ? 1 : 0);
        page.add("data", d);
        return page;
    }

    /**
     * Half-price rounds of the asked type (1-3, all when absent): [{title, start_time, server_time, list}];
     * rob=2 keeps rounds not yet over. running=true answers the running round's goods as one list.
     */
    private JsonObject halfFare(Map<String, String> p, long now, boolean running) {
        JsonObject cfg = data.getAsJsonObject("half_rounds");
        long length = cfg.get("length_hours").getAsLong() * 3600;
        String type = str(p, "type");
        JsonArray rounds = new JsonArray();
        JsonArray runningGoods = new JsonArray();
        JsonArray defs = cfg.getAsJsonArray("rounds");
        for (int i = 0; i < defs.size(); i++) {
            JsonObject def = defs.get(i).getAsJsonObject();
            long start = hourStart(now) + def.get("hours").getAsLong() * 3600;
            if (str(p, "rob").equals("2") && now >= start + length) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : goods) {
                if (g.get("half_round").getAsInt() == i && (type.isEmpty() || type.equals(g.get("half_type").getAsString()))) {
                    JsonObject o = goodsJson(g);
                    o.add("name", o.get("title"));
                    o.add("pic_url", o.get("image"));
                    o.add("sale_price", o.get("price"));
                    o.add("substract", o.get("coupon_value"));
                    o.add("item_sold_num", o.get("sell_num"));
                    o.addProperty("activity_type", g.get("huodong_type").getAsString());
                    o.addProperty("hd_leixing", g.get("tag").getAsString());
                    o.addProperty("start_time", format(start, "yyyy-MM-dd HH:mm:ss"));
                    o.addProperty("qiang_sort", "" + length);
                    o.addProperty("server_time", now);
                    list.add(o);
                    if (start <= now && now < start + length) {
                        runningGoods.add(o);
                    }
                }
            }
            JsonObject round = new JsonObject();
            round.add("title", def.get("title"));
            round.addProperty("start_time", format(start, "yyyy-MM-dd HH:mm:ss"));
            round.addProperty("server_time", now);
            round.add("list", list);
            rounds.add(round);
        }
        return ok(running ? runningGoods : rounds);
    }

    // -- other answers

    /** Ads of ad_type (default 90002) running now, with info {close_after, server_time (s), ..., emptyList}. */
    private JsonObject adPopularize(Map<String, String> p, long now) {
        JsonObject cfg = data.getAsJsonObject("ad_popularize");
        String type = str(p, "ad_type").isEmpty() ? "90002" : str(p, "ad_type");
        JsonArray list = new JsonArray();
        for (JsonElement e : active(cfg.getAsJsonArray("list"), now, DAY)) {
            if (e.getAsJsonObject().get("ad_type").getAsString().equals(type)) {
                list.add(e);
            }
        }
        JsonObject info = cfg.getAsJsonObject("info").deepCopy();
        info.addProperty("server_time", now);
        info.addProperty("emptyList", list.size() == 0 ? 1 : 0);
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("list", list);
        return ok(d);
    }

    /** The latest notice running now, or an empty one. */
    private JsonObject notice(long now) {
        JsonObject d = new JsonObject();
        d.addProperty("notice", "");
        d.addProperty("notice_id", 0);
        long latest = Long.MIN_VALUE;
        for (JsonElement e : active(data.getAsJsonArray("notices"), now, DAY)) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("start_time").getAsLong() > latest) {
                latest = n.get("start_time").getAsLong();
                d.add("notice", n.get("notice"));
                d.add("notice_id", n.get("notice_id"));
            }
        }
        return ok(d);
    }

    /** Entries whose start..end (offsets in days) hold now, resolved, with start_time/end_time in seconds. */
    private JsonArray active(JsonArray entries, long now, long unit) {
        JsonArray a = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            long start = time(o, "start", now, unit);
            long end = time(o, "end", now, unit);
            if (start <= now && now < end) {
                JsonObject r = resolve(o).getAsJsonObject();
                r.remove("start");
                r.remove("end");
                r.addProperty("start_time", start);
                r.addProperty("end_time", end);
                a.add(r);
            }
        }
        return a;
    }

    private static long time(JsonObject o, String key, long now, long unit) {
        return now + (long) (o.get(key).getAsDouble() * unit);
    }

    /** Deep copy with "img:NAME" turned into a picture URL and "page:NAME" into a web page URL. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolve(en.getValue()));
            }
            return o;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("img:")) {
                return new JsonPrimitive(baseUrl() + "img/" + s.substring(4) + ".png");
            } else if (s.startsWith("page:")) {
                return new JsonPrimitive(baseUrl() + "page/" + s.substring(5));
            }
        }
        return e;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "ok");
        o.add("data", d);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        return o;
    }

    /** ResponseMessage shape: {status, total, data:[{msg}]}. */
    private static JsonObject messages(List<String> texts, int total) {
        JsonArray a = new JsonArray();
        for (String t : texts) {
            JsonObject m = new JsonObject();
            m.addProperty("msg", t);
            a.add(m);
        }
        JsonObject o = ok(a);
        o.addProperty("total", total);
        return o;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static int number(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // -- placeholder pictures and pages

    /** A solid PNG, one colour per name; banners are wide, the start page tall, the rest square. */
    private byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            boolean wide = name.contains("banner") || name.startsWith("half_") || name.startsWith("ad_") || name.equals("festival");
            int w = wide ? 720 : name.equals("start_page") ? 540 : 300;
            int h = wide ? 280 : name.equals("start_page") ? 960 : 300;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[w * h];
            Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
            image.setRGB(0, 0, w, h, pixels, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            pictures.put(name, png);
        }
        return png;
    }

    /** A simple page: its name, or the goods' title and price for goods-<id>. */
    private String page(String name) {
        String title = name;
        String body = "";
        JsonObject g = name.startsWith("goods-") ? byId(name.substring(6)) : null;
        if (g != null) {
            title = g.get("title").getAsString();
            body = "<p>" + g.get("price_tag").getAsString() + " " + g.get("price").getAsString()
                    + " (" + g.get("coupon_value").getAsString() + " off)</p><img src=\"" + baseUrl() + "img/"
                    + g.get("pic").getAsString() + ".png\" width=\"300\">";
        }
        title = title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
