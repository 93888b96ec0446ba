// Stand-in for the CCPay server, which is not in this project. A small HTTP server (JDK httpserver)
// that answers the SDK's requests from the data files in stubs/ccpay-data (one JSON object a line),
// a page at a time, keeps what is posted to it, and answers an error for what it cannot serve.
// Every answer is {"code":0,"msg":...,"data":...}; an error has another code.
// Start: java -cp target/classes com.garnorio.ccpay.server.CCPayServer [port]
package com.garnorio.ccpay.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CCPayServer {
    private final HttpServer server;
    private final File dataDir;
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

    public CCPayServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new CCPayServer(port, new File("stubs/ccpay-data"));
        System.out.println("CCPay server stand-in on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    /** What was posted to a path ("feedback", "account", "crash"), oldest first. */
    public List<Map<String, String>> received(String path) {
        return received.getOrDefault(path, Collections.emptyList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        switch (path) {
            case "coupons":
                answerPage(exchange, "coupons_" + params.get("kind"), params);
                break;
            case "coupons/usable":
                answerPage(exchange, "usable_" + params.get("tn"), params);
                break;
            case "messages":
                answerPage(exchange, "messages", params);
                break;
            case "feedback":
            case "account":
            case "crash":
                received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(params);
                System.out.println("CCPay server stand-in kept " + path + ": " + params);
                answer(exchange, 200, 0, "提交成功", "null");
                break;
            default:
                answer(exchange, 404, 404, "无此接口", "null");
        }
    }

    private void answerPage(HttpExchange exchange, String name, Map<String, String> params) throws IOException {
        File file = new File(dataDir, name + ".jsonl");
        if (!name.matches("[A-Za-z0-9_]+") || !file.isFile()) {
            answer(exchange, 404, 404, "没有找到数据", "null");
            return;
        }
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                lines.add(line);
            }
        }
        int size = Integer.parseInt(params.getOrDefault("size", String.valueOf(Math.max(1, lines.size()))));
        int from = Math.min(lines.size(), (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size);
        answer(exchange, 200, 0, "ok", "[" + String.join(",", lines.subList(from, Math.min(lines.size(), from + size))) + "]");
    }

    private static void answer(HttpExchange exchange, int status, int code, String msg, String data) throws IOException {
        byte[] body = ("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
