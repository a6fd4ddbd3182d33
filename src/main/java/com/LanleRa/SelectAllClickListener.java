/*
 * Toggles every contact's selected flag based on the owner's selectAllState and swaps the
 * select-all icon to match. It then calls notifyDataSetChanged so the adapter rebinds the rows
 * with the new check icons.
 */
package com.LanleRa;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
    private Activity_ContactList owner;

    SelectAllClickListener(Activity_ContactList activity_contactlist) { owner = activity_contactlist; }

    @Override
    public final void onClick(View view) {
        int index = 0;
        ContactItem contact;
        // selectAllState records the last toggle, not the items, so after single taps the next
        // press still follows the stored state.
        if (!owner.selectAllState) {
            owner.selectAllIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_check_circle_green));
            while(true) {
                int count = owner.contactItems.size();
                if (index >= count) {
                    owner.adapter.notifyDataSetChanged();
                    // The state flips only after every item is updated and the adapter has been
                    // notified.
                    owner.selectAllState = true;
                    break;
                }

                contact = owner.contactItems.get(index);
                contact.selected = true;
                ++index;
            }
        } else {
            owner.selectAllIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_selectall));
            for(index = 0; index < owner.contactItems.size(); ++index) {
                contact = owner.contactItems.get(index);
                contact.selected = false;
            }

            owner.adapter.notifyDataSetChanged();
            owner.selectAllState = false;
        }

    }
}
