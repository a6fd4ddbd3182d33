/*
 * A Google Mobile Ads listener for the contact list screen whose closed, failed-load and loaded
 * callbacks all do nothing, and the stored activity is never read.
 */
package com.LanleRa;

import com.google.android.gms.ads.AdListener;

final class ContactListAdListener extends AdListener {
    private Activity_ContactList owner;

    ContactListAdListener(Activity_ContactList activity_contactlist) { super(); owner = activity_contactlist; }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(int error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
