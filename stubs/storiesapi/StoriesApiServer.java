// Stand-in for the stories API server: answers the app's requests from a JSON data file, on loopback.
package storiesapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class StoriesApiServer {
    static final DateTimeFormatter VERSION_NAME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SENT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** Every request's path, percent-decoded, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final String credentials;
    final JsonObject version;
    final JsonArray categories;
    final JsonArray stories;
    final Gson gson = new Gson();
    final HttpServer server;

    /** Data file: {"version": {...}, "categories": [...], "stories": [...]}, dates as "yyyy-MM-dd HH:mm:ss". */
    public StoriesApiServer(int port, String credentials, String dataResource) throws IOException {
        this.credentials = credentials;
        String name = dataResource.startsWith("/") ? dataResource.substring(1) : dataResource;
        InputStream in = StoriesApiServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new FileNotFoundException("resource " + dataResource);
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        version = data.getAsJsonObject("version");
        categories = data.getAsJsonArray("categories");
        stories = data.getAsJsonArray("stories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String[] raw = exchange.getRequestURI().getRawPath().split("/", -1);
            List<String> parts = new ArrayList<>();
            for (String s : raw) parts.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            requests.add(String.join("/", parts));
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            JsonElement answer;
            try {
                answer = answer(parts);
            } catch (DateTimeParseException | NumberFormatException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    boolean authorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        try {
            return credentials.equals(new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The answer for the path's parts ("", "stories", "api", ...), or null when there is none. */
    JsonElement answer(List<String> p) {
        if (p.size() < 4 || !p.get(0).isEmpty() || !p.get(1).equals("stories") || !p.get(2).equals("api")) return null;
        List<String> a = p.subList(3, p.size());
        String kind = a.get(0);
        if (kind.equals("dbVersion") && a.size() == 2) {
            return a.get(1).equals(version.get("ID").getAsString()) ? version : null;
        }
        if (kind.equals("storyTypes") && a.size() == 3) return select(categories, a.get(1), a.get(2), r -> true);
        if (kind.equals("stories") && a.size() == 4 && a.get(1).equals("count")) {
            return new JsonPrimitive(select(stories, a.get(2), a.get(3), r -> true).size());
        }
        if (kind.equals("stories") && a.size() == 3) return select(stories, a.get(1), a.get(2), r -> true);
        if (kind.equals("stories") && a.size() == 4) {
            int category = Integer.parseInt(a.get(3));
            return select(stories, a.get(1), a.get(2), r -> r.get("StoryTypeID").getAsInt() == category);
        }
        return null;
    }

    /** Records with from < ModifiedDate <= to that pass the filter, ModifiedDate sent as yyyy-MM-ddTHH:mm:ss.SSS. */
    JsonArray select(JsonArray records, String from, String to, Predicate<JsonObject> filter) {
        LocalDateTime after = LocalDateTime.parse(from, VERSION_NAME);
        LocalDateTime upTo = LocalDateTime.parse(to, VERSION_NAME);
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            LocalDateTime modified = LocalDateTime.parse(record.get("ModifiedDate").getAsString(), VERSION_NAME);
            if (modified.isAfter(after) && !modified.isAfter(upTo) && filter.test(record)) {
                JsonObject copy = record.deepCopy();
                copy.addProperty("ModifiedDate", modified.format(SENT_DATE));
                out.add(copy);
            }
        }
        return out;
    }
}
