/*
 * Shows the theme picker as a two-column grid sized from the screen width, after making sure the
 * remote configuration is available. If the static base URL or video count is unset, it shows a
 * progress dialog and fetches Firebase Remote Config, and the completion and failure listeners
 * take over from there. Otherwise the grid and its ThemeAdapter are built at once. It also holds
 * an AdMob interstitial and a Facebook interstitial field, and showInterstitial picks which
 * network to show from, falling back to Unity Ads.
 */
package com.LanleRa;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.LanleRa.ads.AdUnitIds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Activity_Theme_Loading extends android.support.v7.app.AppCompatActivity {

    RemoteConfig remoteConfig;
    ProgressDialogHolder progressHolder;
    RecyclerView recyclerView;
    ThemeAdapter adapter;
    int clickCount = 0;
    /**
     * Item size in pixels derived from the screen width in onCreate.
     */
    private int itemWidth;
    int itemHeight;
    private com.google.android.gms.ads.InterstitialAd adMobAd;
    private FirebaseAnalytics analytics;
    /**
     * May be null; showInterstitial checks it before use.
     */
    InterstitialAd facebookAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_theme_select);

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Activity", "ThemeLoading_Activity");
        analytics.logEvent("ThemeLoading_Activity_Open", bundle);

        if (AdUnitIds.adsEnabled) {
            loadAdMobInterstitial();
        }

        progressHolder = new ProgressDialogHolder(this);
        remoteConfig = new RemoteConfig(this);

        /**
         * Getting width of screen
         */
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // Half the screen width minus 10 px, with height at a 1.68 ratio; on a 1080 px wide screen
        // this gives 540 - 10 = 530 wide and 530 * 1.68 = 890.4, cast down to 890 high.
        itemWidth = (width / 2) - 10;
        itemHeight = (int) (itemWidth * 1.68);

        // Either value unset means the configuration has not been loaded; on this path
        // recyclerView and adapter are not created here.
        if (RemoteConfig.baseUrl == null || RemoteConfig.videoNumber == 0) {
            ProgressDialogHolder holder = progressHolder;
            try {
                // The dialog is shown only while the activity is not finishing, and any exception
                // is swallowed so the fetch below still starts.
                if (!holder.activity.isFinishing()) {
                    holder.progressText.setText("Loading...");
                    holder.progressDialog.show();
                }
            } catch (Exception e) {
                // failures to show the dialog are ignored
            }
            // The app is initialized before getInstance, and the instance is stored in
            // Start_Activity's static field so other classes use the same one.
            FirebaseApp.initializeApp(this);
            Start_Activity.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            // The completion listener is registered with this activity, so the Tasks API drops it
            // when the activity stops; the failure listener is not tied to the activity.
            Start_Activity.remoteConfig.fetch(Splash_Activity.cacheExpiry)
                    .addOnCompleteListener(this, new ThemeLoadingCompleteListener(this))
                    .addOnFailureListener(new ThemeLoadingFailureListener(this));
        } else {
            recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            GridLayoutManager verticalLayoutManager
                    = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(verticalLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new ThemeAdapter(this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Each call builds a new AdMob interstitial, replacing the previous one, and starts loading
     * it.
     */
    public final void loadAdMobInterstitial() {
        adMobAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        adMobAd.setAdListener(new ThemeInterstitialAdListener(this));
        MobileAds.initialize(Activity_Theme_Loading.this, AdUnitIds.appId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobAd.loadAd(adRequest);
    }

    /**
     * Falls through to the next network whenever the preferred one has nothing loaded; for
     * example, 1 with no Facebook ad but a loaded AdMob ad shows AdMob. Any other value, or no
     * ready ad, shows nothing.
     */
    public final void showInterstitial(int whichAdToPlay) {
        /**
         * Decide which ad network is tried first.
         * 0 -> admob
         * 1 -> facebook
         */
        if (whichAdToPlay == 0) {
            // AdMob preferred, then Facebook, then Unity Ads.
            if (adMobAd != null && adMobAd.isLoaded()) {
                adMobAd.show();
            } else if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (com.unity3d.ads.UnityAds.isReady()) {
                com.unity3d.ads.UnityAds.show(this);
            }
        } else if (whichAdToPlay == 1) {
            // Facebook preferred, then AdMob, then Unity Ads.
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (adMobAd != null && adMobAd.isLoaded()) {
                adMobAd.show();
            } else if (com.unity3d.ads.UnityAds.isReady()) {
                com.unity3d.ads.UnityAds.show(this);
            }
        }
    }
}
