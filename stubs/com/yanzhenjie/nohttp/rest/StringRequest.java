// Stand-in for the NoHttp library: a request whose answer is read as text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.List;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    /**
     * Decodes with the charset named in Content-Type, UTF-8 when none is named.
     */
    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        String charset = "UTF-8";
        List<String> types = responseHeaders.getValues("Content-Type");
        if (!types.isEmpty()) {
            for (String part : types.get(0).split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    charset = part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return new String(responseBody, Charset.forName(charset));
    }
}
