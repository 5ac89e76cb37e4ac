// Stand-in for the NoHttp library: what every request carries (address, fields, files, settings).
package com.yanzhenjie.nohttp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BasicRequest {

    private final String url;
    private final RequestMethod method;
    /**
     * Field name to its values in the order they were added; a value is a String or a FileBinary.
     */
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private String jsonBody;
    private Priority priority = Priority.DEFAULT;
    private int connectTimeout;
    private int readTimeout;
    private Object cancelSign;
    private volatile boolean canceled;
    private volatile boolean started;
    private volatile boolean finished;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    private void addValue(String key, Object value) {
        List<Object> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        // A missing value is sent as an empty field rather than dropped.
        values.add(value == null ? "" : value);
    }

    public BasicRequest add(String key, String value) {
        addValue(key, value);
        return this;
    }

    public BasicRequest add(String key, int value) {
        addValue(key, Integer.toString(value));
        return this;
    }

    public BasicRequest add(String key, boolean value) {
        addValue(key, Boolean.toString(value));
        return this;
    }

    public BasicRequest add(String key, double value) {
        addValue(key, Double.toString(value));
        return this;
    }

    /**
     * Adding a file makes the body multipart, with the file as a part named key.
     */
    public BasicRequest add(String key, FileBinary binary) {
        addValue(key, binary);
        return this;
    }

    /**
     * Adds every entry; FileBinary values become file parts, the others are sent as text.
     */
    public BasicRequest add(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                Object value = entry.getValue();
                addValue(entry.getKey(), value instanceof FileBinary || value == null ? value : String.valueOf(value));
            }
        }
        return this;
    }

    /**
     * The JSON becomes the whole body (application/json); added fields then go in the query string.
     */
    public void setDefineRequestBodyForJson(JSONObject json) {
        jsonBody = json == null ? null : json.toString();
    }

    public Map<String, List<Object>> getParams() {
        return params;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public boolean hasFile() {
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof FileBinary) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setPriority(Priority priority) {
        this.priority = priority == null ? Priority.DEFAULT : priority;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * In milliseconds; 0 leaves the value set at NoHttp.initialize.
     */
    public BasicRequest setConnectTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public BasicRequest setReadTimeout(int timeout) {
        readTimeout = timeout;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Called by the queues when a worker takes the request up and when it is done with it.
     */
    public void markStarted() {
        started = true;
    }

    public void markFinished() {
        finished = true;
    }
}
