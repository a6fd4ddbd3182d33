package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK (ads are not rebuilt here): the listener given at initialisation.
 * The stand-in never has an ad, so nothing calls it.
 */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
