/*
 * Posted 200 ms after the notification card is hidden; it reveals and plays that card's done
 * animation.
 */
package com.LanleRa;

import android.view.View;

final class ShowNotificationDoneRunnable implements Runnable {
    private PermissionDialog owner;

    ShowNotificationDoneRunnable(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void run() {

        owner.notificationDoneAnimation.setVisibility(View.VISIBLE);
        owner.notificationDoneAnimation.playAnimation();
    }
}
