// Stand-in for the NoHttp library: keeps the initial settings and makes the request and download queues.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    private static final int DEFAULT_THREADS = 3;

    private static InitializationConfig config;

    public static void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    /**
     * Null until initialize is called; requests then use the default timeouts and executor.
     */
    public static InitializationConfig getInitializeConfig() {
        return config;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(DEFAULT_THREADS);
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue(DEFAULT_THREADS);
    }
}
