/*
 * Closes the owning PermissionDialog's dialog on click; PermissionDialog attaches it to the cancel
 * image.
 */
package com.LanleRa;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private PermissionDialog owner;

    DismissClickListener(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        owner.permissionDialog.dismiss();
    }
}
