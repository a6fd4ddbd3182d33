/*
 * Handles the splash screen's Remote Config fetch. On success it activates the fetched values and
 * applies them through the owner's config, and on either outcome it records the result in the
 * static configFetched flag.
 */
package com.LanleRa;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SplashCompleteListener implements OnCompleteListener {
    private Splash_Activity owner;

    SplashCompleteListener(Splash_Activity splash_activity) {
        owner = splash_activity;
    }

    @Override
    public final void onComplete(Task task) {
        boolean fetched;
        if (task.isSuccessful()) {
            Splash_Activity.remoteConfig.activate();
            owner.config.apply();
            fetched = true;
        } else {
            fetched = false;
        }

        // The flag is written on both paths, so an unsuccessful fetch resets an earlier true.
        Splash_Activity.configFetched = fetched;
    }
}
