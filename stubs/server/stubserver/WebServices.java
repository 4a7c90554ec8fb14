/*
 * Part of the backend stand-in (see BackendServer): the outside web services at the app's
 * webserviceUrl (http://localhost:18080/ws), which can't be had. Seeded from stubserver/tools.json.
 *  GET /ws/weather?theCityName=C  -> <ArrayOfString>: the city, then five strings a day for five days
 *      from today (date "M月d日星期X", temperature, wind, day icon number, night icon number); an
 *      unknown city gives an empty list.
 *  GET /ws/train?trainCode=T  or  ?fromStation=A&toStation=B  -> <DataSet> of <TimeTable> rows
 *      (TrainCode, FirstStation, LastStation, StartStation, StartTime, ArriveStation, ArriveTime, KM,
 *      UseDate = travel time h:mm). A station matches every station whose name starts with it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class WebServices implements HttpHandler {
    private final Map<String, List<List<String>>> weather;
    private final List<Map<String, Object>> trains;

    @SuppressWarnings("unchecked")
    WebServices() {
        Map<String, Object> seed = seed();
        weather = (Map<String, List<List<String>>>) seed.get("weather");
        trains = (List<Map<String, Object>>) seed.get("trains");
    }

    /** stubserver/tools.json, the seed of the tools area's stand-ins. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seed() {
        try (InputStream in = WebServices.class.getClassLoader().getResourceAsStream("stubserver/tools.json")) {
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex);
        if (path.equals("/ws/weather")) {
            send(ex, 200, "text/xml; charset=utf-8", weather(q.getOrDefault("theCityName", "").trim()));
        } else if (path.equals("/ws/train")) {
            send(ex, 200, "text/xml; charset=utf-8", q.containsKey("trainCode") ? byCode(q.get("trainCode").trim())
                    : byStations(q.getOrDefault("fromStation", "").trim(), q.getOrDefault("toStation", "").trim()));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
        }
    }

    private String weather(String city) {
        if (city.endsWith("市")) city = city.substring(0, city.length() - 1);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ArrayOfString>");
        List<List<String>> days = weather.get(city);
        if (days != null) {
            item(xml, city);
            LocalDate date = LocalDate.now();
            for (List<String> day : days) {
                item(xml, date.getMonthValue() + "月" + date.getDayOfMonth() + "日" + date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
                day.forEach(s -> item(xml, s));
                date = date.plusDays(1);
            }
        }
        return xml.append("</ArrayOfString>").toString();
    }

    private static void item(StringBuilder xml, String text) {
        xml.append("<string>").append(escape(text)).append("</string>");
    }

    @SuppressWarnings("unchecked")
    private String byCode(String code) {
        StringBuilder xml = dataSet();
        for (Map<String, Object> train : trains) {
            List<List<Object>> stops = (List<List<Object>>) train.get("stops");
            if (train.get("code").toString().equalsIgnoreCase(code)) row(xml, train, 0, stops.size() - 1);
        }
        return xml.append("</DataSet>").toString();
    }

    @SuppressWarnings("unchecked")
    private String byStations(String from, String to) {
        StringBuilder xml = dataSet();
        for (Map<String, Object> train : trains) {
            List<List<Object>> stops = (List<List<Object>>) train.get("stops");
            for (int i = 0; i < stops.size(); i++) {
                for (int j = i + 1; j < stops.size(); j++) {
                    if (!from.isEmpty() && !to.isEmpty() && stops.get(i).get(0).toString().startsWith(from)
                            && stops.get(j).get(0).toString().startsWith(to)) row(xml, train, i, j);
                }
            }
        }
        return xml.append("</DataSet>").toString();
    }

    private static StringBuilder dataSet() {
        return new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<DataSet>");
    }

    /** The row of the train from stop i to stop j. */
    @SuppressWarnings("unchecked")
    private static void row(StringBuilder xml, Map<String, Object> train, int i, int j) {
        List<List<Object>> stops = (List<List<Object>>) train.get("stops");
        int minutes = 0;
        for (int k = i; k < j; k++) {
            int step = minutes(stops.get(k + 1).get(1)) - minutes(stops.get(k).get(1));
            minutes += step < 0 ? step + 24 * 60 : step;
        }
        long km = ((Number) stops.get(j).get(2)).longValue() - ((Number) stops.get(i).get(2)).longValue();
        xml.append("<TimeTable>");
        field(xml, "TrainCode", train.get("code"));
        field(xml, "FirstStation", stops.get(0).get(0));
        field(xml, "LastStation", stops.get(stops.size() - 1).get(0));
        field(xml, "StartStation", stops.get(i).get(0));
        field(xml, "StartTime", stops.get(i).get(1));
        field(xml, "ArriveStation", stops.get(j).get(0));
        field(xml, "ArriveTime", stops.get(j).get(1));
        field(xml, "KM", km);
        field(xml, "UseDate", minutes / 60 + ":" + String.format("%02d", minutes % 60));
        xml.append("</TimeTable>");
    }

    private static int minutes(Object hhmm) {
        String[] p = hhmm.toString().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static void field(StringBuilder xml, String name, Object value) {
        xml.append('<').append(name).append('>').append(escape(String.valueOf(value))).append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
