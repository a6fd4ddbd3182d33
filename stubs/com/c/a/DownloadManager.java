package com.c.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the downloader library: the manager. add(request) downloads the request over HTTP on a
 * worker thread into the destination path and reports to the request's listener on the main
 * thread, reading the listener when it reports.
 */
public class DownloadManager {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void add(final DownloadRequest request) {
        new Thread(() -> download(request), "download").start();
    }

    private void download(DownloadRequest request) {
        File target = new File(request.destination.getPath());
        for (int attempt = 1; attempt <= request.retryPolicy.attempts; attempt++) {
            try {
                copy(request, target);
                mainThread.post(() -> request.listener.onDownloadComplete());
                return;
            } catch (IOException failed) {
                target.delete();
            }
        }
        mainThread.post(() -> request.listener.onDownloadFailed());
    }

    private void copy(DownloadRequest request, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.source.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        mainThread.post(() -> request.listener.onProgress(percent));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
