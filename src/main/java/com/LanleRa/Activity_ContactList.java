/*
 * Lists the device's phone contacts in a vertical list and lets the user select them before moving
 * on to theme selection. onCreate logs an analytics event, optionally loads an interstitial ad,
 * fills the adapter from loadContacts, and then wires the controls. The adapter receives this
 * activity as its SelectThemeCardListener, so it can call showSelectThemeCard to reveal the
 * continue card. The select-all listener is clicked programmatically once during setup.
 */
package com.LanleRa;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.LanleRa.ads.AdUnitIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class Activity_ContactList extends android.support.v7.app.AppCompatActivity implements SelectThemeCardListener {

    ImageView selectAllIcon;
    /**
     * One list instance reused by every loadContacts call: it is cleared and refilled, and the
     * same object is handed to the adapter, so activity and adapter share it.
     */
    ArrayList<ContactItem> contactItems = new ArrayList<>();
    Boolean selectAllState = false;
    ContactAdapter adapter;
    private RecyclerView recyclerView;
    ContactsDatabaseHelper databaseHelper;
    private CardView selectThemeCard;
    public InterstitialAd interstitialAd;
    private FirebaseAnalytics analytics;
    /**
     * Static, so its contents outlive this activity instance and are reachable from other classes
     * for the life of the process.
     */
    public static ArrayList<ContactItem> selectedContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_contactlist);

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Activity", "ContactList_Activity");
        analytics.logEvent("ContactList_Activity_Open", bundle);

        // Only when ads are enabled; otherwise interstitialAd stays null and any code using it
        // must check for that.
        if (AdUnitIds.adsEnabled) {
            interstitialAd = new InterstitialAd(Activity_ContactList.this);
            interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
            interstitialAd.setAdListener(new ContactListAdListener(this));
            MobileAds.initialize(this, AdUnitIds.appId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        selectThemeCard = (CardView) findViewById(R.id.card_selecttheme);
        selectAllIcon = (ImageView) findViewById(R.id.addcontact);
        recyclerView = (RecyclerView) findViewById(R.id.contactlistrec);
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(verticalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The contact query runs synchronously here, before the list is shown; false is passed
        // through as each ContactItem's fourth constructor argument.
        adapter = new ContactAdapter(this, loadContacts(false), this, false);
        recyclerView.setAdapter(adapter);

        databaseHelper = new ContactsDatabaseHelper(this);

        Intent nIntent = getIntent();

        selectAllIcon.setOnClickListener(new SelectAllClickListener(this));

        // Fires SelectAllClickListener immediately, so the select-all action runs as soon as the
        // screen opens and before the save listener is attached.
        selectAllIcon.performClick();

        // The launching intent is handed over so the save listener can read its extras.
        selectThemeCard.setOnClickListener(new SaveContactsClickListener(this, nIntent));

    }


    /**
     * Queries the Phone data table, which has one row per phone number, so a contact with two
     * numbers produces two items; rows come back sorted by display name ascending.
     */
    private ArrayList<ContactItem> loadContacts(Boolean b) {
        contactItems.clear();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        };

        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                + " ASC";

        Cursor people = this.getContentResolver().query(uri, projection, null, null, sortOrder);

        // Column indexes are looked up once and reused for every row.
        int indexName = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int photoUriColumn = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
        // moveToFirst returns false on an empty result, so the list is returned cleared and empty;
        // both paths close the cursor before returning.
        if (people.moveToFirst()) {
            do {
                ContactItem contactItem = new ContactItem(people.getString(indexName), people.getString(indexNumber), people.getString(photoUriColumn), b);
                contactItems.add(contactItem);
            } while (people.moveToNext());

            people.close();
            return contactItems;
        }
        people.close();
        return contactItems;
    }

    @Override
    public final void showSelectThemeCard() {
        // Acts only when the card is GONE, so repeated calls do not restart the fall-down
        // animation, and an INVISIBLE card is left as is.
        if (selectThemeCard.getVisibility() == View.GONE) {
            selectThemeCard.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_falldown);
            selectThemeCard.startAnimation(anim);
        }
    }


}
