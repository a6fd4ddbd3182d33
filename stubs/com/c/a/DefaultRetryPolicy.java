package com.c.a;

/**
 * Stand-in for the downloader library (not served): the retry policy a request is given. A failed
 * download is tried this many times in all.
 */
public class DefaultRetryPolicy {
    final int attempts = 2;
}
