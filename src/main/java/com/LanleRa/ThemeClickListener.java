package com.LanleRa;

import android.content.Intent;
import android.view.View;

/**
 * Opens the preview with matching names. For example, position 5 gives caller_thumb_5.webp and
 * caller_video_5.mp4.
 */
final class ThemeClickListener implements View.OnClickListener {
    private ThemeAdapter adapter;

    private int position;

    ThemeClickListener(ThemeAdapter theme_adapter, int themePosition) {
        adapter = theme_adapter;
        position = themePosition;
    }

    @Override
    public final void onClick(View view) {
        adapter.owner.startActivity(new Intent(this.adapter.owner, Activity_Theme_Preview.class).putExtra("thumb_name", "caller_thumb_" + this.position + ".webp").putExtra("video_name", "caller_video_" + this.position + ".mp4"));
        // A count of 1 only increments. A count of 0 calls showInterstitial(0), a count of 2 or more calls
        // showInterstitial(1), and both reset the count to 0.
        if (adapter.owner.clickCount != 0 && adapter.owner.clickCount < 2) {
            ++adapter.owner.clickCount;
        } else {
            if (adapter.owner.clickCount == 0) {
                adapter.owner.showInterstitial(0);
            } else {
                adapter.owner.showInterstitial(1);
            }
            adapter.owner.clickCount = 0;
        }
    }
}
