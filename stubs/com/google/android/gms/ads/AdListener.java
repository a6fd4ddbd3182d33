package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the listener an interstitial
 * reports to. The stand-in never loads an ad, so nothing calls it.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
