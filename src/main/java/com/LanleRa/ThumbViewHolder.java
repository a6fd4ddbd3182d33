/*
 * Holds a thumbnail row's ImageView, looked up once by the id iv_thumb, so ThemeAdapter can size,
 * load and wire it on each bind.
 */
package com.LanleRa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

final class ThumbViewHolder extends RecyclerView.ViewHolder {
    private ThemeAdapter adapter;

    ImageView thumbImage;

    ThumbViewHolder(ThemeAdapter theme_adapter, View itemView) {
        super(itemView);
        adapter = theme_adapter;
        thumbImage = itemView.findViewById(R.id.iv_thumb);
    }
}
