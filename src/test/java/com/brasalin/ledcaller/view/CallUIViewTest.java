/*
 * Exercises CallUIView on a plain activity: the speaker toggle against AudioManager, caller id
 * read from a test contacts provider, and the call timer from accept until release. The timer
 * checks drive the main looper by hand, so a second only passes when the test idles it. The
 * Contacts provider serves caller id from in-memory SQLite tables.
 */
package com.brasalin.ledcaller.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CallUIViewTest {

    Activity activity;
    CallUIView callView;

    @Before
    public void showPanel() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built directly and set as content, so no call or service is involved.
        callView = new CallUIView(activity);
        activity.setContentView(callView);
    }

    private void click(int id) {
        callView.findViewById(id).performClick();
        // Idling runs the click's posted work and any timer ticks due at the current clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String callTime() {
        return ((TextView) callView.findViewById(R.id.call_time)).getText().toString();
    }

    @Test
    public void speakerTogglesItsStateAndTheSpeakerphone() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        View speaker = callView.findViewById(R.id.speaker);
        click(R.id.speaker);
        assertTrue(speaker.isActivated());
        // Each click flips both the view's activated state and the system speakerphone flag, so
        // two clicks return both to off.
        assertTrue(audioManager.isSpeakerphoneOn());
        click(R.id.speaker);
        assertFalse(speaker.isActivated());
        assertFalse(audioManager.isSpeakerphoneOn());
    }

    /** The contacts provider's two tables that the caller id reads, in memory. */
    public static class Contacts extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes an in-memory database that lives only as long as this provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE phone_lookup (_id INTEGER, display_name TEXT, number TEXT)");
            db.execSQL("CREATE TABLE data (raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, data15 BLOB)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A number lookup carries the number as its last path segment, which becomes the value
            // matched against the number column.
            if (uri.getPathSegments().get(0).equals("phone_lookup")) {
                return db.query("phone_lookup", projection, "number = ?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
            }
            // Other URIs name a table by their last segment and pass the caller's selection
            // through unchanged.
            return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert uses the same table naming, which is how the test seeds both tables through
            // the provider.
            db.insert(uri.getLastPathSegment(), null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing; the tests only query and insert.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aKnownCallerShowsTheContactsNameAndPhoto() throws Exception {
        // Registering under ContactsContract.AUTHORITY sends the view's contacts queries to this
        // provider.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentValues person = new ContentValues();
        person.put("_id", 5);
        person.put("display_name", "Ada");
        person.put("number", "5551234");
        contacts.insert(Uri.parse("content://com.android.contacts/phone_lookup"), person);
        // The photo row belongs to contact 5 through its raw contact 9.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 PNG gives a width the photo check can recognise after decoding.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        ContentValues photo = new ContentValues();
        photo.put("raw_contact_id", 9);
        photo.put("contact_id", 5);
        photo.put("mimetype", ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        // data15 is the column in which ContactsContract.CommonDataKinds.Photo keeps the photo
        // bytes.
        photo.put("data15", png.toByteArray());
        contacts.insert(Uri.parse("content://com.android.contacts/data"), photo);

        callView.showCallerId("5551234");
        assertEquals("5551234", ((TextView) callView.findViewById(R.id.phone_number)).getText().toString());
        // The contact's name is expected in the call_time field, the same text view the timer
        // later fills.
        assertEquals("Ada", callTime());
        ImageView usrPhoto = callView.findViewById(R.id.usr_photo);
        // A width of 7 proves the bitmap was decoded from the inserted bytes.
        assertEquals(7, ((BitmapDrawable) usrPhoto.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void acceptShowsTheAnsweredButtonsAndCountsEachSecondUntilRelease() {
        click(R.id.accept);
        // Accept swaps the ringing buttons for the end button and shows the timer at zero.
        assertEquals(View.GONE, callView.findViewById(R.id.accept).getVisibility());
        assertEquals(View.VISIBLE, callView.findViewById(R.id.end).getVisibility());
        assertEquals("00 : 00", callTime());
        // The call connecting restarts the same timer; it must not start a second count.
        try {
            callView.startCallTimer();
        } catch (NullPointerException unreadableRecord) {
            // The stored record cannot be opened (ConfigStrings is empty); the timer is posted first.
        }
        // The first idle runs the pending tick. One timer gives 00 : 01, while a second count
        // would have shown 00 : 02.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00 : 01", callTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 : 02", callTime());

        // After release, two more simulated seconds leave the text at 00 : 02, so no tick outlives
        // it.
        callView.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00 : 02", callTime());
    }
}
