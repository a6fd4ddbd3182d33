/*
 * Download callbacks for the preview video. Progress updates the percent text and the bar,
 * completion swaps the loading views for the player and starts playback, and failure shows a
 * toast.
 */
package com.LanleRa;

import android.view.View;
import android.widget.Toast;

final class VideoLoadListener implements com.c.a.DownloadStatusListener {
    private Activity_Theme_Preview owner;

    VideoLoadListener(Activity_Theme_Preview activity_theme_preview) { owner = activity_theme_preview; }

    /**
     * Swaps the loading views for the video and plays it from videoDir + videoName.
     */
    @Override
    public final void onDownloadComplete() {
        owner.progressText.setVisibility(View.GONE);
        owner.progressBar.setVisibility(View.GONE);
        owner.setThemeCard.setVisibility(View.VISIBLE);
        owner.currentThemeCard.setVisibility(View.GONE);
        owner.videoView.setVisibility(View.VISIBLE);
        // This is the same path that PreviewApplyClickListener checks, so the next tap on apply
        // finds the file.
        owner.videoView.setVideoPath(RemoteConfig.videoDir + owner.videoName);
        owner.videoView.start();
    }

    @Override
    public final void onDownloadFailed() {
        // The loading views stay visible after a failure.
        Toast.makeText(owner, "Video Preview Failed!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProgress(int progress) {
        // The value is shown directly as a percent: 42 displays Loading 42% and sets the bar to
        // 42.
        owner.progressText.setText("Loading " + progress + "%");
        owner.progressBar.setProgress(progress);
    }
}
