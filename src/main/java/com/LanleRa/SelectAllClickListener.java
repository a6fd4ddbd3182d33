package com.LanleRa;

import android.view.View;

/**
 * Toggles the selection of every contact. selected records which way the next tap goes.
 */
final class SelectAllClickListener implements View.OnClickListener {
    private Activity_ContactList owner;

    SelectAllClickListener(Activity_ContactList activity_contactlist) { owner = activity_contactlist; }

    @Override
    public final void onClick(View view) {
        Activity_ContactList cls;
        int index = 0;
        ContactItem contact;
        // Not all selected yet: green icon, then every item is selected.
        if (!owner.selected) {
            owner.addButton.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_check_circle_green));
            cls = owner;

            while(true) {
                int count = cls.contactItems.size();
                if (index >= count) {
                    // One notifyDataSetChanged after the loop rather than one per item.
                    owner.adapter.notifyDataSetChanged();
                    owner.selected = Boolean.valueOf(true);
                    break;
                }

                contact = (ContactItem) cls.contactItems.get(index);
                contact.selected = true;
                ++index;
            }
        } else {
            // Back to the plain icon, and every item is deselected.
            owner.addButton.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_selectall));
            cls = owner;

            for(index = 0; index < owner.contactItems.size(); ++index) {
                contact = (ContactItem) cls.contactItems.get(index);
                contact.selected = false;
            }

            owner.adapter.notifyDataSetChanged();
            owner.selected = Boolean.valueOf(false);
        }

    }
}
