/*
 * Posted 200 ms after the phone card is hidden; it reveals and plays that card's done animation.
 */
package com.LanleRa;

import android.view.View;

final class ShowPhoneDoneRunnable implements Runnable {
    private PermissionDialog owner;

    ShowPhoneDoneRunnable(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void run() {
        owner.phoneDoneAnimation.setVisibility(View.VISIBLE);
        owner.phoneDoneAnimation.playAnimation();
    }
}
