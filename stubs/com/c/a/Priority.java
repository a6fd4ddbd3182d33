package com.c.a;

/**
 * Stand-in for the downloader library: a request's priority.
 */
public enum Priority {
    b
}
