package com.LanleRa;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On success this activates remote values, applies them to the RemoteConfig, closes the progress dialog and builds
 * a two-column theme grid. An unsuccessful task does nothing, and the progress dialog stays up.
 */
final class ThemeLoadingCompleteListener implements OnCompleteListener {
    private Activity_Theme_Loading owner;

    ThemeLoadingCompleteListener(Activity_Theme_Loading activity_theme_loading) { owner = activity_theme_loading; }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Start_Activity.remoteConfig.activate();
            owner.remoteConfig.apply();
            ProgressDialogHolder progress = owner.progressHolder;
            // Dismissing once the activity's window is gone can throw IllegalArgumentException.
            // The finishing check and the catch both cover that case.
            if (!progress.activity.isFinishing()) {
                try {
                    if (progress.progressDialog != null && progress.progressDialog.isShowing()) {
                        progress.progressDialog.dismiss();
                    }
                } catch (IllegalArgumentException ignored) {

                }
            }

            owner.recyclerView = owner.findViewById(R.id.recyclerview);
            // getItemCount reads RemoteConfig.videoNumber, so the adapter is set only after
            // activation and load.
            GridLayoutManager manager = new GridLayoutManager(owner.getApplicationContext(), 2);
            owner.recyclerView.setLayoutManager(manager);
            owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
            owner.adapter = new ThemeAdapter(owner);
            owner.recyclerView.setAdapter(owner.adapter);
        }

    }
}
