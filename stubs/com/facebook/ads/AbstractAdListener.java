package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: the listener an interstitial reports to. The stand-in
 * never loads an ad, so nothing calls it.
 */
public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
