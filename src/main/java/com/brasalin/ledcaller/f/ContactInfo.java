/*
 * Holds a contact's display name and avatar bitmap, which AppUtils.findContactByNumber fills in
 * from the phone lookup.
 */
package com.brasalin.ledcaller.f;

import android.graphics.Bitmap;

public class ContactInfo {

    String name;
    Bitmap avatar;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }
}
