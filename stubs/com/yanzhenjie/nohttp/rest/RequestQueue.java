// Stand-in for the NoHttp library: runs requests on background threads, highest priority first, and
// calls their listeners on the main looper.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.HttpConnection;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.error.ServerError;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * There is no cancelAll or stop here, unlike NoHttp's RequestQueue, so the daemon threads keep
 * running until the process ends.
 */
public class RequestQueue {

    private final ThreadPoolExecutor executor;
    private final AtomicInteger sequence = new AtomicInteger();
    private final Set<Request<?>> pending = Collections.synchronizedSet(new HashSet<Request<?>>());

    public RequestQueue(int threadPoolSize) {
        final AtomicInteger threadNumber = new AtomicInteger();
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-request-" + threadNumber.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        pending.add(request);
        executor.execute(new Work<>(what, request, listener, sequence.incrementAndGet()));
    }

    /**
     * Cancels every request of this queue, waiting or running, whose cancel sign equals sign.
     */
    public void cancelBySign(Object sign) {
        synchronized (pending) {
            for (Request<?> request : pending) {
                if (sign == null ? request.getCancelSign() == null : sign.equals(request.getCancelSign())) {
                    request.cancel();
                }
            }
        }
    }

    private class Work<T> implements Runnable, Comparable<Work<?>> {

        private final int what;
        private final Request<T> request;
        private final OnResponseListener<T> listener;
        private final int order;

        Work(int what, Request<T> request, OnResponseListener<T> listener, int order) {
            this.what = what;
            this.request = request;
            this.listener = listener;
            this.order = order;
        }

        /**
         * Higher priority first; among equal priorities, the order they were added in.
         */
        @Override
        public int compareTo(Work<?> other) {
            int byPriority = other.request.getPriority().ordinal() - request.getPriority().ordinal();
            return byPriority != 0 ? byPriority : order - other.order;
        }

        @Override
        public void run() {
            // A request cancelled before it was taken up gets no callback at all.
            if (request.isCanceled()) {
                pending.remove(request);
                request.markFinished();
                return;
            }
            request.markStarted();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(what);
                }
            });

            Response<T> response;
            try {
                HttpURLConnection connection = HttpConnection.connect(request, null);
                try {
                    int code = connection.getResponseCode();
                    Headers headers = new Headers(connection.getHeaderFields());
                    byte[] body = HttpConnection.readBody(connection);
                    if (code >= 400) {
                        throw new ServerError("The server answered HTTP " + code + " for " + request.url());
                    }
                    response = new Response<>(request.parseResponse(headers, body), null);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Exception error = HttpConnection.toError(e);
                Logger.w("Request failed: " + request.url(), error);
                response = new Response<>(null, error);
            }
            request.markFinished();
            pending.remove(request);

            final Response<T> result = response;
            post(new Runnable() {
                @Override
                public void run() {
                    // A request cancelled while running drops its result but still finishes, so
                    // every onStart is followed by onFinish.
                    if (!request.isCanceled()) {
                        if (result.isSucceed()) {
                            listener.onSucceed(what, result);
                        } else {
                            listener.onFailed(what, result);
                        }
                    }
                    listener.onFinish(what);
                }
            });
        }
    }

    /**
     * Runs r on the main thread; the handler is made per call so it always uses the current main
     * looper.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
