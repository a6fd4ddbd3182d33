/*
 * A plain holder that package code reads and writes directly. selected is a boxed Boolean, so code
 * that flips it, such as ContactClickListener, needs it to be non-null.
 */
package com.LanleRa;

/**
 * One phone row of the contacts provider and whether it is selected.
 */
public final class ContactItem {
    String name;
    String number;
    String photoUri;
    Boolean selected;

    public ContactItem(String name, String number, String photoUri, Boolean selected) {
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
        this.selected = selected;
    }
}
