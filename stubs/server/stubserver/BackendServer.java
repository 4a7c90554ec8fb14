/*
 * Stand-in for the portal app's backend, the server behind assets/data.json interfaceUrl and
 * contentInterfaceUrl (http://localhost:18080/portal), which can't be had. A JDK HTTP server on
 * 127.0.0.1:18080 with its data in memory, seeded from stubserver/seed.json (class path resource).
 * It answers the app's POST requests (form fields p = JSON of string values, debug = true) with
 * {"errorCode":..,"data":..}, keeps what the app sends (users and their sessions, topics, replies,
 * feedback, error logs, click counts) and serves by GET the news pages, solid-colour PNG pictures,
 * uploaded images and the update APK. Started in-process by the tests and the app's launcher:
 * BackendServer.start() (once per JVM; returns the running instance) and BackendServer.stop().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    public static final int PORT = 18080;
    public static final String PORTAL = "http://localhost:" + PORT + "/portal";
    /** How long a login token stays valid. */
    public static final long SESSION_MS = 7L * 24 * 3600 * 1000;
    private static final int[] COLOURS = {0x3F7FBF, 0xBF5F3F, 0x4FA35F, 0xC9A227, 0x8E5FBF, 0x3FA9A9, 0xBF3F7F, 0x6F7F8F};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    private static BackendServer running;
    /**
     * A JVM-wide slot: each running copy of this class, whichever class loader (such as a Robolectric
     * sandbox) loaded it, hangs a handler here whose close() stops it, so a later copy frees the port.
     */
    private static final Logger SLOT = Logger.getLogger("stubserver.running");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Handler slotEntry;
    /** The ad SDK's server (/qyadms), with the view and click reports it was sent. */
    public final AdServer ads = new AdServer();

    private final List<Map<String, Object>> bottomMenus, homeMenus, news, adverts, users, topics, replies;
    private final Map<String, Object> subMenus, company, appInfo, version;
    private final List<Map<String, Object>> feedback = new ArrayList<>(), errorLogs = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    /** tokenId → {userId, loginTime, expireTime}. */
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>(), pictures = new HashMap<>();

    public static synchronized BackendServer start() {
        if (running == null) {
            for (Handler other : SLOT.getHandlers()) {
                SLOT.removeHandler(other);
                other.close();
            }
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            SLOT.addHandler(running.slotEntry);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            SLOT.removeHandler(running.slotEntry);
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    @SuppressWarnings("unchecked")
    private BackendServer() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            seed = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), UTF_8));
        }
        bottomMenus = (List<Map<String, Object>>) seed.get("bottomMenus");
        homeMenus = (List<Map<String, Object>>) seed.get("homeMenus");
        subMenus = (Map<String, Object>) seed.get("subMenus");
        news = (List<Map<String, Object>>) seed.get("news");
        adverts = (List<Map<String, Object>>) seed.get("adverts");
        company = (Map<String, Object>) seed.get("company");
        appInfo = (Map<String, Object>) seed.get("appInfo");
        version = (Map<String, Object>) seed.get("version");
        users = (List<Map<String, Object>>) seed.get("users");
        topics = (List<Map<String, Object>>) seed.get("topics");
        replies = (List<Map<String, Object>>) seed.get("replies");

        List<Map<String, Object>> menus = new ArrayList<>(homeMenus);
        subMenus.values().forEach(l -> menus.addAll((List<Map<String, Object>>) l));
        menus.forEach(m -> m.putIfAbsent("picUrl", PORTAL + "/img/menu" + m.get("id") + ".png"));
        for (Map<String, Object> n : news) {
            String page = PORTAL + "/news/" + n.get("id") + ".html";
            n.putIfAbsent("picUrl", PORTAL + "/img/news" + n.get("id") + ".png");
            n.putIfAbsent("description", page);
            n.putIfAbsent("shareUrl", page);
            n.putIfAbsent("lastUpdated", n.get("dateCreated"));
            for (String k : new String[] {"sortTop", "clickCount", "haveVideo"}) n.putIfAbsent(k, 0L);
        }
        for (Map<String, Object> a : adverts) {
            a.putIfAbsent("picUrl", PORTAL + "/img/ad" + a.get("id") + ".png");
            a.putIfAbsent("clickCount", 0L);
        }
        users.forEach(u -> u.putIfAbsent("iconUrl", PORTAL + "/img/user" + u.get("id") + ".png"));
        for (Map<String, Object> t : topics) {
            t.putIfAbsent("fwCount", 0L);
            t.put("replyCount", replies.stream().filter(r -> num(r.get("topicId")) == num(t.get("id"))).count());
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/portal", this::portal);
        // The weather and train web services and the ad SDK's server, each in its own file.
        http.createContext("/ws", new WebServices());
        http.createContext("/qyadms", ads);
        http.start();
        slotEntry = new Handler() {
            @Override public void publish(LogRecord record) { }
            @Override public void flush() { }
            @Override public void close() { BackendServer.stop(); }
        };
    }

    // ---- what tests may read or set ----------------------------------------------------------------

    /** Feedback forms (SUBMIT_FORM), each the request's p: title, content, email, phone, cid, appid. */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }

    /** Crash reports (EXCEPTION_FEEDBACK), each the request's p: errorMessage, errorLog, model, ... */
    public synchronized List<Map<String, Object>> errorLogs() { return new ArrayList<>(errorLogs); }

    /** Users: id, username, password (MD5 hex), nickName, email, mobileNumber, iconUrl. */
    public synchronized List<Map<String, Object>> users() { return new ArrayList<>(users); }

    /** Topics: id, userId, content, picUrl (if any), dateCreated (ms), fwCount, replyCount. */
    public synchronized List<Map<String, Object>> topics() { return new ArrayList<>(topics); }

    /** Replies: id, topicId, userId, content, dateCreated (ms). */
    public synchronized List<Map<String, Object>> replies() { return new ArrayList<>(replies); }

    /** Paths (below /portal) of every POST received, in order, e.g. "/discuss/userLogOut". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    public synchronized long newsClickCount(long newsId) { return num(find(news, newsId).get("clickCount")); }

    public synchronized long advertClickCount(long advertId) { return num(find(adverts, advertId).get("clickCount")); }

    /** Publishes a new version: CONFIG then reports it (and its APK) to clients on an older one. */
    public synchronized void publish(String newVersion) {
        version.put("newVersion", newVersion);
        version.put("downloadUrl", PORTAL + "/download/portal-" + newVersion + ".apk");
        appInfo.put("downloadUrl", version.get("downloadUrl"));
    }

    /** Lets every login token run out, as if SESSION_MS had passed. */
    public synchronized void expireSessions() {
        sessions.values().forEach(s -> s.put("expireTime", System.currentTimeMillis() - 1));
    }

    // ---- HTTP ----------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private void portal(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/portal".length());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            Map<String, Object> p = form.containsKey("p") ? (Map<String, Object>) Json.parse(form.get("p")) : new HashMap<>();
            String reply;
            synchronized (this) {
                requests.add(path);
                Map<String, Object> answer = answer(path, p);
                reply = answer == null ? null : Json.write(answer);
            }
            if (reply == null) send(ex, 404, "text/plain; charset=UTF-8", ("no such request: " + path).getBytes(UTF_8));
            else send(ex, 200, "application/json; charset=UTF-8", reply.getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private Map<String, Object> answer(String path, Map<String, Object> p) {
        long now = System.currentTimeMillis();
        Map<String, Object> user, topic;
        switch (path) {
            case "/checkUpdate": {
                // The app sends no version: the seed says which one clients run.
                return ok(map("hasNewVersion", compareVersions((String) version.get("clientVersion"), (String) version.get("newVersion")) < 0,
                        "newVersion", version.get("newVersion"), "downloadUrl", version.get("downloadUrl")));
            }
            case "/appInfo":
                return ok(appInfo);
            case "/companyInfo":
                return okText(company);
            case "/ptlMenu/getMainMenu":
                return ok(bottomMenus);
            case "/home":
                return ok(map("menus", homeMenus, "news", homeMenus.isEmpty() ? List.of()
                        : page(newsOf(num(homeMenus.get(0).get("id"))), 0, 20).get("result")));
            case "/ptlNewsAd/list":
                return ok(adverts);
            case "/ptlMenu/list": {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> subs = (List<Map<String, Object>>) subMenus.getOrDefault(str(p, "menuId"), List.of());
                Map<String, Object> page = page(subs, 0, subs.size());
                page.put("menuId", str(p, "menuId"));
                return ok(page);
            }
            case "/ptlNews/listByPage": {
                Map<String, Object> page = page(newsOf(num(p.get("menuId"))), p);
                page.put("menuId", str(p, "menuId"));
                return okText(page);
            }
            case "/ptlNews/detail": {
                Map<String, Object> n = find(news, p.get("id"));
                return n == null ? fail(1, "") : ok(n);
            }
            case "/ptlNews/search": {
                String q = str(p, "query").trim().toLowerCase(Locale.ROOT);
                List<Map<String, Object>> found = q.isEmpty() ? List.of() : sorted(news.stream()
                        .filter(n -> (str(n, "name") + "\n" + str(n, "summary")).toLowerCase(Locale.ROOT).contains(q)));
                return okText(page(found, p));
            }
            case "/ptlNews/updateClickCount":
                addClicks(p.get("news"), news);
                return ok("success");
            case "/ptlNewsAd/updateClickCount":
                addClicks(p.get("newsAds"), adverts);
                return ok("success");
            case "/discuss/userLogin":
                user = users.stream().filter(u -> str(u, "username").equals(str(p, "username"))).findFirst().orElse(null);
                if (user == null || !str(user, "password").equalsIgnoreCase(str(p, "password"))) return fail(100002, "用户名或密码错误");
                return ok(login(user));
            case "/discuss/userRegist": {
                String name = str(p, "username");
                if (name.isEmpty() || str(p, "password").isEmpty()) return fail(1, "用户名和密码不能为空");
                if (users.stream().anyMatch(u -> str(u, "username").equals(name))) return fail(100003, "该用户名已被注册");
                long id = nextId(users);
                user = map("id", id, "username", name, "password", str(p, "password").toLowerCase(Locale.ROOT),
                        "nickName", str(p, "nickName").isEmpty() ? name : str(p, "nickName"),
                        "email", str(p, "email"), "mobileNumber", str(p, "mobileNumber"),
                        "iconUrl", p.containsKey("icon") ? upload(str(p, "icon")) : PORTAL + "/img/user" + id + ".png");
                users.add(user);
                return ok(login(user));
            }
            case "/discuss/userLogOut":
                sessions.remove(str(p, "tokenId"));
                return ok("success");
            case "/discuss/userInfo":
                if ((user = sessionUser(p)) == null) return expired();
                return ok(map("username", user.get("username"), "nickName", user.get("nickName"), "email", user.get("email"),
                        "mobileNumber", user.get("mobileNumber"), "iconUrl", user.get("iconUrl")));
            case "/discuss/userUpdate":
                if ((user = sessionUser(p)) == null) return expired();
                if (!str(p, "password").isEmpty()) user.put("password", str(p, "password").toLowerCase(Locale.ROOT));
                for (String k : new String[] {"nickName", "email", "mobileNumber"}) if (p.containsKey(k)) user.put(k, str(p, k));
                if (p.containsKey("icon")) user.put("iconUrl", upload(str(p, "icon")));
                return ok("success");
            case "/discuss/topicList":
                return okText(page(newestFirst(topics).stream().map(this::topicJson).collect(Collectors.toList()), p));
            case "/discuss/topicDetail":
                topic = find(topics, p.get("id"));
                return topic == null ? fail(1, "") : okText(topicJson(topic));
            case "/discuss/replyList":
                return okText(page(newestFirst(replies).stream().filter(r -> num(r.get("topicId")) == num(p.get("replyTopicId")))
                        .map(this::replyJson).collect(Collectors.toList()), p));
            case "/discuss/replyTopic":
                if ((user = sessionUser(p)) == null) return expired();
                if ((topic = find(topics, p.get("replyTopicId"))) == null) return fail(1, "该话题不存在");
                replies.add(map("id", nextId(replies), "topicId", topic.get("id"), "userId", user.get("id"),
                        "content", str(p, "content"), "dateCreated", now));
                topic.put("replyCount", num(topic.get("replyCount")) + 1);
                return ok("success");
            case "/discuss/forwardTopic":
                if (sessionUser(p) == null) return expired();
                if ((topic = find(topics, p.get("fwTopicId"))) == null) return fail(1, "该话题不存在");
                topic.put("fwCount", num(topic.get("fwCount")) + 1);
                return ok("success");
            case "/discuss/postTopic":
                if ((user = sessionUser(p)) == null) return expired();
                topics.add(map("id", nextId(topics), "userId", user.get("id"), "content", str(p, "content"),
                        "picUrl", p.containsKey("image") ? upload(str(p, "image")) : null, "dateCreated", now, "fwCount", 0L, "replyCount", 0L));
                return ok("success");
            case "/account/saveReview":
                feedback.add(p);
                return ok("success");
            case "/errorLog":
                errorLogs.add(p);
                return ok("success");
            default:
                return null;
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] body = null;
        String type = "image/png";
        synchronized (this) {
            Map<String, Object> n;
            if (path.matches("/img/[\\w.-]+\\.png")) {
                body = pictures.computeIfAbsent(path, BackendServer::picture);
            } else if (path.startsWith("/upload/")) {
                body = uploads.get(path.substring("/upload/".length()));
            } else if (path.matches("/download/[\\w.-]+\\.apk")) {
                type = "application/vnd.android.package-archive";
                body = ("stand-in APK " + path.substring("/download/".length())).getBytes(UTF_8);
            } else if (path.matches("/news/\\d+\\.html") && (n = find(news, path.replaceAll("\\D", ""))) != null) {
                type = "text/html; charset=UTF-8";
                String phone = str(company, "contactPhone");
                body = ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + html(str(n, "name")) + "</title></head><body>"
                        + "<h3>" + html(str(n, "name")) + "</h3><p>" + html(str(n, "summary")) + "</p>"
                        + "<p><img src=\"" + n.get("picUrl") + "\" width=\"100%\"/></p>"
                        + "<p>咨询电话：<a href=\"tel:" + phone + "\">" + phone + "</a></p></body></html>").getBytes(UTF_8);
            }
        }
        if (body == null) send(ex, 404, "text/plain; charset=UTF-8", ("not found: " + path).getBytes(UTF_8));
        else send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain 240x160 PNG of one colour, chosen by the picture's name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[240 * 160];
        Arrays.fill(pixels, COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)]);
        img.setRGB(0, 0, 240, 160, pixels, 0, 240);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers -------------------------------------------------------------------------------------

    private static Map<String, Object> ok(Object data) {
        return map("errorCode", 0, "data", data);
    }

    /** For the replies whose data the app parses from its text: data is sent as the JSON text in a string. */
    private static Map<String, Object> okText(Object data) {
        return ok(Json.write(data));
    }

    private static Map<String, Object> fail(int code, String message) {
        return map("errorCode", code, "data", message);
    }

    private static Map<String, Object> expired() {
        return fail(100001, "登录已过期，请重新登录");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String s = o == null ? "" : o.toString().trim();
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, Object id) {
        long wanted = num(id);
        return items.stream().filter(m -> num(m.get("id")) == wanted).findFirst().orElse(null);
    }

    private static long nextId(List<Map<String, Object>> items) {
        return items.stream().mapToLong(m -> num(m.get("id"))).max().orElse(0) + 1;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> items) {
        List<Map<String, Object>> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("id"))).reversed());
        return copy;
    }

    /** Pinned (sortTop) news first, then the newest. */
    private static List<Map<String, Object>> sorted(java.util.stream.Stream<Map<String, Object>> items) {
        return items.sorted(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("sortTop")))
                .thenComparingLong(m -> num(m.get("dateCreated"))).reversed()).collect(Collectors.toList());
    }

    private List<Map<String, Object>> newsOf(long menuId) {
        return sorted(news.stream().filter(n -> num(n.get("menuId")) == menuId));
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, Map<String, Object> p) {
        long max = num(p.get("max"));
        return page(items, (int) num(p.get("offset")), max > 0 ? (int) max : 20);
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, int offset, int max) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return map("offset", offset, "max", max, "total", items.size(),
                "result", new ArrayList<>(items.subList(from, Math.min(from + max, items.size()))));
    }

    @SuppressWarnings("unchecked")
    private static void addClicks(Object counts, List<Map<String, Object>> items) {
        if (!(counts instanceof List)) return; // the app sends the string "[]" when there is nothing to count
        for (Map<String, Object> c : (List<Map<String, Object>>) counts) {
            Map<String, Object> item = find(items, c.get("id"));
            if (item != null) item.put("clickCount", num(item.get("clickCount")) + num(c.get("count")));
        }
    }

    private Map<String, Object> login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        sessions.put(token, map("userId", user.get("id"), "loginTime", now, "expireTime", now + SESSION_MS));
        return map("tokenId", token, "loginTime", now, "expireTime", now + SESSION_MS, "user", userRef(user.get("id")));
    }

    /** The user of the request's tokenId, or null when it is missing, unknown or expired. */
    private Map<String, Object> sessionUser(Map<String, Object> p) {
        Map<String, Object> s = sessions.get(str(p, "tokenId"));
        return s == null || num(s.get("expireTime")) <= System.currentTimeMillis() ? null : find(users, s.get("userId"));
    }

    private Map<String, Object> userRef(Object userId) {
        Map<String, Object> u = find(users, userId);
        return map("id", u.get("id"), "nickName", u.get("nickName"), "iconUrl", u.get("iconUrl"));
    }

    private Map<String, Object> topicJson(Map<String, Object> t) {
        String date = DATE.format(Instant.ofEpochMilli(num(t.get("dateCreated"))));
        return map("id", t.get("id"), "content", t.get("content"), "picUrl", str(t, "picUrl"), "dateCreated", date,
                "lastUpdated", date, "fwCount", t.get("fwCount"), "replyCount", t.get("replyCount"), "from", "Android",
                "user", userRef(t.get("userId")));
    }

    private Map<String, Object> replyJson(Map<String, Object> r) {
        return map("id", r.get("id"), "content", r.get("content"), "picUrl", "", "dateCreated", r.get("dateCreated"),
                "lastUpdated", r.get("dateCreated"), "fwCount", 0, "replyCount", 0, "from", "Android",
                "user", userRef(r.get("userId")));
    }

    /** Stores an uploaded Base64 image (the app's has a line break every 76 characters) and returns its URL. */
    private String upload(String base64) {
        String name = "u" + (uploads.size() + 1) + ".png";
        uploads.put(name, Base64.getMimeDecoder().decode(base64));
        return PORTAL + "/upload/" + name;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            String u = k < x.length ? x[k].replaceAll("\\D", "") : "", v = k < y.length ? y[k].replaceAll("\\D", "") : "";
            int d = Long.compare(u.isEmpty() ? 0 : Long.parseLong(u), v.isEmpty() ? 0 : Long.parseLong(v));
            if (d != 0) return d;
        }
        return 0;
    }
}
