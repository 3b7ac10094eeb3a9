// Stand-in for the app's backend API (outside the app, not to be had): a local HTTP server that
// reads a data file of servers and answers GET {base}servers (the list) and GET {base}servers/{slug}
// (one server's connection details), and a one-colour placeholder image for each flag named in the
// file under {base}flags/. Start: see README ("Backend stand-in").
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** Fields of a data-file record that only the details answer carries. */
    private static final String[] DETAIL_ONLY = {"config", "username", "password"};

    private final JsonArray servers;
    private final HttpServer http;

    /** Listens on 127.0.0.1:port (0 picks a free port) and serves the records of dataFile under /api/. */
    public BackendServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            this.servers = new Gson().fromJson(reader, JsonArray.class);
        }
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/api/servers", this::handle);
        this.http.createContext("/api/flags/", this::flag);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is to be pointed at (freevpn.api.base_url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** A record with its flag file name turned into a URL on this server. */
    private JsonObject withFlagUrl(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.addProperty("flag", baseUrl() + "flags/" + record.get("flag").getAsString());
        return copy;
    }

    private void flag(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/flags/".length());
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, 24, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            answer.addProperty("success", false);
            answer.addProperty("message", "Method not allowed");
        } else if (path.equals("/api/servers") || path.equals("/api/servers/")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : servers) {
                JsonObject server = withFlagUrl(element.getAsJsonObject());
                for (String field : DETAIL_ONLY) {
                    server.remove(field);
                }
                list.add(server);
            }
            answer.addProperty("success", true);
            answer.addProperty("message", "Servers");
            answer.add("data", list);
        } else {
            String slug = path.substring("/api/servers/".length());
            JsonObject found = null;
            for (JsonElement element : servers) {
                if (slug.equals(element.getAsJsonObject().get("slug").getAsString())) {
                    found = withFlagUrl(element.getAsJsonObject());
                }
            }
            answer.addProperty("success", found != null);
            answer.addProperty("message", found != null ? "Server" : "No server with slug " + slug);
            JsonObject data = new JsonObject();
            if (found != null) {
                for (String field : new String[] {"server_ip", "config", "port", "username", "password", "country", "flag"}) {
                    data.add(field, found.get(field));
                }
            }
            answer.add("data", data);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port, default 8080] [data file, default stubs/backend/servers.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/backend/servers.json";
        BackendServer server = new BackendServer(port, dataFile).start();
        System.out.println("Backend stand-in at " + server.baseUrl());
    }
}
