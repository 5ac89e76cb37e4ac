// Stand-in for the NoHttp library: opens the connection a request is sent over.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface NetworkExecutor {

    HttpURLConnection open(URL url) throws IOException;
}
