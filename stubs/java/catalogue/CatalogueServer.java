/*
 * Stand-in for the postcard catalogue server, the outside service behind the app's ServerApi.
 * It answers the multipart POST at /cards/Update (fields app, lang, p, api) with the catalogue
 * <lang>.json from its data folder (en.json when there is none for that language), where
 * "{server}" becomes this server's own address, and serves the files of the folder's images/ at
 * /images/<name>. Plain JDK only. Start it with
 *   java stubs/java/catalogue/CatalogueServer.java 8080 stubs/catalogue
 * and run the app with -Dcards.server.url=http://localhost:8080/ .
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CatalogueServer {
    public static final String CATALOGUE_PATH = "/cards/Update";
    public static final String DEFAULT_LANGUAGE = "en";

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern GDPR_FLAG = Pattern.compile("(\"is_covered_gdpr\"\\s*:\\s*)(true|false)");

    private final HttpServer server;
    private final File dataDir;
    private volatile Boolean coveredGdpr;

    private CatalogueServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Port 0 takes a free port; url() tells which. */
    public static CatalogueServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CatalogueServer catalogue = new CatalogueServer(http, dataDir);
        http.createContext(CATALOGUE_PATH, catalogue::answerCatalogue);
        http.createContext("/images/", catalogue::answerImage);
        http.start();
        return catalogue;
    }

    /** The base URL for the app's cards.server.url, ending with '/'. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Overrides the data files' is_covered_gdpr; null goes back to what the files say. */
    public void setCoveredGdpr(Boolean covered) {
        coveredGdpr = covered;
    }

    private void answerCatalogue(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (!"POST".equals(exchange.getRequestMethod()) || contentType == null
                || !contentType.startsWith("multipart/form-data")) {
            send(exchange, 400, "text/plain", "multipart POST expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> fields = parseFormFields(contentType, body);
        String lang = fields.getOrDefault("lang", DEFAULT_LANGUAGE);
        File file = new File(dataDir, lang + ".json");
        if (!lang.matches("[A-Za-z_-]+") || !file.isFile()) {
            file = new File(dataDir, DEFAULT_LANGUAGE + ".json");
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{server}", url().substring(0, url().length() - 1));
        Boolean covered = coveredGdpr;
        if (covered != null) {
            json = GDPR_FLAG.matcher(json).replaceAll("$1" + covered);
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void answerImage(HttpExchange exchange) throws IOException {
        readAll(exchange.getRequestBody());
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(new File(dataDir, "images"), name);
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /**
     * Reads the text fields of a multipart/form-data body: each part between the boundary lines
     * has headers, an empty line, then its value.
     */
    static Map<String, String> parseFormFields(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) return fields;
        // ISO-8859-1 keeps one char per byte, so values can be turned back into UTF-8 bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, headersEnd));
            if (!name.find()) continue;
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port (8080) and data folder (stubs/catalogue). Runs until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/catalogue");
        CatalogueServer server = start(port, dataDir);
        System.out.println("Catalogue stand-in at " + server.url() + " serving " + dataDir.getAbsolutePath());
        System.out.println("Point the app at it with -Dcards.server.url=" + server.url());
    }
}
