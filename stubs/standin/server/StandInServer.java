// Stand-in for the outside HTTP services the app calls, which cannot be reached here: the base API
// (ad switches), the realtime bus and subway service, the attractions and weather services, AMap's
// web API (bus lines, walking, weather), the holiday service, the almanac and the solar terms.
// One local server on the JDK's HTTP server; the app's clients reach it through the setting
// zscll.http.local, which keeps the original host in the Host header so the services are told
// apart. Every answer is computed from the request, the clock and the data files in
// /standin/data/ (transit.json: cities, bus lines and stops; cities.json: climate, attractions,
// subway; holidays.json; almanac.json: solar terms, day suits/avoids; config.json).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String PROPERTY = "zscll.http.local";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final Gson GSON = new Gson();
    private static final String[] STEMS = "甲乙丙丁戊己庚辛壬癸".split("");
    private static final String[] BRANCHES = "子丑寅卯辰巳午未申酉戌亥".split("");
    private static final String[] WINDS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private static HttpServer server;
    private static volatile String baseUrl;
    private static JsonArray transit;
    private static JsonObject cities, holidays, almanac, config;

    private StandInServer() {
    }

    /** Starts the server once on a free loopback port, sets zscll.http.local and returns its URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                transit = read("transit.json").getAsJsonObject().getAsJsonArray("cities");
                cities = read("cities.json").getAsJsonObject();
                holidays = read("holidays.json").getAsJsonObject();
                almanac = read("almanac.json").getAsJsonObject();
                config = read("config.json").getAsJsonObject();
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/", StandInServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "standin-http");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Stops the server; the setting stays, so the app's calls now fail to connect. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonElement read(String name) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/data/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        int status = 200;
        Object body;
        try {
            body = route(host + path, q);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            status = 404;
            body = "404 Not Found";
        }
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object route(String where, Map<String, String> q) {
        switch (where) {
            case "api.yujn.cn/api/chezhan.php": return stationBuses(q.get("city"), q.get("line"));
            case "api.yujn.cn/api/subway.php": return subway(q.get("msg"), q.get("count"));
            case "whyta.cn/api/tx/scenic": return scenic(q.get("city"), q.get("page"), q.get("num"));
            case "apis.kit9.cn/api/weather/api.php": return todayWeather(q.get("city"));
            case "apis.kit9.cn/api/fifteen_days_weather/api.php": return fifteenDays(q.get("city"));
            // AMap's web API refuses requests without a valid key parameter, answering status 0
            // and INVALID_USER_KEY; none of these AMap routes reads key, so they answer whatever
            // key is sent.
            case "restapi.amap.com/v3/weather/weatherInfo": return amapWeather(q.get("city"), "all".equals(q.get("extensions")));
            case "restapi.amap.com/v3/bus/linename": return amapLines(q, false);
            case "restapi.amap.com/v3/bus/lineid": return amapLines(q, true);
            case "restapi.amap.com/v3/direction/walking": return walking(q.get("origin"), q.get("destination"));
            case "timor.tech/api/holiday/year": return holidayYear(String.valueOf(today().getYear()));
            case "www.36jxs.com/api/Commonweal/almanac": return almanacDay(q.get("sun"));
            case "api.qqsuu.cn/api/dm-jieqi": return solarTerm(q.get("word"));
            case "203.0.113.10/api/app/config":
                return q.get("package") == null ? envelope(400, "缺少参数 package", null) : envelope(200, "ok", config());
            default:
                return where.startsWith("timor.tech/api/holiday/year/")
                        ? holidayYear(where.substring("timor.tech/api/holiday/year/".length())) : null;
        }
    }

    /** The app config: config.json, with the switches of the setting zscll.standin.config ("key=true,key=false") over it. */
    private static JsonObject config() {
        JsonObject c = config.deepCopy();
        String set = System.getProperty("zscll.standin.config");
        if (set != null) for (String kv : set.split(",")) c.addProperty(kv.split("=")[0], Boolean.parseBoolean(kv.split("=")[1]));
        return c;
    }

    // ---- cities and clock ----

    /** The stand-in's time of day: the setting zscll.standin.time ("HH:mm", today) when given, else now. */
    private static ZonedDateTime now() {
        String time = System.getProperty("zscll.standin.time");
        if (time == null) return ZonedDateTime.now(ZONE);
        return ZonedDateTime.of(LocalDate.now(ZONE), java.time.LocalTime.parse(time), ZONE);
    }

    private static LocalDate today() {
        return now().toLocalDate();
    }

    /** A transit city by name (with or without 市), adcode or citycode; null when unknown. */
    private static JsonObject city(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        String k = key.trim();
        for (JsonElement e : transit) {
            JsonObject c = e.getAsJsonObject();
            String name = s(c, "name");
            if (k.equals(name) || k.equals(name.replaceFirst("市$", "")) || k.equals(s(c, "adcode")) || k.equals(s(c, "citycode"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject extra(JsonObject city) {
        return cities.getAsJsonObject(s(city, "name"));
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    // ---- realtime buses at a stop (plain text, one 🚌 record per line and direction) ----

    private static String stationBuses(String cityName, String station) {
        JsonObject c = city(cityName);
        if (c == null || station == null || station.trim().isEmpty()) return "未查询到相关站点信息";
        String want = station.trim().replaceFirst("站$", "");
        ZonedDateTime now = now();
        int minute = now.getHour() * 60 + now.getMinute();
        StringBuilder out = new StringBuilder();
        for (JsonElement e : c.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonArray stops = line.getAsJsonArray("stops");
            int at = -1;
            for (int i = 0; i < stops.size() - 1; i++) {
                if (s(stops.get(i).getAsJsonObject(), "name").replaceFirst("站$", "").equals(want)) at = i;
            }
            if (at < 0) continue;
            if (out.length() == 0) out.append("【").append(station.trim()).append("】实时公交\n");
            out.append("🚌").append(s(line, "name")).append('\n')
                    .append("票价：").append(s(line, "price")).append("元\n")
                    .append("开往：").append(s(line, "end")).append('\n');
            // Buses leave the first stop every interval minutes from first to last departure and
            // take perStop minutes between stops (the line's length at 18 km/h).
            int first = minutes(s(line, "first")), last = minutes(s(line, "last"));
            int interval = Math.max(1, line.get("interval").getAsInt());
            int perStop = Math.max(1, (int) Math.round(line.get("length").getAsDouble() / (stops.size() - 1) / 18 * 60));
            for (int k = 0; first + k * interval <= last; k++) {
                int leave = first + k * interval, arrive = leave + at * perStop;
                if (arrive < minute) continue;
                int passed = minute > leave ? (minute - leave) / perStop : 0;
                out.append("车牌：").append(extra(c).get("plate").getAsString()).append('·')
                        .append(String.format("%05d", Math.floorMod((s(line, "id") + k).hashCode(), 100000))).append('\n')
                        .append("预计到站：").append(String.format("%02d:%02d", arrive / 60 % 24, arrive % 60)).append('\n')
                        .append("预计时间：⏱ - ").append(arrive - minute).append("分\n")
                        .append("剩余站数：").append(at - passed == 0 ? "即将到站" : (at - passed) + "站").append('\n');
                break;
            }
            out.append("====================\n");
        }
        return out.length() == 0 ? "未查询到相关站点信息" : out.toString();
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---- subway and attractions ----

    private static Object subway(String cityName, String count) {
        JsonObject c = city(cityName);
        if (c == null) return envelope(201, "暂无该城市地铁信息", null);
        List<Map<String, String>> lines = new ArrayList<>();
        for (JsonElement e : extra(c).getAsJsonArray("subway")) {
            if (count != null && lines.size() >= Integer.parseInt(count)) break;
            List<String> names = new ArrayList<>();
            e.getAsJsonObject().getAsJsonArray("stations").forEach(n -> names.add(n.getAsString()));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("line", e.getAsJsonObject().get("line").getAsString());
            m.put("site", String.join("→", names));
            lines.add(m);
        }
        Map<String, Object> m = envelope(200, "获取成功", lines);
        m.put("img", baseUrl + "/img/subway/" + s(c, "adcode") + ".png");
        return m;
    }

    private static Object scenic(String cityName, String page, String num) {
        JsonObject c = city(cityName);
        int size = num == null ? 10 : Integer.parseInt(num), from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray all = c == null ? new JsonArray() : extra(c).getAsJsonArray("attractions");
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("name", s(all.get(i).getAsJsonObject(), "name"));
            m.put("city", s(c, "name"));
            m.put("province", extra(c).get("province").getAsString());
            m.put("content", s(all.get(i).getAsJsonObject(), "content"));
            list.add(m);
        }
        if (list.isEmpty()) return envelope(250, "数据返回为空", null);
        Map<String, Object> m = envelope(200, "success", null);
        m.put("result", java.util.Collections.singletonMap("list", list));
        return m;
    }

    // ---- weather: each city's day follows its monthly normals and a hash of city and date ----

    /** sky, night sky, low, high, wind direction, humidity of a city on a day. */
    private static String[] day(JsonObject c, LocalDate d) {
        // Real weather services report forecasts; here a hash h of adcode and date picks each
        // value around the city's monthly normals: h = 123456 with normals 10 and 20 gives low 9,
        // high 19, wind 西北 and humidity 80.
        JsonObject x = extra(c);
        JsonArray skies = x.getAsJsonArray("skies");
        int h = Math.floorMod((s(c, "adcode") + d).hashCode(), 1000000), m = d.getMonthValue() - 1;
        int low = x.getAsJsonArray("low").get(m).getAsInt() + h % 5 - 2;
        int high = Math.max(low + 3, x.getAsJsonArray("high").get(m).getAsInt() + h / 5 % 5 - 2);
        return new String[]{skies.get(h % skies.size()).getAsString(), skies.get(h / 7 % skies.size()).getAsString(),
                String.valueOf(low), String.valueOf(high), WINDS[h / 35 % 8], String.valueOf(40 + h / 280 % 50)};
    }

    /**
     * Instead of a measured reading, the current temperature peaks at the high at 14:00 and falls
     * linearly to the low 10 hours either side: low 9 and high 19 at 09:00 give 14.
     */
    private static int tempNow(String[] day) {
        int low = Integer.parseInt(day[2]), high = Integer.parseInt(day[3]);
        return low + (int) Math.round((high - low) * Math.max(0, 1 - Math.abs(now().getHour() - 14) / 10.0));
    }

    private static Object todayWeather(String cityName) {
        JsonObject c = city(cityName);
        if (c == null) return envelope(201, "未找到该城市", null);
        String[] d = day(c, today());
        String name = s(c, "name").replaceFirst("市$", "");
        Map<String, String> w = new LinkedHashMap<>();
        w.put("weather", d[0]);
        w.put("temp", tempNow(d) + "°");
        w.put("string", name + " " + d[0] + " " + d[2] + "~" + d[3] + "℃");
        return envelope(200, "success", w);
    }

    private static Object fifteenDays(String cityName) {
        JsonObject c = city(cityName);
        if (c == null) return envelope(201, "未找到该城市", null);
        List<Map<String, String>> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LocalDate date = today().plusDays(i);
            String[] d = day(c, date);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("date", date.toString());
            m.put("weather", d[0]);
            m.put("low_temperature", d[2]);
            m.put("high_temperature", d[3]);
            days.add(m);
        }
        return envelope(200, "success", days);
    }

    private static Map<String, Object> amapOk(int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("count", String.valueOf(count));
        m.put("info", "OK");
        m.put("infocode", "10000");
        return m;
    }

    /**
     * AMap's live weather also carries province, city, adcode and reporttime, and each forecast
     * cast carries wind fields; this stub fills only the fields below, with windpower always ≤3.
     */
    private static Object amapWeather(String adcode, boolean all) {
        JsonObject c = city(adcode);
        Map<String, Object> m = amapOk(c == null ? 0 : 1);
        List<Map<String, Object>> items = new ArrayList<>();
        if (c != null) {
            Map<String, Object> item = new LinkedHashMap<>();
            if (all) {
                List<Map<String, String>> casts = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    LocalDate date = today().plusDays(i);
                    String[] d = day(c, date);
                    Map<String, String> cast = new LinkedHashMap<>();
                    cast.put("date", date.toString());
                    cast.put("week", String.valueOf(date.getDayOfWeek().getValue()));
                    cast.put("dayweather", d[0]);
                    cast.put("nightweather", d[1]);
                    cast.put("daytemp", d[3]);
                    cast.put("nighttemp", d[2]);
                    casts.add(cast);
                }
                item.put("casts", casts);
            } else {
                String[] d = day(c, today());
                item.put("weather", d[0]);
                item.put("temperature", String.valueOf(tempNow(d)));
                item.put("winddirection", d[4]);
                item.put("windpower", "≤3");
                item.put("humidity", d[5]);
            }
            items.add(item);
        }
        m.put(all ? "forecasts" : "lives", items);
        return m;
    }

    // ---- AMap web bus lines and walking ----

    private static Object amapLines(Map<String, String> q, boolean byId) {
        List<Map<String, Object>> found = new ArrayList<>();
        boolean all = "all".equals(q.get("extensions"));
        String key = byId ? q.get("id") : String.valueOf(q.get("keywords")).trim().replaceFirst("路$", "");
        for (JsonElement ce : transit) {
            JsonObject c = ce.getAsJsonObject();
            if (!byId && city(q.get("city")) != c) continue;
            for (JsonElement le : c.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                String name = s(l, "name");
                if (byId ? s(l, "id").equals(key) : !key.isEmpty() && name.contains(key)) {
                    found.add(amapLine(c, l.getAsJsonArray("stops"), s(l, "id"), s(l, "type"), name, l, all));
                }
            }
            if (!byId && key.contains("地铁") || !byId && key.contains("号线")) {
                int n = 0;
                for (JsonElement se : extra(c).getAsJsonArray("subway")) {
                    JsonObject sl = se.getAsJsonObject();
                    if (!key.contains("地铁") && !s(sl, "line").contains(key)) continue;
                    JsonArray stops = new JsonArray();
                    sl.getAsJsonArray("stations").forEach(st -> {
                        JsonObject stop = new JsonObject();
                        stop.addProperty("name", st.getAsString());
                        stops.add(stop);
                    });
                    found.add(amapLine(c, stops, s(c, "citycode") + "0" + (++n), "地铁", s(sl, "line"), null, all));
                }
            }
        }
        int offset = q.get("offset") == null ? 20 : Integer.parseInt(q.get("offset"));
        int from = (q.get("page") == null ? 0 : Integer.parseInt(q.get("page")) - 1) * offset;
        List<Map<String, Object>> page = found.subList(Math.min(found.size(), from), Math.min(found.size(), from + offset));
        Map<String, Object> m = amapOk(found.size());
        m.put("buslines", page);
        return m;
    }

    private static Map<String, Object> amapLine(JsonObject c, JsonArray stops, String id, String type, String name, JsonObject l, boolean all) {
        String start = s(stops.get(0).getAsJsonObject(), "name"), end = s(stops.get(stops.size() - 1).getAsJsonObject(), "name");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("name", name + "(" + start + "--" + end + ")");
        m.put("citycode", s(c, "citycode"));
        m.put("start_stop", start);
        m.put("end_stop", end);
        if (l != null) {
            m.put("start_time", s(l, "first").replace(":", ""));
            m.put("end_time", s(l, "last").replace(":", ""));
            m.put("distance", s(l, "length"));
            m.put("basic_price", s(l, "price"));
            m.put("total_price", s(l, "price"));
        }
        if (all) {
            List<String> points = new ArrayList<>();
            List<Map<String, String>> busStops = new ArrayList<>();
            for (int i = 0; i < stops.size(); i++) {
                JsonObject st = stops.get(i).getAsJsonObject();
                Map<String, String> stop = new LinkedHashMap<>();
                stop.put("id", s(st, "id"));
                stop.put("name", s(st, "name"));
                if (st.has("lon")) {
                    stop.put("location", s(st, "lon") + "," + s(st, "lat"));
                    points.add(stop.get("location"));
                }
                stop.put("sequence", String.valueOf(i + 1));
                busStops.add(stop);
            }
            m.put("polyline", String.join(";", points));
            m.put("busstops", busStops);
        }
        return m;
    }

    /**
     * AMap's walking route follows the road network and lists steps per path; this stub returns
     * one path with only distance and duration, the great-circle distance on a 6371 km sphere
     * lengthened by 1.25 at 1.2 m/s: 1000 m straight gives 1250 m and 1042 s.
     */
    private static Object walking(String origin, String destination) {
        double[] o = lonLat(origin), d = lonLat(destination);
        if (o == null || d == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", "0");
            m.put("info", "INVALID_PARAMS");
            m.put("infocode", "20000");
            return m;
        }
        double la1 = Math.toRadians(o[1]), la2 = Math.toRadians(d[1]);
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(d[0] - o[0]) / 2), 2);
        // Streets are not straight: the walk is taken as a quarter longer than the great circle.
        long meters = Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)) * 1.25), seconds = Math.round(meters / 1.2);
        Map<String, Object> path = new LinkedHashMap<>();
        path.put("distance", String.valueOf(meters));
        path.put("duration", String.valueOf(seconds));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("paths", java.util.Collections.singletonList(path));
        Map<String, Object> m = amapOk(1);
        m.put("route", route);
        return m;
    }

    private static double[] lonLat(String text) {
        try {
            String[] p = text.split(",");
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- holidays, almanac and solar terms ----

    private static Object holidayYear(String year) {
        if (!year.matches("\\d{4}")) return envelope(-1, "参数错误", null);
        Map<String, Map<String, Object>> days = new TreeMap<>();
        JsonArray list = holidays.has(year) ? holidays.getAsJsonArray(year) : new JsonArray();
        for (JsonElement e : list) {
            JsonObject h = e.getAsJsonObject();
            String name = s(h, "name"), firstDay = h.getAsJsonArray("days").get(0).getAsString();
            h.getAsJsonArray("days").forEach(d -> days.put(d.getAsString(), holiday(true, name, year + "-" + d.getAsString())));
            if (h.has("work")) {
                h.getAsJsonArray("work").forEach(d -> days.put(d.getAsString(), holiday(false,
                        name + (d.getAsString().compareTo(firstDay) < 0 ? "前补班" : "后补班"), year + "-" + d.getAsString())));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("holiday", days);
        return m;
    }

    private static Map<String, Object> holiday(boolean off, String name, String date) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("holiday", off);
        m.put("name", name);
        m.put("date", date);
        return m;
    }

    private static Object almanacDay(String sun) {
        LocalDate date;
        try {
            String[] p = sun.split("-");
            date = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return envelope(400, "日期格式错误", null);
        }
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
        // The month's branch follows the sun (寅 from 立春), its stem the stem of the year that
        // begins at 立春.
        int monthIndex = (int) (((sunLongitude(date.atTime(12, 0)) - 315 + 360) % 360) / 30);
        int solarStem = Math.floorMod(date.getYear() - (monthIndex >= 10 && date.getMonthValue() <= 2 ? 1 : 0) - 4, 10);
        int dayIndex = (int) Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(1949, 10, 1), date), 60L);
        Map<String, String> d = new LinkedHashMap<>();
        d.put("lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        d.put("ganzhi", lunar.getYearInGanZhi() + "年 "
                + STEMS[(solarStem % 5 * 2 + 2 + monthIndex) % 10] + BRANCHES[(monthIndex + 2) % 12] + "月 "
                + STEMS[dayIndex % 10] + BRANCHES[dayIndex % 12] + "日");
        d.put("zodiac", lunar.getYearShengXiao());
        d.put("yi", almanac.getAsJsonArray("yi").get(dayIndex % 12).getAsString());
        d.put("ji", almanac.getAsJsonArray("ji").get(dayIndex % 12).getAsString());
        return envelope(200, "success", d);
    }

    private static Object solarTerm(String word) {
        JsonArray all = almanac.getAsJsonArray("terms");
        for (int i = 0; i < all.size(); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            if (!s(t, "name").equals(word)) continue;
            LocalDateTime at = terms(today().getYear())[i];
            Map<String, String> d = new LinkedHashMap<>();
            d.put("name", s(t, "name"));
            d.put("nameimg", baseUrl + "/img/jieqi/" + (i + 1) + ".png");
            d.put("day", at.toLocalDate().toString());
            d.put("date", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            for (String key : new String[]{"yuanyin", "shiju", "jieshao", "xishu", "meishi", "yiji"}) d.put(key, s(t, key));
            return envelope(200, "success", d);
        }
        return envelope(201, "未找到该节气", null);
    }

    /** The sun's apparent ecliptic longitude in degrees at a Beijing time (low-precision formula). */
    private static double sunLongitude(LocalDateTime beijing) {
        double jd = beijing.atZone(ZONE).toInstant().toEpochMilli() / 86400000.0 + 2440587.5, t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m) + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        return ((l0 + c - 0.00569 - 0.00478 * Math.sin(omega)) % 360 + 360) % 360;
    }

    /** The moments (Beijing time) of the 24 terms of a year, in the order of almanac.json (立春 first). */
    private static LocalDateTime[] terms(int year) {
        LocalDateTime[] out = new LocalDateTime[24];
        for (LocalDateTime t = LocalDate.of(year, 1, 1).atStartOfDay(); t.getYear() == year; t = t.plusDays(1)) {
            double a = sunLongitude(t), b = sunLongitude(t.plusDays(1));
            if ((int) (a / 15) == (int) (b / 15)) continue;
            double boundary = (int) (b / 15) * 15;
            LocalDateTime lo = t, hi = t.plusDays(1);
            while (ChronoUnit.SECONDS.between(lo, hi) > 1) {
                LocalDateTime mid = lo.plusSeconds(ChronoUnit.SECONDS.between(lo, hi) / 2);
                double x = sunLongitude(mid);
                if (boundary == 0 ? x < 180 : x >= boundary) hi = mid; else lo = mid;
            }
            out[(int) ((boundary - 315 + 360) % 360 / 15)] = hi.withNano(0);
        }
        return out;
    }
}
