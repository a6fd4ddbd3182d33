/*
 * Builds a progress dialog on the given activity with a Lottie animation and a label. The dialog
 * is not shown here, so the caller must show it, set progressText and dismiss it.
 */
package com.LanleRa;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressDialogHolder {
    Activity activity;
    Dialog progressDialog;

    private LottieAnimationView progressAnimation;
    TextView progressText;

    /**
     * ThemeLoadingCompleteListener reads activity to check isFinishing before it dismisses the
     * dialog.
     */
    public ProgressDialogHolder(Activity activity) {

        this.activity = activity;

        progressDialog = new Dialog(this.activity);

        progressDialog.setContentView(R.layout.progress_dialogue);

        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog.setCanceledOnTouchOutside(false);
        // Neither the Back key nor a tap outside closes it, so only a dismiss call does.
        progressDialog.setCancelable(false);

        progressAnimation = progressDialog.findViewById(R.id.lottie);
        progressText = progressDialog.findViewById(R.id.txt_progressname);

        // The animation plays at 1.5 times normal speed.
        progressAnimation.setSpeed(1.5f);

    }
}
