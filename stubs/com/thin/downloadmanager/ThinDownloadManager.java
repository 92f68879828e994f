// Stands in for the download library's download queue: a small working replacement that fetches
// each request with an HTTP GET into its destination file on a pool of threads, and tells the
// request's listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();

    public ThinDownloadManager(int threads) {
        executor = Executors.newFixedThreadPool(threads);
    }

    /** Queues the request and returns its download id. */
    public int add(DownloadRequest request) {
        Download download = new Download(lastId.incrementAndGet(), request);
        downloads.put(download.id, download);
        // Each download goes to the fixed thread pool in the order add is called, and
        // request.priority is never read, unlike the library, whose queue picks requests by their
        // priority.
        download.future = executor.submit(download);
        return download.id;
    }

    /** Cancels the download: it stops, its partial file is removed, and its listener hears no more. */
    public void cancel(int id) {
        Download download = downloads.remove(id);
        if (download != null) {
            download.cancel();
        }
    }

    /** Cancels every download. */
    public void cancelAll() {
        for (Integer id : new ArrayList<>(downloads.keySet())) {
            cancel(id);
        }
    }

    private class Download implements Runnable {
        final int id;
        final DownloadRequest request;
        volatile Future<?> future;
        volatile boolean cancelled;
        volatile HttpURLConnection connection;

        Download(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
        }

        void cancel() {
            cancelled = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
            if (future != null) {
                future.cancel(true);
            }
        }

        @Override
        public void run() {
            File file = new File(request.destination.toString());
            File partFile = new File(file.getPath() + ".part");
            int tries = 0;
            while (true) {
                int errorCode = -1;
                String message;
                try {
                    fetch(partFile);
                    if (cancelled) {
                        partFile.delete();
                        return;
                    }
                    if (!partFile.renameTo(file)) {
                        throw new IOException("Cannot move " + partFile + " to " + file);
                    }
                    downloads.remove(id);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.onDownloadComplete(id);
                        }
                    });
                    return;
                } catch (HttpStatusException e) {
                    errorCode = e.status;
                    message = e.getMessage();
                } catch (IOException e) {
                    message = e.toString();
                }
                partFile.delete();
                if (cancelled) {
                    return;
                }
                if (tries < request.retryPolicy.getRetryCount()) {
                    tries++;
                    try {
                        Thread.sleep(request.retryPolicy.getBackoffMillis());
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                downloads.remove(id);
                final int code = errorCode;
                final String text = message;
                post(new Runnable() {
                    @Override
                    public void run() {
                        request.listener.onDownloadFailed(id, code, text);
                    }
                });
                return;
            }
        }

        /** One GET into partFile, with progress as it goes; stops early when cancelled. */
        private void fetch(File partFile) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(request.source.toString()).openConnection();
            connection = c;
            try {
                if (cancelled) {
                    return;
                }
                int status = c.getResponseCode();
                if (status < 200 || status > 299) {
                    throw new HttpStatusException(status, "HTTP " + status + " " + c.getResponseMessage());
                }
                final long total = c.getContentLengthLong();
                partFile.getParentFile().mkdirs();
                InputStream in = c.getInputStream();
                OutputStream out = new FileOutputStream(partFile);
                try {
                    byte[] buffer = new byte[8192];
                    long downloaded = 0;
                    int lastPercent = -1;
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        final int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long done = downloaded;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    request.listener.onProgress(id, total, done, percent);
                                }
                            });
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                c.disconnect();
            }
        }

        /** Runs r on the main thread unless the download is cancelled by then. */
        private void post(final Runnable r) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        r.run();
                    }
                }
            });
        }
    }

    /** A reply other than 2xx. */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
