/*
 * Opens contacts.db at schema version 1 and keeps one writable handle in database. onCreate makes
 * SelectedContacts on first open, and insertContact adds rows through that same handle, which
 * other code can also query directly.
 */
package com.LanleRa;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SelectedContacts table: each contact given a theme, by number.
 */
public final class ContactsDatabaseHelper extends SQLiteOpenHelper {
    SQLiteDatabase database;

    public ContactsDatabaseHelper(Context context) {
        super(context, "contacts.db", null, 1);
        // getWritableDatabase runs onCreate when the file is first created, so the table exists
        // before any insert; this happens on the thread that builds the helper.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SelectedContacts (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "contact_name TEXT, contact_number TEXT, contact_photo TEXT, theme_id TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertContact(String name, String number, String photoUri, String themeId) {
        ContentValues values = new ContentValues();
        values.put("contact_name", name);
        values.put("contact_number", number);
        values.put("contact_photo", photoUri);
        values.put("theme_id", themeId);
        // SQLiteDatabase.insert signals a failed insert by returning -1 rather than throwing.
        database.insert("SelectedContacts", null, values);
    }
}
