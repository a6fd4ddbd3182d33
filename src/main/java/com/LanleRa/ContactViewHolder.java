/*
 * Caches the row's name, number, avatar, check icon and layout views, so that binding a recycled
 * row does no further view lookups. Each id must exist in the inflated row layout, or findViewById
 * returns null and the field stays null.
 */
package com.LanleRa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds a contact row's views once per holder.
 */
final class ContactViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView numberText;
    ImageView avatarImage;
    ImageView checkIcon;
    View itemLayout;

    ContactViewHolder(ContactAdapter contact_adapter, View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.txt_name);
        numberText = (TextView) itemView.findViewById(R.id.txt_number);
        avatarImage = (ImageView) itemView.findViewById(R.id.img_avatar);
        checkIcon = (ImageView) itemView.findViewById(R.id.img_check);
        itemLayout = itemView.findViewById(R.id.contact_row);
    }
}
