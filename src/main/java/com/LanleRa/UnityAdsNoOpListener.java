/*
 * A Unity Ads listener built with the splash activity; its ready, start, finish and error
 * callbacks are all empty, so ad events cause no app action, and the stored activity is never
 * read.
 */
package com.LanleRa;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class UnityAdsNoOpListener implements IUnityAdsListener {
    private Splash_Activity owner;

    UnityAdsNoOpListener(Splash_Activity splash_activity) { owner = splash_activity; }

    @Override
    public final void onUnityAdsReady(String s) {

    }

    @Override
    public final void onUnityAdsStart(String s) {

    }

    @Override
    public final void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
