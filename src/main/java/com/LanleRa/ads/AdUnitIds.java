/*
 * The fields are static and not final, so any code can turn adsEnabled off or swap an id at run
 * time, and later reads see the new value.
 */
package com.LanleRa.ads;

/**
 * The ad ids the screens pass to the ad networks. These are placeholders: the ad SDKs here are
 * stand-ins that never load an ad.
 */
public final class AdUnitIds {
    public static boolean adsEnabled = true;
    public static String appId = "admob-app-id";
    public static String interstitialAdUnitId = "admob-interstitial-id";
    public static String facebookInterstitialId = "facebook-interstitial-id";
    public static String unityGameId = "unity-game-id";
}
