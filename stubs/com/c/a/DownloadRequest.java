package com.c.a;

import android.net.Uri;

/**
 * Stand-in for the downloader library: one download request, from a source Uri to a destination.
 */
public class d {
    final Uri source;
    Uri destination;
    a_2 retryPolicy = new a_2();
    e priority = e.b;
    volatile l listener;

    public d(Uri source) {
        this.source = source;
    }

    public d a(a_2 retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public d a(Uri destination) {
        this.destination = destination;
        return this;
    }

    public d a(e priority) {
        this.priority = priority;
        return this;
    }

    public d a(l listener) {
        this.listener = listener;
        return this;
    }
}
