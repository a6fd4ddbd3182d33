package com.LanleRa;

import com.LanleRa.ads.AdUnitIds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;

/**
 * Google interstitial callbacks. On close, a new Facebook interstitial is created and loaded, then
 * the flow continues through loadAdMobInterstitial.
 */
final class ThemeInterstitialAdListener extends AdListener {
    private Activity_Theme_Loading owner;

    ThemeInterstitialAdListener(Activity_Theme_Loading loading) { super(); owner = loading; }

    @Override
    public final void onAdClosed() {
        owner.facebookAd = new InterstitialAd(owner, AdUnitIds.facebookInterstitialId);
        owner.facebookAd.setAdListener(new ThemeInterstitialDismissListener(owner));
        owner.facebookAd.loadAd();
        owner.loadAdMobInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
