// Stand-in for the NoHttp library: runs downloads on background threads and calls their listeners
// on the main looper.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.HttpConnection;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A download here can be cancelled only through its request, unlike NoHttp's DownloadQueue, which
 * can also cancel by sign or cancel all at once.
 */
public class DownloadQueue {

    /**
     * Without a known size, progress is reported after every this many bytes.
     */
    private static final long UNKNOWN_SIZE_STEP = 256 * 1024;

    private final ExecutorService executor;

    public DownloadQueue(int threadPoolSize) {
        final AtomicInteger threadNumber = new AtomicInteger();
        executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-download-" + threadNumber.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request.markStarted();
                try {
                    download(what, request, listener);
                } catch (Exception e) {
                    final Exception error = HttpConnection.toError(e);
                    Logger.w("Download failed: " + request.url(), error);
                    request.markFinished();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadError(what, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs runnable on the main thread; the handler is made per call so it always uses the current
     * main looper.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void download(final int what, final DownloadRequest request, final DownloadListener listener)
            throws Exception {
        if (cancelled(what, request, listener)) {
            return;
        }
        File folder = new File(request.getFileFolder());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new StorageReadWriteError("Cannot create the folder " + folder);
        }
        final File target = new File(folder, request.getFileName());
        // The bytes arrive in a side file, renamed to the target name once complete.
        File temp = new File(folder, request.getFileName() + ".download");
        if (target.exists()) {
            if (request.isDeleteOld()) {
                if (!target.delete()) {
                    throw new StorageReadWriteError("Cannot delete the old file " + target);
                }
            } else {
                request.markFinished();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(what, target.getAbsolutePath());
                    }
                });
                return;
            }
        }
        if (!request.isRange() && temp.exists() && !temp.delete()) {
            throw new StorageReadWriteError("Cannot delete the partial file " + temp);
        }
        long range = request.isRange() && temp.exists() ? temp.length() : 0;

        HttpURLConnection connection = HttpConnection.connect(request, range > 0 ? "bytes=" + range + "-" : null);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new ServerError("The server answered HTTP " + code + " for " + request.url());
            }
            // A server that ignores the Range header sends the whole file again.
            final boolean resume = range > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            final long rangeSize = resume ? range : 0;
            long length = connection.getContentLengthLong();
            final long allCount = length < 0 ? 0 : rangeSize + length;
            if (length > 0 && folder.getUsableSpace() < length) {
                throw new StorageSpaceNotEnoughError("Not enough space in " + folder + " for " + length + " bytes");
            }
            final Headers headers = new Headers(connection.getHeaderFields());
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(what, resume, rangeSize, headers, allCount);
                }
            });

            InputStream in = connection.getInputStream();
            OutputStream out;
            try {
                out = new FileOutputStream(temp, resume);
            } catch (IOException e) {
                in.close();
                throw new StorageReadWriteError("Cannot write " + temp, e);
            }
            long count = rangeSize;
            int lastProgress = -1;
            long lastReport = count;
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled(what, request, listener)) {
                        return;
                    }
                    try {
                        out.write(buffer, 0, n);
                    } catch (IOException e) {
                        throw new StorageReadWriteError("Cannot write " + temp, e);
                    }
                    count += n;
                    final int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (allCount > 0 ? progress != lastProgress : count - lastReport >= UNKNOWN_SIZE_STEP) {
                        lastProgress = progress;
                        lastReport = count;
                        final long downCount = count;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(what, progress, downCount, allCount);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.w("Cannot close " + temp, e);
                }
            }
        } finally {
            connection.disconnect();
        }

        if (!temp.renameTo(target)) {
            throw new StorageReadWriteError("Cannot rename " + temp + " to " + target);
        }
        request.markFinished();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, target.getAbsolutePath());
            }
        });
    }

    /**
     * Reports a cancelled download as cancelled and finished; false while it may go on.
     */
    private boolean cancelled(final int what, DownloadRequest request, final DownloadListener listener) {
        if (!request.isCanceled()) {
            return false;
        }
        request.markFinished();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(what);
            }
        });
        return true;
    }
}
