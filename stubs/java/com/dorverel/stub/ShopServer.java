package com.dorverel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop's API server, on the JDK's HTTP server, bound to this machine. Its state
 * lives in memory, seeded from stubs/seed.json; every endpoint works on that state. Requests are
 * form posts; answers are {"code":200,"msg":...,"data":...}, or a non-success HTTP status with
 * {"code":...,"msg":...} when the request is refused.
 */
public class ShopServer {
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    JsonObject state;

    public ShopServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            int status = 200;
            try {
                Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
                if (endpoint == null) {
                    throw new Refusal(404, "接口不存在");
                }
                Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    try {
                        body = new Gson().toJson(endpoint.handle(params)).getBytes(StandardCharsets.UTF_8);
                    } catch (RuntimeException e) {
                        throw new Refusal(500, "服务器内部错误");
                    }
                }
            } catch (Refusal refusal) {
                status = refusal.code;
                JsonObject error = new JsonObject();
                error.addProperty("code", refusal.code);
                error.addProperty("msg", refusal.getMessage());
                body = error.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        endpoints.put("/config/default", params -> ok("", state.get("config")));
        AssetsEndpoints.register(this);
        OrderEndpoints.register(this);
        server.start();
    }

    /**
     * Port 0 takes a free one. Run alone: java com.dorverel.stub.ShopServer [port].
     */
    public static void main(String[] args) throws IOException {
        ShopServer shopServer = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in shop server at " + shopServer.url());
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Back to the seed data.
     */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "seed.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * The stored state, for a run to look at or change.
     */
    public synchronized JsonObject state() {
        return state;
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    interface Endpoint {
        JsonObject handle(Map<String, String> params) throws Refusal;
    }

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
