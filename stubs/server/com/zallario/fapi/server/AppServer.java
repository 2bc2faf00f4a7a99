package com.zallario.fapi.server;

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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server (R.string.api_domain), on this machine. It serves the files
 * that WebService asks for, GET /fapi/{version}/{file}.json, from the JSON files of a data folder
 * (stubs/data), Base64-encoded as the app decodes them; any other GET gets the raw file. POST
 * /token_handler.php keeps the form it receives and answers JUST_ADDED. Settings: the system
 * properties appserver.port (18036, the port of api_domain) and appserver.data (stubs/data).
 */
public class AppServer {
    public static final int PORT = Integer.getInteger("appserver.port", 18036);
    public static final File DATA = new File(System.getProperty("appserver.data", "stubs/data"));

    /** The paths asked for, in order. */
    public final List<String> requests = new ArrayList<>();

    /** The forms posted to token_handler.php, in order. */
    public final List<Map<String, String>> tokens = new ArrayList<>();

    private final HttpServer server;
    private final File data;

    public AppServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start() throws IOException {
        return new AppServer(DATA);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path);
        }
        byte[] body = null;
        if ("POST".equals(exchange.getRequestMethod()) && path.equals("/token_handler.php")) {
            Map<String, String> form = new HashMap<>();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            synchronized (tokens) {
                tokens.add(form);
            }
            body = "JUST_ADDED".getBytes(StandardCharsets.UTF_8);
        } else if ("GET".equals(exchange.getRequestMethod())) {
            boolean api = path.startsWith("/fapi/");
            // /fapi/{version}/config/ads_36.json is the file config/ads_36.json of the folder.
            File file = new File(data, api ? path.replaceFirst("^/fapi/[^/]+/", "") : path.substring(1));
            if (file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                if (api) {
                    body = Base64.getEncoder().encode(body);
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
