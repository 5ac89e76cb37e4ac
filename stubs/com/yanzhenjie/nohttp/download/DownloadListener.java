// Stand-in for the NoHttp library: the callbacks of a download, called on the main thread.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    /**
     * exception is one of the com.yanzhenjie.nohttp.error types where one fits.
     */
    void onDownloadError(int what, Exception exception);

    /**
     * @param isResume  whether a partial file is being continued
     * @param rangeSize bytes already in the file before this transfer
     * @param allCount  whole file size in bytes, 0 when the server does not tell it
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /**
     * @param progress  percent done, 0 while the size is unknown
     * @param downCount bytes in the file so far
     * @param allCount  whole file size in bytes, 0 when unknown
     */
    void onProgress(int what, int progress, long downCount, long allCount);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
