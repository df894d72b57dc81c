// Stands in for the app's server (stubs/: that server can't be had). It reads the data files beside
// it and computes each answer. Run alone: java stubs/api/ApiServer.java [port] (default 8739, the
// port of the app's api_base_url); tests and the README's start use start(port, dataDir) in-process.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import javax.imageio.ImageIO;

public class ApiServer {
    private static final int DEFAULT_PORT = 8739;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT, new File("stubs/api"));
        System.out.println("API stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT) + "/");
    }

    /** Serves the data files of dataDir on 127.0.0.1:port; stop it with stop(0). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dataDir);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        Properties settings = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dir, "settings.properties")), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        if (path.matches("img/[0-9a-f]{6}\\.png")) {
            send(exchange, 200, "image/png", png(path.substring(4, 10)));
            return;
        }
        String json;
        switch (path) {
            case "categories": {
                StringJoiner data = new StringJoiner(",", "[", "]");
                for (String[] c : table(dir, "categories.tsv")) {
                    data.add("{\"cid\":" + quote(c[0]) + ",\"title\":" + quote(c[1]) + "}");
                }
                json = "{\"data\":" + data + "}";
                break;
            }
            case "goods":
                json = goods(dir, query, host);
                break;
            case "title":
                json = "{\"logo\":" + quote(image(host, settings.getProperty("logo"))) + ",\"hot_search\":"
                        + quote(String.join(" ", settings.getProperty("hot_words").split(","))) + "}";
                break;
            case "float_ad":
                String ad = settings.getProperty("float_ad_image", "");
                json = ad.isEmpty() ? "{}" : "{\"image\":" + quote(image(host, ad)) + ",\"link\":"
                        + quote(host + settings.getProperty("float_ad_link")) + "}";
                break;
            case "version":
                json = "{\"code\":" + Integer.parseInt(settings.getProperty("version_code")) + ",\"name\":"
                        + quote(settings.getProperty("version_name")) + ",\"download\":" + quote(host + "download") + "}";
                break;
            case "yesterday": {
                StringJoiner data = new StringJoiner(",", "[", "]");
                for (String colour : settings.getProperty("yesterday").split(",")) {
                    data.add(quote(image(host, colour)));
                }
                json = "{\"data\":" + data + "}";
                break;
            }
            default:
                page(exchange, dir, path);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The goods of a cid or of a tag, in the asked order, with their total and the category's picture. */
    private static String goods(File dir, Map<String, String> query, String host) throws IOException {
        List<String[]> goods = new ArrayList<>();
        for (String[] g : table(dir, "goods.tsv")) {
            if (g[1].equals(query.get("cid")) || g[2].equals(query.get("tag"))) {
                goods.add(g);
            }
        }
        String order = query.getOrDefault("order", "default");
        if (order.equals("sales")) {
            goods.sort(Comparator.comparingInt((String[] g) -> Integer.parseInt(g[7])).reversed());
        } else if (order.equals("price")) {
            goods.sort(Comparator.comparingDouble((String[] g) -> Double.parseDouble(g[5])));
        }
        String categoryImage = "";
        for (String[] c : table(dir, "categories.tsv")) {
            if (c[0].equals(query.get("cid"))) {
                categoryImage = image(host, c[2]);
            }
        }
        StringJoiner data = new StringJoiner(",", "[", "]");
        for (String[] g : goods) {
            data.add("{\"id\":" + g[0] + ",\"title\":" + quote(g[3]) + ",\"image\":" + quote(image(host, g[4]))
                    + ",\"price\":" + g[5] + ",\"coupon_value\":" + g[6] + ",\"sell_num\":" + quote(g[7])
                    + ",\"is_new\":" + g[8] + ",\"is_video\":" + g[9] + ",\"is_tmall\":" + g[10] + "}");
        }
        return "{\"total\":" + goods.size() + ",\"category_image\":" + quote(categoryImage) + ",\"data\":" + data + "}";
    }

    /** The web page of a code (page/20005), the search or the download; 404 for any other. */
    private static void page(HttpExchange exchange, File dir, String path) throws IOException {
        for (String[] p : table(dir, "pages.tsv")) {
            if (p[0].equals(path)) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h1>"
                        + p[1] + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of a tab-separated data file, its header line left out. */
    private static List<String[]> table(File dir, String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            rows.add(line.split("\t", -1));
        }
        return rows.subList(1, rows.size());
    }

    private static String image(String host, String colour) {
        return colour.isEmpty() ? "" : host + "img/" + colour + ".png";
    }

    /** A small PNG of one colour, rrggbb. */
    private static byte[] png(String colour) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, Color.decode("#" + colour).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
