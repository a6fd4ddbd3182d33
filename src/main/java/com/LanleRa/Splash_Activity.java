/*
 * onCreate starts several things at once: the spinning hexagon, a RemoteConfig that sets the video
 * folder, a remote config fetch whose listeners receive this activity, and the Unity Ads setup.
 * The three-second hand-off to SplashToStartRunnable is posted here without waiting for the fetch.
 */
package com.LanleRa;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.LanleRa.ads.AdUnitIds;
import com.google.firebase.FirebaseApp;
import com.unity3d.ads.UnityAds;

/**
 * The launcher. It turns the hexagon, fetches the remote config and starts the ad SDKs, then
 * SplashToStartRunnable opens Start_Activity.
 */
public class Splash_Activity extends android.support.v7.app.AppCompatActivity {

    static com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Static, so the value is shared by every instance and outlives this activity.
     */
    static boolean configFetched;
    // Cache expiry of the remote config fetch, in seconds.
    static long cacheExpiry = 3600;
    RemoteConfig config;
    ImageView hexagonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);

        hexagonView = (ImageView) findViewById(R.id.hexagon);
        // The pivot is the centre of the view, so the image turns in place; each turn takes 1500
        // ms and repeats without end.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        hexagonView.startAnimation(rotate);

        config = new RemoteConfig(this);
        FirebaseApp.initializeApp(this);
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // A fetch within cacheExpiry seconds of the last successful one is answered from the cache
        // instead of the network.
        remoteConfig.fetch(cacheExpiry)
                .addOnCompleteListener(this, new SplashCompleteListener(this))
                .addOnFailureListener(new SplashFailureListener(this));

        UnityAds.initialize(this, AdUnitIds.unityGameId, new UnityAdsNoOpListener(this));

        // new Handler() binds to the calling thread's looper, here the main one, so the runnable
        // runs on the UI thread.
        new Handler().postDelayed(new SplashToStartRunnable(this), 3000);
    }
}
