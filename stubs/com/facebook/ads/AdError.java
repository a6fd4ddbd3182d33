package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: an ad error. The stand-in reports none.
 */
public class AdError {
}
