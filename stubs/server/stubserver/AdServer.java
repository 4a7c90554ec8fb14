/*
 * Part of the backend stand-in (see BackendServer): the dorvabex ad SDK's ad server at
 * Glob.ADVERTISEMENT_URL (http://localhost:18080/qyadms), which can't be had. Seeded from
 * stubserver/tools.json (the app ids allowed to show ads, and the ads). All GET, replies JSON:
 *  /qyadms/getappstatus?appid=..        -> {"status":1} for an allowed app id, else {"status":0}
 *  /qyadms/ads?appid=..&max=..&offset=.. -> array of up to max ads from offset (empty for other apps,
 *                                           or for all while emptyPages is set)
 *  /qyadms/viewad, /qyadms/clickad ?appid=..&aid=..&deviceid=.. -> {"status":1}, kept as a report
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdServer implements HttpHandler {
    private final List<Object> apps;
    private final List<Object> ads;
    private final List<Map<String, String>> views = new ArrayList<>(), clicks = new ArrayList<>();
    private boolean empty;
    private int pages;

    @SuppressWarnings("unchecked")
    AdServer() {
        Map<String, Object> seed = WebServices.seed();
        apps = (List<Object>) seed.get("apps");
        ads = (List<Object>) seed.get("ads");
    }

    /** Impression reports, each the request's appid, aid, deviceid. */
    public synchronized List<Map<String, String>> views() { return new ArrayList<>(views); }

    /** Click reports, each the request's appid, aid, deviceid. */
    public synchronized List<Map<String, String>> clicks() { return new ArrayList<>(clicks); }

    /** Page requests (/ads) received. */
    public synchronized int pages() { return pages; }

    /** While set, every page is empty, as on a server that has no ads. */
    public synchronized void emptyPages(boolean set) { empty = set; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/qyadms".length());
        Map<String, String> q = WebServices.query(ex);
        boolean allowed = apps.contains(q.getOrDefault("appid", ""));
        String reply;
        synchronized (this) {
            switch (path) {
                case "/getappstatus":
                    reply = "{\"status\":" + (allowed ? 1 : 0) + "}";
                    break;
                case "/ads":
                    pages++;
                    int offset = Math.max(0, number(q.get("offset"), 0)), max = number(q.get("max"), 10);
                    List<Object> page = allowed && !empty ? ads.subList(Math.min(offset, ads.size()), Math.min(offset + Math.max(max, 0), ads.size())) : List.of();
                    reply = Json.write(page);
                    break;
                case "/viewad":
                case "/clickad":
                    (path.equals("/viewad") ? views : clicks).add(Map.of("appid", q.getOrDefault("appid", ""),
                            "aid", q.getOrDefault("aid", ""), "deviceid", q.getOrDefault("deviceid", "")));
                    reply = "{\"status\":1}";
                    break;
                default:
                    WebServices.send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
                    return;
            }
        }
        WebServices.send(ex, 200, "application/json; charset=utf-8", reply);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
