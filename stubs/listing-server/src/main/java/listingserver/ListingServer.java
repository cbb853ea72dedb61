// Stand-in for the app's backend (Api.kt's endpoints and the complaint-reason list): a small HTTP server over listings.json.
package listingserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers every request from the data file: area (exact point, bounding box, polygon), filter keys
 * (X_min/X_max bounds, equality, lists, 0 = no filter; an absent bargain is buying, an absent category flats),
 * sort, pages, map places and clusters by zoom, bookmarks per device ("did" header), card blocks, ads near a
 * point and complaints.
 */
public final class ListingServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d+)]");
    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList("limit", "page", "sort", "lat", "lng", "zoom", "api_type"));
    private static final String[] CATEGORIES = {"", "Квартиры", "Дома", "Участки", "Коммерческая", "Гаражи", "Элитная",
            "Комнаты", "Квартиры посуточно", "Дома посуточно", "Койко-места"};

    private final HttpServer http;
    private final String url;
    private final byte[] png;
    private final List<JsonObject> listings = new ArrayList<>();
    private final Map<Long, JsonObject> byId = new HashMap<>();
    private final Set<String> fields = new HashSet<>();
    private final JsonObject data;
    private final List<Map<String, String>> complaints = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, Set<Long>> bookmarks = new ConcurrentHashMap<>();
    private final Map<Long, Integer> looks = new ConcurrentHashMap<>();
    private final AtomicLong requestId = new AtomicLong();

    private ListingServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(resource("listings.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        png = readAll(resource("photo.png"));
        for (JsonElement e : data.getAsJsonArray("listings")) {
            JsonObject it = e.getAsJsonObject();
            // Values the app filters by but the file does not repeat
            if (num(it, "square") != null) it.addProperty("price_square", perUnit(it));
            it.addProperty("photo", it.get("images").getAsInt() > 0 ? 1 : 0);
            it.addProperty("individual", "owner".equals(it.getAsJsonObject("seller").get("type").getAsString()) ? 1 : 0);
            listings.add(it);
            byId.put(it.get("id").getAsLong(), it);
            fields.addAll(it.keySet());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "listing-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        url = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server on the given port; 0 picks a free one. */
    public static ListingServer start(int port) {
        try {
            return new ListingServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    /** Every complaint received so far: item_id, type_id and text. */
    public List<Map<String, String>> complaints() {
        synchronized (complaints) {
            return new ArrayList<>(complaints);
        }
    }

    /** The ids bookmarked by the device that sent this "did" header. */
    public Set<Long> bookmarks(String deviceId) {
        Set<Long> set = bookmarks.get(deviceId);
        return set == null ? Collections.<Long>emptySet() : new HashSet<>(set);
    }

    public static void main(String[] args) {
        ListingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---- HTTP ----

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                body = png;
                type = "image/png";
            } else {
                body = GSON.toJson(route("/" + path.replaceAll("^/+|/+$", ""), p, ex.getRequestHeaders().getFirst("did"))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            body = ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | NullPointerException e) {
            code = 400;
            body = "{\"status\":400}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String path, Map<String, String> p, String did) {
        String[] seg = path.substring(1).split("/");
        if (path.equals("/v5/objects/list")) return searchList(p);
        if (path.equals("/v2/search_items")) return mapObjects(p);
        if (path.equals("/v5/objects/bookmarks")) return favorites(p.get("ids"));
        if (path.equals("/v2/bookmark/add") || path.equals("/v2/bookmark/remove")) return bookmark(did, p, path.endsWith("add"));
        if (seg.length == 3 && path.startsWith("/v5/objects/")) return card(listing(seg[2]));
        if (seg.length == 5 && path.startsWith("/v5/charts/object/") && seg[4].equals("6m")) return priceChange(listing(seg[3]));
        if (path.equals("/v5/ads/by_point")) return envelope(adsNear(dbl(p.get("lat")), dbl(p.get("lng")), 10_000, Integer.MAX_VALUE));
        if (path.equals("/appeal/add")) return complain(p);
        if (path.equals("/api/appeal/get_list")) {
            JsonObject o = new JsonObject();
            o.add("appeals", data.get("appeals"));
            return o;
        }
        throw new HttpError(404);
    }

    // ---- endpoints ----

    private Object searchList(Map<String, String> p) {
        int limit = (int) dbl(p.getOrDefault("limit", "20"));
        int page = (int) dbl(p.getOrDefault("page", "1"));
        List<JsonObject> found = search(p);
        found.sort(order((int) dbl(p.getOrDefault("sort", "0"))));
        int from = Math.max(0, (page - 1) * limit);
        JsonArray items = new JsonArray();
        for (JsonObject it : found.subList(Math.min(from, found.size()), Math.min(from + Math.max(limit, 0), found.size()))) {
            items.add(item(it));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_count", found.size());
        d.add("items", items);
        d.add("ads", page == 1 ? adsFor(p) : new JsonArray());
        return envelope(d);
    }

    private Object mapObjects(Map<String, String> p) {
        List<JsonObject> found = search(p);
        found.sort(Comparator.comparingLong(it -> it.get("id").getAsLong()));
        Map<String, List<JsonObject>> places = new LinkedHashMap<>();
        for (JsonObject it : found) {
            places.computeIfAbsent(it.get("lat").getAsString() + "," + it.get("lng").getAsString(), k -> new ArrayList<>()).add(it);
        }
        // Below zoom 13 places sharing a grid cell merge into a cluster; the cell halves with each zoom step
        int zoom = (int) dbl(p.getOrDefault("zoom", "13"));
        Map<String, List<List<JsonObject>>> cells = new LinkedHashMap<>();
        double cell = 360 / Math.pow(2, zoom) / 4;
        for (List<JsonObject> place : places.values()) {
            String key = zoom < 13
                    ? Math.floor(num(place.get(0), "lat") / cell) + ":" + Math.floor(num(place.get(0), "lng") / cell)
                    : place.get(0).get("lat").getAsString() + "," + place.get(0).get("lng").getAsString();
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(place);
        }
        JsonArray clusters = new JsonArray(), singles = new JsonArray(), multis = new JsonArray();
        for (List<List<JsonObject>> group : cells.values()) {
            if (group.size() > 1) {
                List<JsonObject> all = group.stream().flatMap(List::stream).collect(Collectors.toList());
                JsonObject c = new JsonObject();
                c.addProperty("lat", all.stream().mapToDouble(it -> num(it, "lat")).average().getAsDouble());
                c.addProperty("lng", all.stream().mapToDouble(it -> num(it, "lng")).average().getAsDouble());
                c.addProperty("total", all.size());
                clusters.add(c);
                continue;
            }
            List<JsonObject> place = group.get(0);
            JsonObject first = place.get(0);
            JsonObject o = new JsonObject();
            o.add("lat", first.get("lat"));
            o.add("lng", first.get("lng"));
            o.add("object_id", first.get("id"));
            o.addProperty("premium", place.stream().anyMatch(it -> num(it, "premium") != null && num(it, "premium") == 1));
            if (place.size() == 1) {
                o.addProperty("price", shortPrice(num(first, "price")));
                singles.add(o);
            } else {
                o.addProperty("price", "от " + shortPrice(place.stream().mapToDouble(it -> num(it, "price")).min().getAsDouble()));
                o.addProperty("total", place.size());
                o.addProperty("prefix", "от");
                multis.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("request_id", requestId.incrementAndGet());
        r.addProperty("total_count", found.size());
        r.add("clusters", clusters);
        r.add("singleplaces", singles);
        r.add("multiplaces", multis);
        r.add("points", new JsonArray());
        r.add("novostroyki", new JsonArray());
        r.add("ads", new JsonArray());
        return r;
    }

    private Object favorites(String ids) {
        JsonArray items = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject it = id.trim().isEmpty() ? null : byId.get(Long.parseLong(id.trim()));
            if (it != null) items.add(item(it));
        }
        return envelope(items);
    }

    private Object bookmark(String did, Map<String, String> p, boolean add) {
        long id = listing(p.get("id")).get("id").getAsLong();
        Set<Long> set = bookmarks.computeIfAbsent(did == null ? "" : did, k -> ConcurrentHashMap.newKeySet());
        if (add) set.add(id);
        else set.remove(id);
        return envelope(null);
    }

    private Object complain(Map<String, String> p) {
        String item = String.valueOf(listing(p.get("item_id")).get("id").getAsLong());
        int typeId = (int) dbl(p.get("type_id"));
        String text = p.getOrDefault("text", "");
        JsonObject reason = null;
        for (JsonElement e : data.getAsJsonArray("appeals")) {
            if (e.getAsJsonObject().get("id").getAsInt() == typeId) reason = e.getAsJsonObject();
        }
        if (reason == null || reason.get("need_message").getAsInt() == 1 && text.trim().isEmpty()) throw new HttpError(400);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("item_id", item);
        c.put("type_id", String.valueOf(typeId));
        c.put("text", text);
        complaints.add(c);
        return envelope(null);
    }

    private Object card(JsonObject it) {
        long id = it.get("id").getAsLong();
        int seen = looks.merge(id, 1, Integer::sum);
        JsonArray blocks = new JsonArray();

        JsonObject header = new JsonObject();
        header.add("address", it.get("address"));
        header.addProperty("count_looks", it.get("views").getAsInt() + seen);
        header.addProperty("count_looks_today", seen);
        header.add("details", details(it));
        header.add("last_updated", it.get("last_updated"));
        header.addProperty("price_format", priceFormat(it));
        header.addProperty("price_per_unit_format", perUnitFormat(it));
        header.add("public_date", it.get("public_date"));
        block(blocks, "header", null, header);

        JsonArray tags = new JsonArray();
        tag(tags, it, "new_flat", "Новостройка", "Квартира в новом доме");
        tag(tags, it, "individual", "Собственник", "Объявление от собственника");
        tag(tags, it, "hypothec", "Ипотека", "Можно купить в ипотеку");
        tag(tags, it, "with_pets", "Можно с животными", "Хозяин не против питомцев");
        tag(tags, it, "with_children", "Можно с детьми", "Хозяин не против детей");
        tag(tags, it, "lift", "Лифт", "В доме есть лифт");
        tag(tags, it, "parking", "Парковка", "Есть парковка");
        if (tags.size() > 0) block(blocks, "tags", null, tags);

        if (it.get("images").getAsInt() > 0) block(blocks, "images", null, images(it));

        JsonObject geo = new JsonObject();
        geo.add("coords", coords(it));
        geo.addProperty("zoom", 16);
        geo.add("distance", metro(it));
        block(blocks, "geo", "На карте", geo);
        block(blocks, "description", "Описание", it.get("description"));
        JsonArray history = priceHistory(it);
        if (history.size() > 0) block(blocks, "price_history", "История цены", history);

        JsonObject seller = it.getAsJsonObject("seller");
        JsonObject contacts = new JsonObject();
        contacts.add("seller_id", seller.get("id"));
        contacts.add("name", seller.get("name"));
        contacts.add("type", seller.get("type"));
        contacts.add("phone", seller.get("phone"));
        contacts.add("avatar", JsonNull.INSTANCE);
        contacts.add("company", seller.has("company") ? seller.get("company") : JsonNull.INSTANCE);
        contacts.addProperty("is_verify", seller.has("company") ? 1 : 0);
        block(blocks, "contacts", "Контакты", contacts);

        JsonArray near = near(it);
        if (near.size() > 0) block(blocks, "near", "Что рядом", near);

        JsonArray object = new JsonArray();
        Double rooms = num(it, "rooms");
        if (rooms != null) object.add(row("Комнат", rooms == -1 ? "Студия" : String.valueOf(rooms.intValue())));
        if (num(it, "square") != null) object.add(row("Общая площадь", area(num(it, "square")) + " м²"));
        if (num(it, "square_live") != null) object.add(row("Жилая площадь", area(num(it, "square_live")) + " м²"));
        if (num(it, "square_kitchen") != null) object.add(row("Кухня", area(num(it, "square_kitchen")) + " м²"));
        if (num(it, "square_plot") != null) object.add(row("Участок", area(num(it, "square_plot")) + " сот."));
        if (num(it, "floor") != null) object.add(row("Этаж", it.get("floor").getAsInt() + " из " + it.get("floors").getAsInt()));
        object.addAll(it.getAsJsonArray("object").deepCopy());
        block(blocks, "object", "Общая информация", object);

        if (it.has("building")) {
            JsonArray building = new JsonArray();
            if (num(it, "floors") != null) building.add(row("Этажей в доме", it.get("floors").getAsString()));
            building.addAll(it.getAsJsonArray("building").deepCopy());
            block(blocks, "building", "Дом", building);
        }
        if (it.has("building_name")) {
            JsonObject nb = new JsonObject();
            nb.addProperty("id", listings.stream().filter(o -> it.get("building_name").equals(o.get("building_name")))
                    .mapToLong(o -> o.get("id").getAsLong()).min().getAsLong());
            nb.add("name", it.get("building_name"));
            nb.add("address", it.get("address"));
            block(blocks, "newbuilding", "Новостройка", nb);
        }

        JsonArray properties = new JsonArray();
        properties.add(row("Сделка", it.get("bargain").getAsInt() == 9 ? "Продажа" : "Аренда"));
        properties.add(row("Категория", CATEGORIES[it.get("category").getAsInt()]));
        properties.add(row("Тип", subcategory(it)));
        block(blocks, "properties", "Характеристики", properties);

        JsonArray status = new JsonArray();
        status.add(row("Опубликовано", it.get("public_date").getAsString()));
        status.add(row("Обновлено", it.get("last_updated").getAsString()));
        JsonArray views = row("Просмотров", "");
        views.set(1, header.get("count_looks"));
        status.add(views);
        if (unpublished(it)) status.add(row("Статус", "Снято с публикации"));
        block(blocks, "status", "Объявление", status);

        // Same deal and category, nearest in price
        JsonArray similar = new JsonArray();
        listings.stream()
                .filter(o -> o != it && !unpublished(o) && o.get("bargain").equals(it.get("bargain")) && o.get("category").equals(it.get("category")))
                .sorted(Comparator.comparingDouble(o -> Math.abs(num(o, "price") - num(it, "price"))))
                .limit(5)
                .forEach(o -> similar.add(item(o)));
        if (similar.size() > 0) block(blocks, "similar", "Похожие объявления", similar);

        JsonObject d = new JsonObject();
        d.add("blocks", blocks);
        return envelope(d);
    }

    /** The listing's latest price change, or its only price when it never changed. */
    private Object priceChange(JsonObject it) {
        JsonArray changes = priceHistory(it);
        if (changes.size() > 0) return changes.get(0);
        JsonObject o = new JsonObject();
        o.add("new_price", it.get("price"));
        o.add("old_price", it.get("price"));
        o.add("date", it.get("public_date"));
        o.addProperty("increase", 0);
        return o;
    }

    // ---- search ----

    /** Published listings inside the request's area that pass every filter key it names. */
    private List<JsonObject> search(Map<String, String> p) {
        // As the app reads its filter: an absent bargain is buying (9), an absent category flats (1)
        p.putIfAbsent("bargain", "9");
        p.putIfAbsent("category", "1");
        Map<String, String> plain = new LinkedHashMap<>();
        Map<String, List<String>> lists = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey(), value = e.getValue().trim();
            Matcher m = INDEXED.matcher(key);
            if (RESERVED.contains(key) || key.startsWith("coords[")) continue;
            if (m.matches()) {
                lists.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(value);
            } else if (value.startsWith("[") && value.endsWith("]")) {
                List<String> l = lists.computeIfAbsent(key, k -> new ArrayList<>());
                for (String v : value.substring(1, value.length() - 1).split(",")) {
                    if (!v.trim().isEmpty()) l.add(v.trim());
                }
            } else {
                plain.put(key, value);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject it : listings) {
            if (unpublished(it) || !inArea(p, num(it, "lat"), num(it, "lng"))) continue;
            boolean ok = true;
            for (Map.Entry<String, String> e : plain.entrySet()) ok &= matches(it, e.getKey(), e.getValue());
            for (Map.Entry<String, List<String>> e : lists.entrySet()) ok &= matchesAny(it, e.getKey(), e.getValue());
            if (ok) found.add(it);
        }
        return found;
    }

    /** A value of 0 sets no condition; X_min/X_max bound field X; other known keys must equal the field. */
    private boolean matches(JsonObject it, String key, String value) {
        Double n = parse(value);
        if (n != null && n == 0) return true;
        if (key.equals("isNotLast")) return num(it, "floor") != null && num(it, "floor") < num(it, "floors");
        boolean min = key.endsWith("_min"), max = key.endsWith("_max");
        String field = min || max ? key.substring(0, key.length() - 4) : key;
        if (!fields.contains(field)) return true;
        if (!it.has(field)) return false;
        if (min || max) {
            double v = num(it, field);
            return min ? v >= n : v <= n;
        }
        return same(it.get(field), value);
    }

    /** The field equals one of the values; for rooms, 4 stands for 4 or more. */
    private boolean matchesAny(JsonObject it, String key, List<String> values) {
        if (!fields.contains(key) || values.isEmpty()) return true;
        if (!it.has(key)) return false;
        for (String v : values) {
            if (same(it.get(key), v)) return true;
            if (key.equals("rooms") && parse(v) != null && parse(v) >= 4 && num(it, key) >= 4) return true;
        }
        return false;
    }

    private static boolean same(JsonElement field, String value) {
        Double n = parse(value);
        if (n != null && field.isJsonPrimitive() && field.getAsJsonPrimitive().isNumber()) return field.getAsDouble() == n;
        return field.isJsonPrimitive() && field.getAsString().equals(value);
    }

    /** lat+lng: that exact place; coords[i][x]=lng, coords[i][y]=lat: 1-2 points a box, 3 or more a polygon; neither: anywhere. */
    private static boolean inArea(Map<String, String> p, double lat, double lng) {
        if (p.containsKey("lat") && p.containsKey("lng")) {
            return Math.abs(lat - dbl(p.get("lat"))) <= 1e-6 && Math.abs(lng - dbl(p.get("lng"))) <= 1e-6;
        }
        List<double[]> pts = new ArrayList<>();
        for (int i = 0; p.containsKey("coords[" + i + "][x]"); i++) {
            pts.add(new double[]{dbl(p.get("coords[" + i + "][x]")), dbl(p.get("coords[" + i + "][y]"))});
        }
        if (pts.isEmpty()) return true;
        if (pts.size() < 3) {
            double x0 = Math.min(pts.get(0)[0], pts.get(pts.size() - 1)[0]), x1 = Math.max(pts.get(0)[0], pts.get(pts.size() - 1)[0]);
            double y0 = Math.min(pts.get(0)[1], pts.get(pts.size() - 1)[1]), y1 = Math.max(pts.get(0)[1], pts.get(pts.size() - 1)[1]);
            return lng >= x0 && lng <= x1 && lat >= y0 && lat <= y1;
        }
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double[] a = pts.get(i), b = pts.get(j);
            if ((a[1] > lat) != (b[1] > lat) && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) inside = !inside;
        }
        return inside;
    }

    /** 0 relevance (premium, then latest update), 1/2 price up/down, 4/5 area up/down. */
    private static Comparator<JsonObject> order(int sort) {
        Comparator<JsonObject> byId = Comparator.comparingLong(it -> it.get("id").getAsLong());
        Comparator<JsonObject> price = Comparator.comparingDouble(it -> num(it, "price"));
        Comparator<JsonObject> area = Comparator.comparingDouble(it ->
                num(it, "square") != null ? num(it, "square") : num(it, "square_plot") != null ? num(it, "square_plot") * 100 : 0);
        switch (sort) {
            case 1: return price.thenComparing(byId);
            case 2: return price.reversed().thenComparing(byId);
            case 4: return area.thenComparing(byId);
            case 5: return area.reversed().thenComparing(byId);
            default:
                Comparator<JsonObject> premium = Comparator.comparingDouble(it -> num(it, "premium") == null ? 0 : num(it, "premium"));
                Comparator<JsonObject> updated = Comparator.comparing(it -> Instant.parse(it.get("last_updated").getAsString()));
                return premium.reversed().thenComparing(updated.reversed()).thenComparing(byId);
        }
    }

    // ---- ads ----

    /** Ads for the first page: inside the searched box or polygon, within 1 km of a searched place, or any. */
    private JsonArray adsFor(Map<String, String> p) {
        if (p.containsKey("lat") && p.containsKey("lng")) return adsNear(dbl(p.get("lat")), dbl(p.get("lng")), 1000, 2);
        JsonArray ads = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ads.size() < 2 && inArea(p, num(ad, "lat"), num(ad, "lng"))) ads.add(ad(ad));
        }
        return ads;
    }

    private JsonArray adsNear(double lat, double lng, double metres, int limit) {
        JsonArray ads = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) all.add(e.getAsJsonObject());
        all.stream()
                .filter(ad -> metres(lat, lng, num(ad, "lat"), num(ad, "lng")) <= metres)
                .sorted(Comparator.comparingDouble(ad -> metres(lat, lng, num(ad, "lat"), num(ad, "lng"))))
                .limit(limit)
                .forEach(ad -> ads.add(ad(ad)));
        return ads;
    }

    private JsonObject ad(JsonObject ad) {
        JsonObject o = ad.deepCopy();
        o.addProperty("image", url + "images/" + ad.get("image").getAsString());
        return o;
    }

    // ---- shapes ----

    private JsonObject item(JsonObject it) {
        JsonObject o = new JsonObject();
        o.add("id", it.get("id"));
        o.add("address", it.get("address"));
        o.add("images", images(it));
        o.add("details", details(it));
        o.add("coords", coords(it));
        o.addProperty("price_format", priceFormat(it));
        o.addProperty("price_rub", it.get("price").getAsLong());
        o.addProperty("price_per_unit_format", perUnitFormat(it));
        o.addProperty("price_per_unit_rub", perUnit(it));
        o.add("last_updated", it.get("last_updated"));
        o.addProperty("last_updated_timestamp", Instant.parse(it.get("last_updated").getAsString()).getEpochSecond());
        o.add("public_date", it.get("public_date"));
        o.addProperty("premium", num(it, "premium") == null ? 0 : it.get("premium").getAsInt());
        o.add("phone", it.getAsJsonObject("seller").get("phone"));
        o.add("bargain_id", it.get("bargain"));
        o.addProperty("building_name", it.has("building_name") ? it.get("building_name").getAsString() : "");
        o.addProperty("deadline", it.has("deadline") ? it.get("deadline").getAsString() : "");
        JsonArray distance = new JsonArray();
        distance.add(metro(it));
        o.add("distance", distance);
        o.addProperty("is_unpublish", unpublished(it) ? 1 : 0);
        return o;
    }

    private JsonArray images(JsonObject it) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= it.get("images").getAsInt(); i++) a.add(url + "images/" + it.get("id").getAsLong() + "-" + i + ".png");
        return a;
    }

    private JsonArray details(JsonObject it) {
        JsonArray a = new JsonArray();
        int category = it.get("category").getAsInt();
        Double rooms = num(it, "rooms");
        if ((category == 1 || category == 8) && rooms != null) a.add(rooms == -1 ? "Студия" : rooms.intValue() + "-комн.");
        else a.add(subcategory(it));
        if (num(it, "square") != null) a.add(area(num(it, "square")) + " м²");
        if (num(it, "square_plot") != null) a.add("участок " + area(num(it, "square_plot")) + " сот.");
        if (num(it, "floor") != null && category != 2) a.add(it.get("floor").getAsInt() + "/" + it.get("floors").getAsInt() + " эт.");
        return a;
    }

    private String subcategory(JsonObject it) {
        for (JsonElement e : data.getAsJsonArray("subcategories")) {
            if (e.getAsJsonObject().get("value").equals(it.get("subcategory"))) return e.getAsJsonObject().get("label").getAsString();
        }
        return CATEGORIES[it.get("category").getAsInt()];
    }

    private static JsonObject coords(JsonObject it) {
        JsonObject c = new JsonObject();
        c.add("lat", it.get("lat"));
        c.add("lng", it.get("lng"));
        return c;
    }

    /** Distance to the nearest metro station: on foot up to 2 km, by car beyond. */
    private JsonObject metro(JsonObject it) {
        JsonObject best = null;
        double bestMetres = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("stations")) {
            double m = metres(num(it, "lat"), num(it, "lng"), num(e.getAsJsonObject(), "lat"), num(e.getAsJsonObject(), "lng"));
            if (m < bestMetres) {
                bestMetres = m;
                best = e.getAsJsonObject();
            }
        }
        boolean foot = bestMetres <= 2000;
        JsonObject d = new JsonObject();
        d.addProperty("type", 0);
        d.add("title", best.get("title"));
        d.addProperty("distance", Math.round(bestMetres));
        d.addProperty("by_vehicle", foot ? 0 : 1);
        d.addProperty("text", Math.max(1, Math.round(bestMetres / (foot ? 80 : 400))) + (foot ? " мин. пешком" : " мин. на машине"));
        JsonObject line = new JsonObject();
        line.add("id", best.get("line_id"));
        line.add("title", best.get("line"));
        line.add("color", best.get("color"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        d.add("lines", lines);
        return d;
    }

    /** Up to three places of each group within 1.5 km, nearest first. */
    private JsonArray near(JsonObject it) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) places.add(e.getAsJsonObject());
        places.sort(Comparator.comparingDouble(pl -> metres(num(it, "lat"), num(it, "lng"), num(pl, "lat"), num(pl, "lng"))));
        for (JsonObject pl : places) {
            double m = metres(num(it, "lat"), num(it, "lng"), num(pl, "lat"), num(pl, "lng"));
            JsonArray rows = groups.computeIfAbsent(pl.get("group").getAsString(), k -> new JsonArray());
            if (m <= 1500 && rows.size() < 3) rows.add(row(pl.get("title").getAsString(), m < 1000 ? Math.round(m / 10) * 10 + " м" : area(m / 1000) + " км"));
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            if (g.getValue().size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", g.getKey());
            o.add("items", g.getValue());
            a.add(o);
        }
        return a;
    }

    /** Each change between consecutive entries of the file's [date, price] history, latest first. */
    private static JsonArray priceHistory(JsonObject it) {
        JsonArray h = it.getAsJsonArray("price_history"), a = new JsonArray();
        for (int i = h.size() - 1; i > 0; i--) {
            int was = h.get(i - 1).getAsJsonArray().get(1).getAsInt(), now = h.get(i).getAsJsonArray().get(1).getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("new_price", now);
            o.addProperty("old_price", was);
            o.add("date", h.get(i).getAsJsonArray().get(0));
            o.addProperty("increase", now > was ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    private static String priceFormat(JsonObject it) {
        String suffix = it.get("bargain").getAsInt() == 3 ? (it.get("category").getAsInt() == 8 ? "/сут." : "/мес.") : "";
        return money(num(it, "price")) + " ₽" + suffix;
    }

    /** Price per m², or per sotka for a plot without a floor area; 0 when neither is known. */
    private static long perUnit(JsonObject it) {
        if (num(it, "square") != null) return Math.round(num(it, "price") / num(it, "square"));
        if (num(it, "square_plot") != null) return Math.round(num(it, "price") / num(it, "square_plot"));
        return 0;
    }

    private static String perUnitFormat(JsonObject it) {
        if (perUnit(it) == 0) return "";
        return money(perUnit(it)) + (num(it, "square") != null ? " ₽/м²" : " ₽/сот.");
    }

    private static String shortPrice(double price) {
        if (price >= 1_000_000) return area(Math.round(price / 100_000) / 10.0) + " млн";
        if (price >= 1000) return Math.round(price / 1000) + " тыс.";
        return money(price) + " ₽";
    }

    private static String money(double v) {
        return format("#,##0", v);
    }

    private static String area(double v) {
        return format("0.#", v);
    }

    private static String format(String pattern, double v) {
        DecimalFormatSymbols s = new DecimalFormatSymbols();
        s.setGroupingSeparator(' ');
        s.setDecimalSeparator(',');
        return new DecimalFormat(pattern, s).format(v);
    }

    private static void tag(JsonArray tags, JsonObject it, String flag, String title, String description) {
        if (num(it, flag) != null && num(it, flag) == 1) tags.add(row(title, description));
    }

    private static JsonArray row(String label, String value) {
        JsonArray a = new JsonArray();
        a.add(label);
        a.add(value);
        return a;
    }

    private static void block(JsonArray blocks, String type, String title, JsonElement data) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("title", title);
        b.add("data", data);
        blocks.add(b);
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        if (data != null) o.add("data", data);
        return o;
    }

    // ---- helpers ----

    private JsonObject listing(String id) {
        JsonObject it = byId.get((long) dbl(id));
        if (it == null) throw new HttpError(404);
        return it;
    }

    private static boolean unpublished(JsonObject it) {
        return num(it, "is_unpublish") != null && num(it, "is_unpublish") == 1;
    }

    private static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() : null;
    }

    private static Double parse(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double dbl(String s) {
        return Double.parseDouble(s.trim());
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static InputStream resource(String name) {
        return ListingServer.class.getResourceAsStream(name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
