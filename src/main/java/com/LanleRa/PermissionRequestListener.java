package com.LanleRa;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone card handler. It asks for phone state, storage, contacts and call permissions in one
 * system prompt with request code 1.
 */
final class PermissionRequestListener implements View.OnClickListener {
    private PermissionDialog owner;

    PermissionRequestListener(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        PermissionDialog dialogClicked = owner;
        // Runtime requests exist only from API 23. Earlier versions request nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the GET_ACCOUNTS state decides whether the list is filled. If it is granted,
            // the list stays empty and nothing is requested.
            int permissionCheck = ContextCompat.checkSelfPermission(dialogClicked.activity, Manifest.permission.GET_ACCOUNTS);
            List<String> permList = new ArrayList<>();
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                permList.add(com.LanleRa.PermissionDialog.phoneStatePermission);
                permList.add(com.LanleRa.PermissionDialog.storagePermission);
                permList.add(com.LanleRa.PermissionDialog.contactsPermission);
                permList.add(com.LanleRa.PermissionDialog.callPhonePermission);
                // Added only above API 27.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    permList.add(com.LanleRa.PermissionDialog.callLogPermission);
                }

            }
            // An empty list means no request is made.
            if (!permList.isEmpty()) {
                String[] permissionsArray = new String[permList.size()];
                ActivityCompat.requestPermissions(dialogClicked.activity, (String[]) permList.toArray(permissionsArray), 1);
            }
        }
    }
}
