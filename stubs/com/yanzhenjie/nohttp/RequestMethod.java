// Stand-in for the NoHttp library: the HTTP methods a request can use.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * Only GET and POST here; NoHttp also has PUT, DELETE, HEAD and others.
     */
    GET, POST;

    /**
     * Only POST carries the fields in the body; GET puts them in the query string.
     */
    boolean allowBody() {
        return this == POST;
    }
}
