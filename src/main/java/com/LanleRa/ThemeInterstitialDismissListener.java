/*
 * A Facebook interstitial listener attached to each ad that ThemeInterstitialAdListener recreates.
 * Error and load go to the base class, and dismissal is overridden to do nothing.
 */
package com.LanleRa;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

final class ThemeInterstitialDismissListener extends AbstractAdListener {
    private Activity_Theme_Loading owner;

    ThemeInterstitialDismissListener(Activity_Theme_Loading loading) { super(); owner = loading; }

    @Override
    public final void onError(Ad ad, AdError error){
        super.onError(ad, error);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad){
    }
}
