package com.c.a;

import android.net.Uri;

/**
 * Stand-in for the downloader library: one download request, from a source Uri to a destination.
 */
public class DownloadRequest {
    final Uri source;
    Uri destination;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    Priority priority = Priority.b;
    volatile DownloadStatusListener listener;

    public DownloadRequest(Uri source) {
        this.source = source;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
