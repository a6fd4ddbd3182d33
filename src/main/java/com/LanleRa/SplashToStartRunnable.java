/*
 * Leaves the splash screen: it stops the hexagon animation, opens Start_Activity and finishes the
 * splash so that Back does not return to it.
 */
package com.LanleRa;

import android.content.Intent;

final class SplashToStartRunnable implements Runnable {
    private Splash_Activity owner;

    SplashToStartRunnable(Splash_Activity splash_activity) { owner = splash_activity; }

    @Override
    public final void run() {
        owner.hexagonView.clearAnimation();
        owner.startActivity(new Intent(owner, Start_Activity.class));
        owner.finish();
    }
}
