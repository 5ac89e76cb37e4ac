// Stand-in for the NoHttp library: the header fields of a server answer.
package com.yanzhenjie.nohttp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Headers {

    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public Headers(Map<String, List<String>> fields) {
        if (fields != null) {
            for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
                // The status line comes with a null key; it is not a header.
                if (entry.getKey() != null) {
                    values.put(entry.getKey().toLowerCase(), entry.getValue());
                }
            }
        }
    }

    /**
     * The values of one header, matched without regard to case; empty when the header is absent.
     */
    public List<String> getValues(String name) {
        List<String> list = values.get(name.toLowerCase());
        return list == null ? Collections.<String>emptyList() : list;
    }
}
