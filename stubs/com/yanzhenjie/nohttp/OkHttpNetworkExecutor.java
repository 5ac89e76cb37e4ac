// Stand-in for the NoHttp library's OkHttp executor: connects with the JDK's HttpURLConnection.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    @Override
    public HttpURLConnection open(URL url) throws IOException {
        // Opens the JDK's own HttpURLConnection, unlike NoHttp's OkHttpNetworkExecutor, which
        // connects through OkHttp.
        return (HttpURLConnection) url.openConnection();
    }
}
