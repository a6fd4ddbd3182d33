package com.LanleRa;

import android.view.View;
import android.widget.Toast;

final class VideoLoadListener implements com.c.a.l {
    private Activity_Theme_Preview owner;

    VideoLoadListener(Activity_Theme_Preview activity_theme_preview) { owner = activity_theme_preview; }

    /**
     * Swaps the loading views for the video and plays it from videoDir + themeName.
     */
    @Override
    public final void a() {
        owner.loadingText.setVisibility(View.GONE);
        owner.progressView.setVisibility(View.GONE);
        owner.thumbView.setVisibility(View.VISIBLE);
        owner.loadingBar.setVisibility(View.GONE);
        owner.videoView.setVisibility(View.VISIBLE);
        owner.videoView.setVideoPath(RemoteConfig.videoDir + owner.themeName);
        owner.videoView.start();
    }

    /**
     * Only a toast is shown. The loading views stay as they are.
     */
    @Override
    public final void b() {
        Toast.makeText(owner, "Video Preview Failed!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void a(int progress) {
        // Example: a progress of 40 shows "Loading 40%".
        owner.loadingText.setText("Loading " + progress + "%");
        owner.progressView.a(progress);
    }
}
