package com.c.a;

/**
 * Stand-in for the downloader library: a request's listener, called on the main thread.
 */
public interface DownloadStatusListener {

    /** The download is complete. */
    void onDownloadComplete();

    /** The download failed; nothing is left at the destination. */
    void onDownloadFailed();

    /** The percent downloaded so far. */
    void onProgress(int progress);
}
