/*
 * Feeds a RecyclerView from a shared list of ContactItem rows. onCreateViewHolder inflates
 * contact_single_row into a ContactViewHolder, and onBindViewHolder fills that holder from the
 * item at the same position. The list is stored by reference, so selection flags changed elsewhere
 * appear once the adapter is notified. Each bind also attaches a ContactClickListener that holds
 * this adapter and the position.
 */
package com.LanleRa;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Binds each contact's name, number, avatar and selection icon. Every bind calls view.showSelectThemeCard.
 */
public final class ContactAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * This is the list the caller passed in, not a copy, and getItemCount and every bind read it
     * directly.
     */
    ArrayList<ContactItem> contacts;

    private com.a.a.a.ColorGenerator generator;

    SelectThemeCardListener view;

    private Boolean showSelectAll;

    public ContactAdapter(Context context, ArrayList<ContactItem> contacts, SelectThemeCardListener view, Boolean showSelectAll) {
        super();
        generator = com.a.a.a.ColorGenerator.MATERIAL;
        this.context = context;
        this.contacts = contacts;
        this.view = view;
        this.showSelectAll = showSelectAll;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ContactViewHolder.
        ContactViewHolder row = (ContactViewHolder) holder;
        // A null entry returns early, so a recycled row keeps whatever it showed before.
        if (contacts.get(position) == null) {
            return;
        }
        row.nameText.setText(contacts.get(position).name);
        row.numberText.setText(contacts.get(position).number);
        // A new random color is picked on every bind, so a placeholder's color can change when its
        // row is rebound.
        int color = generator.getRandomColor();
        if (contacts.get(position).photoUri != null) {
            row.avatarImage.setImageURI(Uri.parse(contacts.get(position).photoUri));
        } else {
            // Round 60x60 placeholder showing the contact's first letter
            row.avatarImage.setImageDrawable(com.a.a.TextDrawable.builder().beginConfig().width(60).height(60).endConfig()
                    .buildRound("" + contacts.get(position).name.charAt(0), color));
        }

        // The icon comes from the item's selected flag, so rows show changes made by
        // SelectAllClickListener after notifyDataSetChanged.
        if (contacts.get(position).selected) {
            row.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_green));
        } else {
            row.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle));
        }
        view.showSelectThemeCard();
        // The listener keeps the position the row had when it was bound.
        row.itemLayout.setOnClickListener(new ContactClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return contacts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.contact_single_row, parent, false);
        ContactViewHolder holder = new ContactViewHolder(this, itemView);
        return holder;
    }
}
