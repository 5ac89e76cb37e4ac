/*
 * A mutable holder that the caller fills before a call. Headers and fields sit in
 * insertion-ordered maps, so they keep the order they were added in, and a repeated name replaces
 * its value in place. The getters return these live maps, so changes made through them change the
 * setting.
 */
package com.mj.network.Common.Bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one catalogue API call sends besides its address: the method, extra headers, and either
 * form fields or a JSON body. A JSON body, when set, replaces the form fields.
 */
public class RequestSetting {

    private String method = "POST";
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Stays null until setJsonBody is called, and while null the form fields apply.
     */
    private String jsonBody;

    public String getMethod() {
        return method;
    }

    /**
     * "GET" puts the form fields in the query string; "POST" (the default) sends them as the body.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }
}
