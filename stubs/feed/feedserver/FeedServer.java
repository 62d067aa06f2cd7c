/*
 * Stand-in for the news and video feed server that DataManager.NEWS_URL and VIDEOS_URL name, which
 * can't be reached from here and wants a key. It runs on this machine's loopback address and
 * answers both paths in the JSON shapes that DataManager parses: news as {"result": {"data":
 * [item, ...]}}, videos as {"result": [author with its video_list, ...]}. For each type it serves
 * the items of the data file it is given, {"news": {type: [...]}, "videos": {type: [...]}}, and an
 * empty list for a type the file doesn't hold.
 */
package feedserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FeedServer {
    public static final String NEWS_PATH = "/toutiao/index";
    public static final String VIDEOS_PATH = "/fapig/douyin/billboard";

    private final HttpServer server;
    private volatile long delayMillis;

    public FeedServer(File data) throws IOException {
        JSONObject feeds = JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(NEWS_PATH, exchange -> {
            JSONObject result = new JSONObject();
            result.put("data", items(feeds.getJSONObject("news"), exchange));
            answer(exchange, result);
        });
        server.createContext(VIDEOS_PATH, exchange -> answer(exchange, items(feeds.getJSONObject("videos"), exchange)));
        server.start();
    }

    /**
     * Points the app at this server through the settings that DataManager reads.
     */
    public void useInApp() {
        System.setProperty("hskj.news.url", url(NEWS_PATH));
        System.setProperty("hskj.videos.url", url(VIDEOS_PATH));
    }

    /**
     * Holds each answer back this long, as a slow network would. The server answers one request
     * at a time.
     */
    public void delay(long millis) {
        delayMillis = millis;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("hskj.news.url");
        System.clearProperty("hskj.videos.url");
    }

    private String url(String path) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + path + "?key=local&type=";
    }

    private static JSONArray items(JSONObject byType, HttpExchange exchange) {
        String type = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("type=")) type = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        }
        JSONArray items = byType.getJSONArray(type);
        return items == null ? new JSONArray() : items;
    }

    private void answer(HttpExchange exchange, Object result) throws IOException {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        JSONObject body = new JSONObject();
        body.put("result", result);
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
