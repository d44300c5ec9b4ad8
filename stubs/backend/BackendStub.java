/*
 * Stand-in for the Zenvovel ad backend (not available here): a small HTTP server on 127.0.0.1.
 * POST {base}/config answers the config JSON kept beside this file (config.json) as an ApiResponse,
 * POST {base}/consent answers success; each body must be the SDK's JSON request (gzip or plain).
 * Run by itself: java stubs/backend/BackendStub.java [port] [config.json]   (base URL http://127.0.0.1:port/)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

public final class BackendStub {

    private final HttpServer server;
    private final String config;

    public BackendStub(int port, Path configFile) throws IOException {
        config = Files.readString(configFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> answer(exchange, "{\"success\":true,\"result\":" + config + "}"));
        server.createContext("/consent", exchange -> answer(exchange, "{\"success\":true}"));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        String body = readBody(exchange);
        boolean ok = "POST".equals(exchange.getRequestMethod()) && body.startsWith("{");
        byte[] bytes = (ok ? json : "{\"success\":false,\"error\":{\"code\":\"bad_request\",\"description\":\"Expected a JSON POST\"}}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(ok ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        boolean gzip = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path config = Path.of(args.length > 1 ? args[1] : "stubs/backend/config.json");
        System.out.println("Backend stand-in at " + new BackendStub(port, config).getBaseUrl());
    }
}
