/*
 * Repeats the preview: when playback ends it calls start on the owner's videoView again.
 */
package com.LanleRa;

import android.media.MediaPlayer;

final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    private Activity_Theme_Preview owner;

    PreviewCompletionListener(Activity_Theme_Preview activity_theme_preview) { owner = activity_theme_preview; }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        owner.videoView.start();
    }
}
