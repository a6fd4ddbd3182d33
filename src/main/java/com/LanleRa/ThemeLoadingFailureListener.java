/*
 * Does nothing when the theme-loading fetch fails, so the progress dialog stays up after a failed
 * fetch.
 */
package com.LanleRa;

import com.google.android.gms.tasks.OnFailureListener;

final class ThemeLoadingFailureListener implements OnFailureListener {
    private Activity_Theme_Loading owner;

    ThemeLoadingFailureListener(Activity_Theme_Loading activity_theme_loading) { owner = activity_theme_loading; }

    @Override
    public final void onFailure(Exception exception) {
    }
}
