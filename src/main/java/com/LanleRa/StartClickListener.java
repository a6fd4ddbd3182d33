/*
 * Handles the start button. On first launch without adFree it shows the permission dialog once;
 * after that it opens the theme loading screen and shows a Facebook interstitial if one is loaded,
 * or a ready Unity ad otherwise.
 */
package com.LanleRa;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

final class StartClickListener implements View.OnClickListener {
    private Start_Activity owner;

    StartClickListener(Start_Activity start_activity) {
        owner = start_activity;
    }

    @Override
    public final void onClick(View view) {
        Intent loadingIntent;
        if (owner.firstLaunch && !PermissionDialog.adFree) {
            // The flag is cleared before the dialog is shown, so the next press goes on even if
            // permissions were declined.
            owner.firstLaunch = false;
            owner.permissions.showDialog();
        } else {
            loadingIntent = new Intent(owner, Activity_Theme_Loading.class);
            owner.startActivity(loadingIntent);
            InterstitialAd ad = owner.interstitialAd;
            if (ad != null && ad.isAdLoaded()) {
                ad.show();
            } else if (UnityAds.isReady()) {
                UnityAds.show(owner);
            }
        }

    }
}
