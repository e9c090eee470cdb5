/*
 * Stand-in for the apps server, which can't be had here. It serves its own data files:
 *   GET /splash_6/<appId>  this folder's apps.json
 *   GET /images/<name>     that file from this folder's images/, or 404
 *   POST to any path       200, and the path and body are printed
 * Every request is printed as "<METHOD> <path>" (a POST with " <body>"), so a run sees what arrived.
 * Start: java stubs/apps-server/AppsServer.java PORT [DATA_DIR]; it prints "ready" once it listens
 * on 127.0.0.1. The app reaches it as its HTTP proxy (http.proxyHost=127.0.0.1,
 * http.proxyPort=PORT), so absolute-form request lines are routed by their path.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppsServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/apps-server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dir));
        server.start();
        System.out.println("ready on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange, Path dir) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("POST " + path + " " + body);
            send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        System.out.println(method + " " + path);
        Path file = null;
        String type = "application/json";
        if (path.startsWith("/splash_6/") && path.length() > "/splash_6/".length()) {
            file = dir.resolve("apps.json");
        } else if (path.startsWith("/images/")) {
            // Only a plain file name inside images/ is served.
            file = dir.resolve("images").resolve(Paths.get(path.substring("/images/".length())).getFileName().toString());
            type = "image/png";
        }
        if (method.equals("GET") && file != null && Files.isRegularFile(file)) {
            send(exchange, 200, type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
