/*
 * Dismisses the owner's permission dialog when run; updateCardVisibility posts it 1300 ms after
 * all five grant flags are true.
 */
package com.LanleRa;

final class DismissDialogRunnable implements Runnable {
    private PermissionDialog owner;

    DismissDialogRunnable(PermissionDialog owner) { this.owner = owner; }

    @Override
    public final void run() {
        owner.permissionDialog.dismiss();
    }
}
