/*
 * Builds a two-card permission dialog on a host activity and keeps permission state in static
 * flags shared with other screens. The phone card asks for runtime permissions with request code
 * 1, and the notification card opens settings screens with codes 2 and 3. The host activity must
 * pass its results to onPermissionsResult and onSettingsResult. Those methods update the flags,
 * set adFree once all five grant flags are true, and call updateCardVisibility, which hides
 * finished cards and schedules their done animations.
 */
package com.LanleRa;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Extends Activity but is used as a plain holder: the constructor builds a Dialog on the passed
 * activity. The static flags start false; the screen showing the dialog hands its results to
 * onSettingsResult and onPermissionsResult, which set them.
 */
public final class PermissionDialog extends Activity {
    /**
     * phonePermission and phoneStatePermission hold the same string, READ_PHONE_STATE.
     */
    public static String phonePermission = Manifest.permission.READ_PHONE_STATE;
    public static String contactsPermission = Manifest.permission.READ_CONTACTS;
    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String phoneStatePermission = Manifest.permission.READ_PHONE_STATE;
    public static String callPhonePermission = Manifest.permission.CALL_PHONE;
    public static String callLogPermission = Manifest.permission.READ_CALL_LOG;

    /**
     * These flags are static, so they outlive any one dialog and are read by the listeners and
     * other screens; as Java booleans they start false.
     */
    public static boolean phoneStateGranted;
    public static boolean contactsGranted;
    public static boolean storageGranted;
    public static boolean notificationGranted;

    public static boolean overlayGranted;
    public static boolean setupDone;
    public static String preferencesName = "MyPref";
    /**
     * This class sets adFree to true only when all five grant flags are true, and setupDone plays
     * no part; StartClickListener and the preview apply button check it before moving on.
     */
    public static boolean adFree;

    /**
     * The host activity provides the dialog context and system services, and it is the target of
     * startActivityForResult and requestPermissions, so the results arrive there.
     */
    Activity activity;

    Dialog permissionDialog;

    LottieAnimationView phoneDoneAnimation;
    LottieAnimationView notificationDoneAnimation;

    private CardView phoneCard,notificationCard;

    /**
     * The views are looked up and used right away, so the dialogue_permission layout must contain
     * lottie_done1, lottie_done2, card_phone, card_notification and cancle, or a null reference
     * follows.
     */
    public PermissionDialog(Activity activity) {

        this.activity = activity;
        permissionDialog = new Dialog(this.activity);

        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialogue_permission);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it; only the cancel image or the delayed
        // DismissDialogRunnable does.
        permissionDialog.setCanceledOnTouchOutside(false);

        phoneDoneAnimation = permissionDialog.findViewById(R.id.lottie_done1);
        notificationDoneAnimation = permissionDialog.findViewById(R.id.lottie_done2);

        phoneCard = permissionDialog.findViewById(R.id.card_phone);
        notificationCard = permissionDialog.findViewById(R.id.card_notification);

        ImageView cancelBtn = permissionDialog.findViewById(R.id.cancle);
        cancelBtn.setOnClickListener(new DismissClickListener(this));

        phoneCard.setOnClickListener(new PermissionRequestListener(this));
        notificationCard.setOnClickListener(new SettingsClickListener(this));

    }

    /**
     * The settings results (requests 2 and 3) that the screen showing this dialog receives.
     */
    public final void onSettingsResult(int requestCode) {
        // Code 2 returns from the notification-listener settings. The flag depends on whether the
        // listener service is running, and on API 23+ the overlay screen opens next if overlays
        // are not allowed, which leads into code 3.
        if (requestCode == 2) {
            // check whether the notification listener service is running
            ActivityManager manager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
            boolean serviceRunning = false;
            // Integer.MAX_VALUE asks for every running service, and the match is made on the fully
            // qualified class name.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (Notification_Listmer.class.getName().equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }

            // If the service is not running, notificationGranted keeps its previous value instead
            // of being cleared.
            if (serviceRunning) {
                PermissionDialog.notificationGranted = true;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.fromParts("package", "com.LanleRa", null));
                    activity.startActivityForResult(intent, 3);
                }
            }
        }
        if (requestCode == 3) {
            // Below API 23 canDrawOverlays returns true, so a code 3 result always grants there.
            if (canDrawOverlays()) {
                PermissionDialog.overlayGranted = true;
            }
        }

        // All five flags are required, and nothing in this class sets adFree back to false later.
        if (PermissionDialog.contactsGranted && PermissionDialog.phoneStateGranted && PermissionDialog.storageGranted && PermissionDialog.notificationGranted && PermissionDialog.overlayGranted) {
            PermissionDialog.adFree = true;
        }
        // This runs for every request code, so the cards always reflect the current flags.
        updateCardVisibility();
    }

    /**
     * The permission results that the screen showing this dialog receives; request 1 is the phone
     * card's.
     */
    public final void onPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Other codes skip the loop but still reach the adFree check and the card update.
        if (requestCode == 1) {

            // The loop walks permissions and grantResults in parallel by index. Each flag is
            // overwritten with the latest result, so a denial clears a flag granted earlier, and
            // the CALL_PHONE result drives setupDone.
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].matches(PermissionDialog.storagePermission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.storageGranted = true;
                    } else {
                        PermissionDialog.storageGranted = false;
                    }
                }

                if (permissions[i].matches(PermissionDialog.contactsPermission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.contactsGranted = true;
                    } else {
                        PermissionDialog.contactsGranted = false;
                    }
                }

                if (permissions[i].matches(PermissionDialog.callPhonePermission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.setupDone = true;
                    } else {
                        PermissionDialog.setupDone = false;
                    }
                }

                if (permissions[i].matches(PermissionDialog.phoneStatePermission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.phoneStateGranted = true;
                    } else {
                        PermissionDialog.phoneStateGranted = false;
                    }
                }
            }
        }

        if (PermissionDialog.contactsGranted && PermissionDialog.phoneStateGranted && PermissionDialog.storageGranted && PermissionDialog.notificationGranted && PermissionDialog.overlayGranted) {
            PermissionDialog.adFree = true;
        }
        updateCardVisibility();
    }

    /**
     * Below API 23 overlays need no grant, so this returns true.
     */
    public final boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (Settings.canDrawOverlays(activity)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog is shown first and then the cards are synced, so an already fully granted state
     * hides both cards and schedules its own dismissal.
     */
    public final void showDialog() {
        permissionDialog.show();
        updateCardVisibility();
    }

    public final void updateCardVisibility(){

        // The phone card counts as done when phone state, contacts and storage are all granted;
        // the call phone and call log results do not affect it.
        if(phoneStateGranted && contactsGranted && storageGranted ) {
            phoneCard.setVisibility(View.GONE);
            // The done animation starts 200 ms later on the calling thread's looper, and each call
            // posts a new runnable, so repeated updates replay it.
            new Handler().postDelayed(new ShowPhoneDoneRunnable(this),200);
        }else{
            phoneCard.setVisibility(View.VISIBLE);
            // This hides a done animation left over from an earlier state.
            phoneDoneAnimation.setVisibility(View.GONE);
        }

        if( overlayGranted && notificationGranted){
            notificationCard.setVisibility(View.GONE);
            new Handler().postDelayed(new ShowNotificationDoneRunnable(this),200);
        }else{
            notificationCard.setVisibility(View.VISIBLE);
            notificationDoneAnimation.setVisibility(View.GONE);

        }
        // With both cards done, the dialog dismisses itself after 1300 ms, well after the 200 ms
        // animations have started.
        if(phoneStateGranted && contactsGranted && storageGranted  && notificationGranted && overlayGranted){
            new Handler().postDelayed(new DismissDialogRunnable(this),1300);
        }

    }

}
