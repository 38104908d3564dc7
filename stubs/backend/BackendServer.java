/*
 * Stand-in for the app's own backend, which can't be had: a small working replacement that
 * serves the promoted-apps catalogue (url_ads) and records installs (url_plus_one).
 * Run with: java stubs/backend/BackendServer.java   (from the project root; JDK only)
 * Its port and paths come from url_ads and url_plus_one in src/main/res/values/strings.xml, the
 * one place they are set. It listens on this machine only. {base} in catalogue.json becomes
 * http://127.0.0.1:<port>, so the image URLs point back at this server's /img/ files.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final Path DIR = Path.of("stubs/backend");
    static final List<String> installs = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        String strings = Files.readString(Path.of("src/main/res/values/strings.xml"));
        URI ads = URI.create(string(strings, "url_ads"));
        URI plusOne = URI.create(string(strings, "url_plus_one"));
        String base = "http://127.0.0.1:" + ads.getPort();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), ads.getPort()), 0);
        server.createContext(ads.getPath(), exchange -> {
            String catalogue = Files.readString(DIR.resolve("catalogue.json")).replace("{base}", base);
            send(exchange, 200, "application/json", catalogue.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(plusOne.getPath(), exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String packageName = formField(body, "package_name");
            if (packageName != null && !packageName.isEmpty()) {
                installs.add(packageName);
                System.out.println("install recorded: " + packageName + " (" + installs.size() + " in all)");
            }
            String status = packageName != null && !packageName.isEmpty() ? "true" : "false";
            send(exchange, 200, "application/json",
                    ("{\"status\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            Path file = DIR.resolve("img").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("backend stand-in listening on " + base);
    }

    static String string(String xml, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("no string " + name + " in strings.xml");
        }
        return m.group(1);
    }

    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
