/*
 * Handles taps on the notification card by stepping through two settings screens. First it opens
 * notification-listener access with request code 2; once that flag is set, on API 23+, it opens
 * the overlay permission screen with code 3. The host activity passes the results to
 * PermissionDialog.onSettingsResult.
 */
package com.LanleRa;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    private PermissionDialog owner;

    SettingsClickListener(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        // Notification access always comes first, and this click opens the overlay screen only
        // after notificationGranted is true.
        if (!PermissionDialog.notificationGranted) {
            Intent notificationIntent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            owner.activity.startActivityForResult(notificationIntent, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If overlays are already allowed, the click does nothing.
            if (!Settings.canDrawOverlays(owner.activity)) {
                Log.e("vvv", "--------------overlay---------------");
                Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The package URI opens the overlay screen for com.LanleRa directly.
                // The request code is 3.
                overlayIntent.setData(Uri.fromParts("package", "com.LanleRa", null));
                Log.e("vvv", "--------------overlay2---------------");
                owner.activity.startActivityForResult(overlayIntent, 3);
                Log.e("vvv", "--------------overlay3---------------");
            }
        }

    }
}
