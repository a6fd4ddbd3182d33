package com.LanleRa;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

/**
 * Save handler. It rebuilds contacts from the current selection and writes each selected
 * contact to SelectedContacts with the intent's themeid extra.
 */
final class SaveContactsClickListener implements View.OnClickListener {
    private Activity_ContactList owner;

    private Intent mIntent;

    SaveContactsClickListener(Activity_ContactList activity_contactlist, Intent intent) {
        owner = activity_contactlist;
        mIntent = intent;
    }

    @Override
    public final void onClick(View view) {
        // Cleared first, so repeated taps do not add duplicate entries.
        Activity_ContactList.contacts.clear();
        Activity_ContactList contactList = owner;
        int index = 0;

        while(true) {
            int count = contactList.contactItems.size();
            ContactItem contact;
            if (index >= count) {
                // With nothing selected, only a toast is shown: the screen stays open and no row
                // is written.
                if (Activity_ContactList.contacts.size() > 0) {
                    Toast.makeText(owner, "Caller Screen Set Successfully!", Toast.LENGTH_SHORT).show();
                    // The screen is left before the ad. The Google interstitial is tried first and
                    // Unity Ads second.
                    owner.onBackPressed();
                    Activity_ContactList activity = owner;
                    if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                        activity.interstitialAd.show();
                    } else if (UnityAds.isReady()) {
                        UnityAds.show(activity);
                    }
                } else {
                    Toast.makeText(owner, "Please Select Contact", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            contact = (ContactItem) contactList.contactItems.get(index);
            if (contact.selected) {
                Activity_ContactList.contacts.add((ContactItem) contactList.contactItems.get(index));
                ContactsDatabaseHelper helper = owner.databaseHelper;
                contact = (ContactItem) contactList.contactItems.get(index);
                String query = "Select contact_name from SelectedContacts WHERE contact_number = ?;";
                // Existence is checked by contact number alone, so two contacts with the same
                // number share one row.
                Cursor cursor = helper.database.rawQuery(query, new String[]{String.valueOf(contact.number)});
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
                    ContactsDatabaseHelper insertHelper = owner.databaseHelper;
                    Activity_ContactList activity = owner;
                    int position = index;
                    contact = (ContactItem) activity.contactItems.get(index);
                    String name = contact.name;
                    contact = (ContactItem) activity.contactItems.get(position);
                    String number = contact.number;
                    contact = (ContactItem) activity.contactItems.get(position);
                    String photoUri = contact.photoUri;
                    // If the themeid extra is missing, getStringExtra returns null and null is
                    // inserted.
                    insertHelper.insertContact(name, number, photoUri, mIntent.getStringExtra("themeid"));
                } else {
                    ContactsDatabaseHelper updateHelper = contactList.databaseHelper;
                    // On this path String.valueOf turns a missing extra into the text "null"
                    // rather than a null value.
                    String themeId = mIntent.getStringExtra("themeid");
                    String number = ((ContactItem) contactList.contactItems.get(index)).number;
                    updateHelper.database.execSQL("UPDATE SelectedContacts SET theme_id = ? WHERE contact_number = ?;",
                            new Object[]{String.valueOf(themeId), String.valueOf(number)});
                }
            }

            ++index;
        }

    }
}
