/*
 * Opens the start screen and taps start to show the permission dialog, then answers each card as
 * the system would. The phone card is answered through a runtime permission request with code 1,
 * the notification card through the notification-listener settings screen with code 2, and after
 * that the overlay settings screen with code 3. One test grants everything and expects the cards
 * hidden, adFree set and the dialog closed after its done animations. The other denies and expects
 * the cards to stay.
 */
package com.LanleRa;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    private Start_Activity start;
    private Dialog dialog;

    @Before
    public void openDialog() {
        // The flags are static and outlive each test's activity, so they are cleared before a new
        // dialog reads them.
        PermissionDialog.contactsGranted = PermissionDialog.phoneStateGranted = PermissionDialog.storageGranted = false;
        PermissionDialog.notificationGranted = PermissionDialog.overlayGranted = PermissionDialog.adFree = false;
        start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The first tap of start shows the permission dialog, which getLatestDialog then picks up.
        start.findViewById(R.id.btn_start).performClick();
        dialog = ShadowDialog.getLatestDialog();
    }

    /** The phone card's request, answered by the system with the given result for each permission. */
    private String[] answerPhoneCard(int result) {
        dialog.findViewById(R.id.card_phone).performClick();
        // Robolectric records the request instead of prompting, so the test answers through
        // onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        start.onRequestPermissionsResult(1, request.requestedPermissions, results);
        // Returned so the caller can check which permissions the card asked for.
        return request.requestedPermissions;
    }

    /** The notification-access settings screen, left with the listener running or not. */
    private void answerNotificationCard(boolean serviceRunning) {
        dialog.findViewById(R.id.card_notification).performClick();
        // The card starts the settings screen for a result, which Robolectric only records.
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(2, settings.requestCode);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        // The dialog is expected to judge access by whether Notification_Listmer is among the
        // running services, so the ActivityManager shadow is given that service.
        if (serviceRunning) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.service = new ComponentName(start, Notification_Listmer.class);
            shadowOf((ActivityManager) start.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(service));
        }
        // Delivers the result through onActivityResult, which passes only the request code on to
        // the dialog.
        shadowOf(start).receiveResult(settings.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void grantingEveryGroupHidesTheCardsAndClosesTheDialog() throws Exception {
        assertTrue(dialog.isShowing());
        String[] asked = answerPhoneCard(PackageManager.PERMISSION_GRANTED);
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(PermissionDialog.phoneStatePermission,
                PermissionDialog.storagePermission, PermissionDialog.contactsPermission, PermissionDialog.callPhonePermission,
                Manifest.permission.READ_CALL_LOG)));
        // The system denies, without a prompt, any permission that the manifest does not declare.
        assertTrue(Arrays.asList(start.getPackageManager().getPackageInfo(start.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(asked)));
        assertEquals(View.GONE, dialog.findViewById(R.id.card_phone).getVisibility());

        answerNotificationCard(true);
        assertTrue(PermissionDialog.notificationGranted);
        // Once notification access is granted, the overlay settings screen opens next.
        ShadowActivity.IntentForResult overlay = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(3, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // Set before the result arrives, because the dialog checks overlay permission when the
        // screen returns.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(start).receiveResult(overlay.intent, Activity.RESULT_OK, null);

        assertTrue(PermissionDialog.adFree);
        assertEquals(View.GONE, dialog.findViewById(R.id.card_notification).getVisibility());
        // 1300 ms of main-looper time lets the delayed done animations appear and the dialog
        // dismiss itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lottie_done1).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lottie_done2).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedPermissionsKeepTheirCardAndCloseIconDismisses() {
        // The contacts group alone granted before: the card still asks for the rest.
        shadowOf(start.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        // Every permission asked is answered as denied, so storage stays ungranted and the phone
        // card stays visible.
        answerPhoneCard(PackageManager.PERMISSION_DENIED);
        assertFalse(PermissionDialog.storageGranted);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.card_phone).getVisibility());

        // No running service is set, so notification access counts as not granted.
        answerNotificationCard(false);
        assertFalse(PermissionDialog.notificationGranted);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.card_notification).getVisibility());
        assertFalse(PermissionDialog.adFree);

        // A tap on cancle dismisses the dialog even while cards remain.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
    }
}
