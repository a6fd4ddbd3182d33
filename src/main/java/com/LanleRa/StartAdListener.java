/*
 * A Facebook interstitial listener for the start screen that logs an analytics event with the
 * owner's bundle when the ad is clicked or displayed. The other callbacks defer to the base class,
 * and dismissal does nothing.
 */
package com.LanleRa;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

final class StartAdListener extends AbstractAdListener {
    private Start_Activity owner;

    StartAdListener(Start_Activity start_activity) {
        super();
        owner = start_activity;
    }

    @Override
    public final void onError(Ad ad, AdError error){
        super.onError(ad, error);
    }

    @Override
    public final void onAdLoaded(Ad ad){
        super.onAdLoaded(ad);
    }

    @Override
    public final void onAdClicked(Ad ad){
        super.onAdClicked(ad);
        // The click is logged after the base call, under an event name separate from the display
        // event.
        owner.analytics.logEvent("Start_Activity_FB_clicked", owner.analyticsBundle);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad){
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad){
        super.onInterstitialDisplayed(ad);
        owner.analytics.logEvent("Start_Activity_FB", owner.analyticsBundle);


    }
}
