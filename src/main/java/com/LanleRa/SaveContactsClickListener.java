/*
 * Handles the save button on the contact list. It rebuilds the static selectedContacts list from
 * the selected items, and for each one it inserts or updates a SelectedContacts row keyed by
 * contact number, using the theme id from the intent. With at least one selection it confirms,
 * leaves the screen and shows an interstitial if one is ready; otherwise it asks the user to pick
 * a contact.
 */
package com.LanleRa;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

final class SaveContactsClickListener implements View.OnClickListener {
    private Activity_ContactList owner;

    /**
     * This is the intent that opened the contact list; its themeid extra is written for every
     * selected contact.
     */
    private Intent mIntent;

    SaveContactsClickListener(Activity_ContactList activity_contactlist, Intent intent) {
        owner = activity_contactlist;
        mIntent = intent;
    }

    @Override
    public final void onClick(View view) {
        // The list is cleared first so that repeated saves do not pile up duplicate entries.
        Activity_ContactList.selectedContacts.clear();
        int index = 0;

        while(true) {
            // The size is read again on each pass, and once index reaches it the loop reports the
            // outcome and stops.
            int count = owner.contactItems.size();
            ContactItem contact;
            if (index >= count) {
                if (Activity_ContactList.selectedContacts.size() > 0) {
                    Toast.makeText(owner, "Caller Screen Set Successfully!", Toast.LENGTH_SHORT).show();
                    owner.onBackPressed();
                    // The Google interstitial is tried first, and Unity Ads is used only when that
                    // one is not loaded.
                    if (owner.interstitialAd != null && owner.interstitialAd.isLoaded()) {
                        owner.interstitialAd.show();
                    } else if (UnityAds.isReady()) {
                        UnityAds.show(owner);
                    }
                } else {
                    Toast.makeText(owner, "Please Select Contact", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            contact = owner.contactItems.get(index);
            if (contact.selected) {
                Activity_ContactList.selectedContacts.add(contact);
                String query = "Select contact_name from SelectedContacts WHERE contact_number = ?;";
                // The query only tests whether any row with this number exists, with the number
                // passed as a bound parameter.
                Cursor cursor = owner.databaseHelper.database.rawQuery(query, new String[]{String.valueOf(contact.number)});
                cursor.moveToFirst();
                boolean exists;
                if (cursor.getCount() > 0) {
                    exists = true;
                } else {
                    exists = false;
                }
                cursor.close();

                // New contacts get a row, known ones only get their theme replaced
                if (!exists) {
                    owner.databaseHelper.insertContact(contact.name, contact.number, contact.photoUri, mIntent.getStringExtra("themeid"));
                } else {
                    String themeId = mIntent.getStringExtra("themeid");
                    owner.databaseHelper.database.execSQL("UPDATE SelectedContacts SET theme_id = ? WHERE contact_number = ?;",
                            new Object[]{String.valueOf(themeId), String.valueOf(contact.number)});
                }
            }

            ++index;
        }

    }
}
