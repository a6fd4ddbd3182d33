/*
 * Handles taps on the phone card by asking for the phone state, storage, contacts and call
 * permissions in one runtime request with code 1. The host activity passes the result to
 * PermissionDialog.onPermissionsResult.
 */
package com.LanleRa;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class PermissionRequestListener implements View.OnClickListener {
    private PermissionDialog owner;

    PermissionRequestListener(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        // Below API 23 there is no runtime request, so the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The list is filled until the results of request 1 have granted the card's groups;
            // the system answers permissions already granted without a prompt.
            List<String> permList = new ArrayList<>();
            if (!(PermissionDialog.phoneStateGranted && PermissionDialog.contactsGranted && PermissionDialog.storageGranted)) {

                permList.add(PermissionDialog.phoneStatePermission);
                permList.add(PermissionDialog.storagePermission);
                permList.add(PermissionDialog.contactsPermission);
                permList.add(PermissionDialog.callPhonePermission);
                // The call log permission is added only above API 27 (O_MR1).
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    permList.add(PermissionDialog.callLogPermission);
                }

            }
            // When all three card flags are already true the list is empty and no request is made.
            if (!permList.isEmpty()) {
                String[] permissionsArray = new String[permList.size()];
                ActivityCompat.requestPermissions(owner.activity, permList.toArray(permissionsArray), 1);
            }
        }
    }
}
