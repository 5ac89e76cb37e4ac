// Stand-in for the shop's server: a plain in-process HTTP server on 127.0.0.1 for tests and the start.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers each request by the last segment of its path (the method name, e.g. Index_Login) with
 * the answer set for that name by a test, or else with the file data/&lt;name&gt;.json (or the file
 * data/&lt;name&gt;) of its data folder; a name with no answer gets HTTP 404. "{{server}}" in an
 * answer stands for this server's own address. Every request is kept for tests to read back.
 */
public class BackendServer {

    /** One request as the app sent it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final List<String> files;
        /** The body as sent when it is JSON (not a form), else null. */
        public final String json;

        Call(String method, String path, Map<String, String> fields, List<String> files, String json) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.files = files;
            this.json = json;
        }

        public String get(String field) {
            return fields.get(field);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address that -Dbackend.url / System.setProperty("backend.url", …) takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public BackendServer answer(String method, String json) {
        answers.put(method, json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public BackendServer answer(String name, byte[] body) {
        answers.put(name, body);
        return this;
    }

    public void forget(String method) {
        answers.remove(method);
    }

    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last request made to this method, or null. */
    public Call last(String method) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).method.equals(method)) return calls.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String jsonBody = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
        } else if (type != null && type.startsWith("application/json")) {
            jsonBody = new String(body, StandardCharsets.UTF_8);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        calls.add(new Call(method, path, fields, files, jsonBody));

        byte[] answer = answers.get(method);
        if (answer == null && dataDir != null) {
            File file = new File(dataDir, method + ".json");
            if (!file.isFile()) file = new File(dataDir, method);
            if (file.isFile()) answer = Files.readAllBytes(file.toPath());
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean json = method.indexOf('.') < 0 || method.endsWith(".json");
        if (json) {
            answer = new String(answer, StandardCharsets.UTF_8).replace("{{server}}", url())
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> fields) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       List<String> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) continue;
            if (fileName != null) {
                files.add(fileName);
                continue;
            }
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int start = headers.indexOf(marker);
        if (start < 0) marker = ";" + key + "=\"";
        start = headers.indexOf(marker);
        if (start < 0) return null;
        start += marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }
}
