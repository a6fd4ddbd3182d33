/*
 * Marks configFetched false when the splash fetch fails; SplashCompleteListener also sets it false
 * for an unsuccessful task.
 */
package com.LanleRa;

import com.google.android.gms.tasks.OnFailureListener;

final class SplashFailureListener implements OnFailureListener {
    private Splash_Activity owner;

    SplashFailureListener(Splash_Activity splash_activity) { owner = splash_activity; }

    @Override
    public final void onFailure(Exception exception) {
        Splash_Activity.configFetched = false;
    }
}
