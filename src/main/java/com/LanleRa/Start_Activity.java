/*
 * onCreate logs an open event to Firebase Analytics, starts loading a Facebook interstitial when
 * ads are enabled, builds the PermissionDialog and wires up the start button. The activity then
 * forwards both permission callbacks to that dialog, which decides what each request code means.
 * The dialog must exist before any callback arrives, so it is built in onCreate.
 */
package com.LanleRa;

import android.content.Intent;
import android.os.Bundle;

import com.LanleRa.ads.AdUnitIds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The start screen. Its start button opens the permission dialog the first time, then the theme
 * list.
 */
public class Start_Activity extends android.support.v7.app.AppCompatActivity {

    static com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    boolean firstLaunch = true;
    PermissionDialog permissions;
    InterstitialAd interstitialAd;
    FirebaseAnalytics analytics;
    Bundle analyticsBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_start);

        analytics = FirebaseAnalytics.getInstance(this);

        analyticsBundle = new Bundle();
        analyticsBundle.putString("Activity", "Start_Activity");
        analytics.logEvent("Start_Activity_Open", analyticsBundle);

        if (AdUnitIds.adsEnabled) {
            interstitialAd = new InterstitialAd(Start_Activity.this, AdUnitIds.facebookInterstitialId);
            interstitialAd.setAdListener(new StartAdListener(this));
            interstitialAd.loadAd();
        }

        // Built before the click listener is attached, so a tap never finds permissions null.
        permissions = new PermissionDialog(this);
        findViewById(R.id.btn_start).setOnClickListener(new StartClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog receives only the request code, not resultCode or data, so after a settings
        // screen it has to read the outcome from the system itself.
        permissions.onSettingsResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The parameter hides the field, so this.permissions is needed to reach the dialog.
        this.permissions.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
