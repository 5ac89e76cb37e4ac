// Stand-in for the parts catalogue SDK's HTTP layer: sends catalogue API calls over HttpURLConnection.
package unnamed;

import android.accounts.NetworkErrorException;

import com.mj.network.Callback.ApiServiceCallback;
import com.mj.network.Common.Bean.RequestSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestExecutor {

    /**
     * JVM system property, e.g. http://127.0.0.1:8080: when set, every call goes to that scheme,
     * host and port, keeping its own path and query.
     */
    public static final String BACKEND_PROPERTY = "backend.url";

    private static final int TIMEOUT = 20 * 1000;

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RequestExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });

    private RequestExecutor() {
    }

    /**
     * Sends the call on a background thread and answers through callback on that thread.
     */
    public static void execute(final String url, final RequestSetting requestSetting, final ApiServiceCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = executeSync(url, requestSetting);
                } catch (IOException | NetworkErrorException | RuntimeException e) {
                    callback.onFail(e);
                    return;
                }
                callback.onSuccess(body);
            }
        });
    }

    /**
     * Sends the call and returns the answer body as text.
     *
     * @throws NetworkErrorException when the server answers with an error status
     */
    public static String executeSync(String url, RequestSetting requestSetting) throws IOException, NetworkErrorException {
        RequestSetting setting = requestSetting == null ? new RequestSetting() : requestSetting;
        boolean get = "GET".equalsIgnoreCase(setting.getMethod());
        String form = encode(setting.getParams());
        String address = url;
        if ((get || setting.getJsonBody() != null) && !form.isEmpty()) {
            address += (url.indexOf('?') < 0 ? "?" : "&") + form;
        }
        HttpURLConnection connection = open(address);
        try {
            connection.setRequestMethod(get ? "GET" : "POST");
            for (Map.Entry<String, String> header : setting.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get) {
                byte[] body;
                if (setting.getJsonBody() != null) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    body = setting.getJsonBody().getBytes(StandardCharsets.UTF_8);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    body = form.getBytes(StandardCharsets.UTF_8);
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
            checkStatus(connection, address);
            return new String(readAll(connection.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Fetches url with GET; the caller reads and closes the returned stream.
     *
     * @throws NetworkErrorException when the server answers with an error status
     */
    public static InputStream download(String url) throws IOException, NetworkErrorException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("GET");
        checkStatus(connection, url);
        return connection.getInputStream();
    }

    /**
     * The address a call really goes to: the given one, or, when the backend.url property is set,
     * the given path and query on the backend's scheme, host and port.
     */
    static URL resolve(String url) throws IOException {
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

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) resolve(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setUseCaches(false);
        return connection;
    }

    private static void checkStatus(HttpURLConnection connection, String url) throws IOException, NetworkErrorException {
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            InputStream error = connection.getErrorStream();
            if (error != null) {
                error.close();
            }
            connection.disconnect();
            throw new NetworkErrorException("HTTP " + code + " from " + url);
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
