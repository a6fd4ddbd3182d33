/*
 * A grid adapter for theme thumbnails. The item count comes from RemoteConfig.videoNumber, and
 * Glide loads each position's image from baseUrl plus caller_thumb_ plus the position plus .webp.
 * A tap goes to a ThemeClickListener that holds the position.
 */
package com.LanleRa;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ThemeAdapter extends RecyclerView.Adapter {
    /**
     * ThemeClickListener reads this field to start the preview and to track the click count.
     */
    final Activity_Theme_Loading owner;

    public ThemeAdapter(Activity_Theme_Loading activity_theme_loading) { super(); owner = activity_theme_loading; }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbHolder = (ThumbViewHolder) holder;
        // Set on every bind from owner.itemHeight, because recycled views keep their previous
        // params.
        thumbHolder.thumbImage.getLayoutParams().height = owner.itemHeight;
        // Glide is bound to the activity, so loads follow its lifecycle.
        RequestManager requests = Glide.with(owner);
        StringBuilder thumbUrl = new StringBuilder();
        thumbUrl.append(RemoteConfig.baseUrl);
        thumbUrl.append("caller_thumb_");
        // The position is the file index: position 3 gives baseUrl + caller_thumb_3.webp, so
        // baseUrl must end with a separator.
        thumbUrl.append(position);
        thumbUrl.append(".webp");
        requests.as(Drawable.class).load(thumbUrl.toString()).into(thumbHolder.thumbImage);
        thumbHolder.thumbImage.setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // The remote value is read on every call, and ThemeLoadingCompleteListener creates this
        // adapter only after the remote values are applied.
        return RemoteConfig.videoNumber;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(owner).inflate(R.layout.single_thumbnail, parent, false);
        return new ThumbViewHolder(this, itemView);
    }
}
