/*
 * Drives the contact list screen under Robolectric. A fake contacts provider supplies three phone
 * rows, open starts the screen with a theme id and waits until every row is bound, and saved reads
 * back what the screen stored in SelectedContacts. The tests cover the default state where all
 * contacts are selected, leaving a deselected contact out of the save, a second save replacing
 * themes instead of adding rows, and a save with nothing selected.
 */
package com.LanleRa;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    /** The phone's contacts provider: its phone rows, sorted by name as the real one sorts them. */
    public static class PhoneRows extends ContentProvider {
        /**
         * Static, so a test can check afterwards that the screen closed the cursor it was given.
         */
        static MatrixCursor lastRows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // addRow needs exactly one value per column, so the screen's projection must have
            // three columns: name, number and photo, in that order. Selection and sort order are
            // ignored because the rows are already sorted by name.
            MatrixCursor rows = lastRows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"Ann", "+100", null});
            rows.addRow(new Object[]{"Bob", "+200", null});
            rows.addRow(new Object[]{"Cid", "+300", null});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void phoneContacts() {
        // Registered under the contacts authority, so the app's ContactsContract queries reach
        // PhoneRows.
        Robolectric.setupContentProvider(PhoneRows.class, ContactsContract.AUTHORITY);
    }

    private static Activity_ContactList open(String themeId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ContactList.class).putExtra("themeid", themeId);
        // setup runs create, start, resume and visible, so onCreate and the first layout have
        // happened.
        Activity_ContactList list = Robolectric.buildActivity(Activity_ContactList.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.contactlistrec);
        // Position 2 is the last row; once it has a view holder, all three rows are bound.
        Host.idleUntil(() -> rows.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    private static View row(Activity_ContactList list, int position) {
        // Valid only for rows that are laid out; open makes sure positions 0 to 2 are.
        return ((RecyclerView) list.findViewById(R.id.contactlistrec)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** SelectedContacts as number to theme id. */
    private static Map<String, String> saved() {
        Map<String, String> themes = new HashMap<>();
        // A new helper opens the same contacts.db the screen wrote to; try-with-resources closes
        // the cursor.
        try (Cursor cursor = new ContactsDatabaseHelper(RuntimeEnvironment.getApplication()).database
                .rawQuery("SELECT contact_number, theme_id FROM SelectedContacts", null)) {
            while (cursor.moveToNext()) {
                // Keyed by number, so a number stored twice would show only its last row; the row
                // count is checked separately where it matters.
                themes.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return themes;
    }

    @Test
    public void listsContactsAllSelectedAndSavesTheSelectedOnesWithTheTheme() throws Exception {
        Activity_ContactList list = open("caller_video_1.mp4");
        assertEquals(3, list.contactItems.size());
        // The screen must close the provider cursor after reading it.
        assertTrue(PhoneRows.lastRows.isClosed());
        for (Object contact : list.contactItems) {
            assertTrue(((ContactItem) contact).selected);
        }
        assertEquals("Bob", ((TextView) row(list, 1).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("+200", ((TextView) row(list, 1).findViewById(R.id.txt_number)).getText().toString());
        // A contact with a null photo still gets an avatar drawable.
        assertNotNull(((ImageView) row(list, 1).findViewById(R.id.img_avatar)).getDrawable());
        assertEquals(View.VISIBLE, list.findViewById(R.id.card_selecttheme).getVisibility());

        // Deselects Bob, so only the numbers of Ann and Cid should be saved.
        row(list, 1).performClick();
        assertFalse(((ContactItem) list.contactItems.get(1)).selected);
        list.findViewById(R.id.card_selecttheme).performClick();

        assertEquals("Caller Screen Set Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
        Map<String, String> expected = new HashMap<>();
        expected.put("+100", "caller_video_1.mp4");
        expected.put("+300", "caller_video_1.mp4");
        assertEquals(expected, saved());
    }

    @Test
    public void savingAgainUpdatesTheThemeOfKnownNumbers() throws Exception {
        // Each screen saves all three contacts, the first with theme 1 and the second with theme
        // 2.
        open("caller_video_1.mp4").findViewById(R.id.card_selecttheme).performClick();
        open("caller_video_2.mp4").findViewById(R.id.card_selecttheme).performClick();
        Map<String, String> expected = new HashMap<>();
        expected.put("+100", "caller_video_2.mp4");
        expected.put("+200", "caller_video_2.mp4");
        expected.put("+300", "caller_video_2.mp4");
        assertEquals(expected, saved());
        try (Cursor cursor = new ContactsDatabaseHelper(RuntimeEnvironment.getApplication()).database
                .rawQuery("SELECT * FROM SelectedContacts", null)) {
            // Three rows, not six: the second save changes the theme of each known number instead
            // of adding rows.
            assertEquals(3, cursor.getCount());
        }
    }

    @Test
    public void withNoneSelectedSavingOnlyToasts() throws Exception {
        Activity_ContactList list = open("caller_video_1.mp4");
        // The addcontact control clears every selection, as the loop below checks.
        list.findViewById(R.id.addcontact).performClick();
        for (Object contact : list.contactItems) {
            assertFalse(((ContactItem) contact).selected);
        }
        list.findViewById(R.id.card_selecttheme).performClick();
        assertEquals("Please Select Contact", ShadowToast.getTextOfLatestToast());
        // With nothing to save, the screen stays open and writes nothing.
        assertFalse(list.isFinishing());
        assertTrue(saved().isEmpty());
    }
}
