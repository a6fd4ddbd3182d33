/*
 * Keeps the adapter and one list position. onClick flips the selected flag of the ContactItem at
 * that position in adapter.contacts, and notifyItemChanged makes the RecyclerView rebind only that
 * row.
 */
package com.LanleRa;

import android.view.View;

/**
 * Row handler. A tap toggles that contact's selection and refreshes its row.
 */
final class ContactClickListener implements View.OnClickListener {
    private ContactAdapter adapter;

    private int position;

    ContactClickListener(ContactAdapter contact_adapter, int contactPosition) {
        adapter = contact_adapter;
        position = contactPosition;
    }

    @Override
    public final void onClick(View view) {
        ContactItem contact = adapter.contacts.get(position);
        contact.selected = !contact.selected;
        adapter.notifyItemChanged(position);
    }
}
