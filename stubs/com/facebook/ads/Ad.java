package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (ads are not rebuilt here): an ad.
 */
public interface Ad {
}
