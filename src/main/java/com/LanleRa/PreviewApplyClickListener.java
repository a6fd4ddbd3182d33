package com.LanleRa;

import android.content.Intent;
import android.view.View;

import com.unity3d.ads.UnityAds;

import java.io.File;

/**
 * Apply button. If the video file is missing it is downloaded; otherwise the contact picker opens
 * with themeid set to videoName.
 */
final class PreviewApplyClickListener implements View.OnClickListener {
    private Activity_Theme_Preview owner;

    PreviewApplyClickListener(Activity_Theme_Preview activity_theme_preview) { owner = activity_theme_preview; }

    @Override
    public final void onClick(View view) {
        // No separator is added between videoDir and videoName, so videoDir must end with one.
        File videoFile = new File(RemoteConfig.videoDir + owner.videoName);

        if (videoFile.exists()){
            // Without adFree, only the permission dialog is shown and this tap does not navigate.
            if (!PermissionDialog.adFree) {
                owner.permissionDialog.showDialog();
            } else {
                owner.startActivity(new Intent(this.owner, Activity_ContactList.class).putExtra("themeid", this.owner.videoName));
                com.facebook.ads.InterstitialAd ad = owner.interstitialAd;
                if (ad != null && ad.isAdLoaded()) {
                    ad.show();
                } else if (UnityAds.isReady()) {
                    UnityAds.show(owner);
                }
            }
        }else{
            owner.startDownload();
        }

    }
}
