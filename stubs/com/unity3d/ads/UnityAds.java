package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK: it never has an ad ready, so isReady() answers false and show()
 * does nothing.
 */
public final class UnityAds {

    /**
     * Empty here; the real SDK defines ERROR, SKIPPED and COMPLETED.
     */
    public enum FinishState { }

    public enum UnityAdsError { }

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }
}
