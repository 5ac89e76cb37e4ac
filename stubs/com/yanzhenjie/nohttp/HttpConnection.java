// Stand-in for the NoHttp library: sends one request over HttpURLConnection and names its failures.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class HttpConnection {

    /**
     * JVM system property, e.g. http://127.0.0.1:8080: when set, every request goes to that scheme,
     * host and port, keeping its own path and query.
     */
    public static final String BACKEND_PROPERTY = "backend.url";

    private static final String CRLF = "\r\n";

    private HttpConnection() {
    }

    /**
     * The address a request really goes to: the given one, or, when the backend.url property is
     * set, the given path and query on the backend's scheme, host and port.
     */
    public static URL resolve(String url) throws MalformedURLException {
        URL target = new URL(url);
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return target;
        }
        URL base = new URL(backend.trim());
        String file = target.getPath();
        if (target.getQuery() != null) {
            file += "?" + target.getQuery();
        }
        return new URL(base.getProtocol(), base.getHost(), base.getPort(), file);
    }

    /**
     * Opens the connection and sends the request; the answer is read by the caller. range is sent
     * as the Range header when not null.
     */
    public static HttpURLConnection connect(BasicRequest request, String range) throws IOException {
        RequestMethod method = request.getRequestMethod();
        boolean formBody = method.allowBody() && request.getJsonBody() == null;
        String address = request.url();
        if (!formBody && !request.getParams().isEmpty()) {
            address += (address.indexOf('?') < 0 ? "?" : "&") + encodeForm(request.getParams());
        }
        URL url = resolve(address);
        Logger.d(method + " " + url);

        // When NoHttp.initialize was never called, the request still goes out with the ten-second
        // defaults and OkHttpNetworkExecutor, whereas the library itself requires initialization
        // first.
        InitializationConfig config = NoHttp.getInitializeConfig();
        NetworkExecutor executor = config == null || config.getNetworkExecutor() == null
                ? new OkHttpNetworkExecutor() : config.getNetworkExecutor();
        HttpURLConnection connection = executor.open(url);
        connection.setConnectTimeout(request.getConnectTimeout() > 0 ? request.getConnectTimeout()
                : config == null ? InitializationConfig.DEFAULT_TIMEOUT : config.getConnectTimeout());
        connection.setReadTimeout(request.getReadTimeout() > 0 ? request.getReadTimeout()
                : config == null ? InitializationConfig.DEFAULT_TIMEOUT : config.getReadTimeout());
        connection.setRequestMethod(method.name());
        connection.setInstanceFollowRedirects(true);
        // Caching is switched off and no cookie store is consulted, unlike NoHttp, which applies
        // its cache mode and cookie manager to each request.
        connection.setUseCaches(false);
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }

        if (method.allowBody()) {
            byte[] body;
            if (request.getJsonBody() != null) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                body = request.getJsonBody().getBytes(StandardCharsets.UTF_8);
            } else if (request.hasFile()) {
                String boundary = "----NoHttpBoundary" + UUID.randomUUID().toString().replace("-", "");
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                body = multipart(request.getParams(), boundary);
            } else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                body = encodeForm(request.getParams()).getBytes(StandardCharsets.UTF_8);
            }
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
        return connection;
    }

    private static String encodeForm(Map<String, List<Object>> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof FileBinary) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value.toString(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static byte[] multipart(Map<String, List<Object>> params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append(CRLF);
                head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                if (value instanceof FileBinary) {
                    FileBinary binary = (FileBinary) value;
                    head.append("; filename=\"").append(binary.getFileName()).append('"').append(CRLF);
                    head.append("Content-Type: ").append(binary.getMimeType()).append(CRLF).append(CRLF);
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                    InputStream in = new FileInputStream(binary.getFile());
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                } else {
                    head.append(CRLF);
                    head.append("Content-Type: text/plain; charset=utf-8").append(CRLF).append(CRLF);
                    head.append(value);
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                }
                out.write(CRLF.getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * The whole answer body; the error body when the status is an error.
     */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Names a failure with the NoHttp error type callers test for; errors already named pass as
     * they are.
     */
    public static Exception toError(Exception e) {
        String name = e.getClass().getName();
        if (name.startsWith("com.yanzhenjie.nohttp.error.")) {
            return e;
        }
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError("The server did not answer in time", e);
        }
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError("Unknown host: " + e.getMessage(), e);
        }
        if (e instanceof MalformedURLException || e instanceof IllegalArgumentException) {
            return new URLError("Invalid URL: " + e.getMessage(), e);
        }
        if (e instanceof IOException) {
            return new NetworkError("Network failure: " + e.getMessage(), e);
        }
        return e;
    }
}
