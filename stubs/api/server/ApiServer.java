// Stand-in for the app's API server, which can't be had: serves api/home, api/news and
// api/topics computed from stubs/api/data.json, and images from stubs/api/images, on loopback.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

public class ApiServer {
    public static final String DIR = "stubs/api/";

    /** Starts on a free loopback port; returns the base address to set as "api.url". */
    public static String start() throws IOException {
        JsonObject data = JsonParser.parseReader(new FileReader(DIR + "data.json")).getAsJsonObject();
        JsonArray topics = data.getAsJsonArray("topics");
        JsonArray news = data.getAsJsonArray("news");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/home", ex -> {
            JsonObject body = ok();
            body.add("topic", topics);
            body.add("featured", select(ex, news, n -> n.getAsJsonObject().get("featured").getAsBoolean(), 1, news.size()));
            json(ex, body);
        });
        server.createContext("/api/news", ex -> {
            JsonObject query = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), "UTF-8")).getAsJsonObject();
            long topic = query.get("topic_id").getAsLong();
            Predicate<JsonElement> match = n -> topic == 0 || n.getAsJsonObject().get("topic_id").getAsLong() == topic;
            JsonObject body = ok();
            body.addProperty("count_total", select(ex, news, match, 1, news.size()).size());
            body.add("news", select(ex, news, match, query.get("page").getAsInt(), query.get("count").getAsInt()));
            json(ex, body);
        });
        server.createContext("/api/topics", ex -> {
            String[] q = ex.getRequestURI().getQuery().replaceAll("[a-z]+=", "").split("&");
            JsonObject body = ok();
            body.addProperty("count_total", topics.size());
            body.add("topics", select(ex, topics, t -> true, Integer.parseInt(q[0]), Integer.parseInt(q[1])));
            json(ex, body);
        });
        server.createContext("/images/", ex -> {
            try {
                send(ex, "image/png", Files.readAllBytes(Paths.get(DIR, ex.getRequestURI().getPath())));
            } catch (IOException e) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        return body;
    }

    /** The 1-based page of the matching items; a news image becomes an address on this server. */
    static JsonArray select(HttpExchange ex, JsonArray items, Predicate<JsonElement> match, int page, int count) {
        JsonArray out = new JsonArray();
        int skip = (page - 1) * count;
        for (JsonElement item : items) {
            if (!match.test(item) || skip-- > 0) continue;
            if (out.size() == count) break;
            JsonObject copy = item.getAsJsonObject().deepCopy();
            if (copy.has("image")) {
                copy.addProperty("image", "http://" + ex.getRequestHeaders().getFirst("Host") + "/images/" + copy.get("image").getAsString());
            }
            out.add(copy);
        }
        return out;
    }

    static void json(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, "application/json", body.toString().getBytes("UTF-8"));
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
