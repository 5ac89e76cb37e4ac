// Stand-in for the NoHttp library: the settings NoHttp.initialize takes (timeouts, executor).
package com.yanzhenjie.nohttp;

import android.content.Context;

public class InitializationConfig {

    static final int DEFAULT_TIMEOUT = 10 * 1000;

    private final Context context;
    private final int connectTimeout;
    private final int readTimeout;
    private final NetworkExecutor networkExecutor;

    private InitializationConfig(Builder builder) {
        context = builder.context;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        networkExecutor = builder.networkExecutor;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public NetworkExecutor getNetworkExecutor() {
        return networkExecutor;
    }

    public static class Builder {

        private final Context context;
        private int connectTimeout = DEFAULT_TIMEOUT;
        private int readTimeout = DEFAULT_TIMEOUT;
        /**
         * This defaults to OkHttpNetworkExecutor, while NoHttp's own builder defaults to
         * URLConnectionNetworkExecutor.
         */
        private NetworkExecutor networkExecutor = new OkHttpNetworkExecutor();

        private Builder(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder connectionTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder networkExecutor(NetworkExecutor executor) {
            networkExecutor = executor;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
