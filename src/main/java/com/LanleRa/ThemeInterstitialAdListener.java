package com.LanleRa;

import android.content.Context;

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
        Activity_Theme_Loading cls = owner;
        cls.facebookAd = new InterstitialAd((Context) cls, AdUnitIds.facebookInterstitialId);
        cls.facebookAd.setAdListener(new ThemeInterstitialDismissListener(cls));
        cls.facebookAd.loadAd();
        owner.loadAdMobInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
