/*
 * Puts one NoHttp request queue and one NoHttp download queue behind a single instance for the
 * whole process. The request queue is built with that instance, and the download queue is built on
 * the first download. Each caller passes a what code that the listener gets back, so one listener
 * can tell several requests apart. Requests can be cancelled in bulk by their sign.
 */
package com.galremex.automobile.util;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * 网络请求队列。One request queue and one download queue for the whole app; the listeners are
 * called on the main thread.
 */
public class CallServer {

    private static CallServer callServer;

    private RequestQueue requestQueue;

    /**
     * Created on the first download, since most runs never download anything.
     */
    private DownloadQueue downloadQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * Being synchronized, two threads calling this for the first time cannot build two instances,
     * each with its own request queue.
     */
    public synchronized static CallServer getInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * 添加一个请求到请求队列
     *
     * @param what     用来标识请求，回调时原样带回
     * @param request  请求对象
     * @param listener 结果回调
     */
    public <T> void request(int what, Request<T> request, OnResponseListener<T> listener) {
        requestQueue.add(what, request, listener);
    }

    /**
     * 取消带有该标记的所有请求，包括正在执行的
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 下载文件
     */
    public void download(int what, DownloadRequest request, DownloadListener listener) {
        // The lock covers only the creation of the queue, so simultaneous first downloads still
        // share one download queue.
        synchronized (this) {
            if (downloadQueue == null) {
                downloadQueue = NoHttp.newDownloadQueue();
            }
        }
        downloadQueue.add(what, request, listener);
    }
}
