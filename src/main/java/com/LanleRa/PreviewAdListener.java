/*
 * A Facebook Audience Network listener for the theme preview screen. Every callback except
 * dismissal only calls the base implementation, and the stored activity is never read.
 */
package com.LanleRa;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

final class PreviewAdListener extends AbstractAdListener {
    private Activity_Theme_Preview owner;

    PreviewAdListener(Activity_Theme_Preview activity_theme_preview) {
        super();
        owner = activity_theme_preview;
    }

    @Override
    public final void onError(Ad ad, AdError error){
        super.onError(ad, error);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public final void onAdClicked(Ad ad){
        super.onAdClicked(ad);
    }

    /**
     * This is overridden without a super call, so the base dismissal handler never runs.
     */
    @Override
    public final void onInterstitialDismissed(Ad ad){
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad){
        super.onInterstitialDisplayed(ad);
    }
}
