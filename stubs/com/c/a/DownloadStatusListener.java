package com.c.a;

/**
 * Stand-in for the downloader library: a request's listener, called on the main thread.
 */
public interface l {

    /** The download is complete. */
    void a();

    /** The download failed; nothing is left at the destination. */
    void b();

    /** The percent downloaded so far. */
    void a(int progress);
}
