/*
 * Static helpers used across the app. They build asset paths and URIs for GIF captures and hash
 * strings to MD5 hex for ids. They also decrypt Base64 payloads, look up a contact's name and
 * photo by number, and format call durations. Others drive vibration, the speakerphone and the
 * default-dialer request, and make reflective method calls. Several helpers catch exceptions and
 * then log them, return null or return their input, so callers check results instead of expecting
 * exceptions.
 */
package com.brasalin.ledcaller.g;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.App;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.f.ContactInfo;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {

    /**
     * Created on the first showToast call with the application context and reused afterwards; only
     * its text changes, so a new message replaces the previous one.
     */
    static Toast toast;

    public static final String generateUniqueId() {
        // A random UUID with its dashes removed, plus the current time in milliseconds, hashed to
        // a 32-character lowercase hex string.
        return md5(UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis());
    }

    public static final void requestDefaultDialer(Context context) {
        try {
            // Asks the system to offer this app's package as the default dialer; a failure, such
            // as no activity to handle the intent, is only logged.
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机震动
     */
    public static final void vibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Cancelling first stops any vibration still running, so the new pattern starts fresh.
            vibrator.cancel();
            long[] times = new long[]{0L, 300L};
            // Pattern {0, 300} means no delay and then 300 ms of vibration; the repeat index -1
            // plays it once.
            vibrator.vibrate(times, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String formatDisplayText(String displayText) {
        // Null or empty text returns null instead of a formatted string.
        if (TextUtils.isEmpty(displayText)) {
            return null;
        }
        return String.format(ConfigStrings.displayTextFormat, displayText);
    }

    /**
     * Builds the URI of a file in the app's assets.
     *
     * @param path The path of the file inside the assets folder
     * @return uri, or null if the path is empty
     */
    public static final Uri getAssetUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Uri.parse("file:///android_asset/" + path);
    }

    public static final boolean isShortCode(String phoneNumber) {
        // Exact string equality against three fixed values; a null number throws
        // NullPointerException.
        return phoneNumber.equals("11") || phoneNumber.equals("13") || phoneNumber.equals("16");
    }

    /**
     * Calculate the 32-character lowercase MD5 value of the string
     * 计算字符串的md5值（32位小写）
     *
     * @param input The source to calculate
     * @return the lowercase hex digest
     */
    public static String md5(String input) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that encoding.
            md.update(input.getBytes());
            byte[] b = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed, so negative values are moved into 0-255: byte -1 becomes 255
                // and prints as "ff".
                if (i < 0)
                    i += 256;
                // Values below 16 get a leading zero so every byte takes two hex digits, e.g. 10
                // prints as "0a", which keeps the total at 32 characters.
                if (i < 16)
                    buf.append("0");

                buf.append(Integer.toHexString(i));
            }

            result = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result.toLowerCase();
    }

    /**
     * Pads values below ten with a leading zero.
     */
    private static final Object padTwoDigits(long time) {
        // Returns a String for 0-9 and the boxed long otherwise, and both append the same way: 5
        // gives "05" and 42 gives 42.
        return time < 10 ? "0" + time : time;
    }

    /**
     * Get capture asset path by name
     */
    public static final String getCapturePath(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // For the key "abc" this gives "captures/abc.png", a path relative to the assets root that
        // getAssetUri turns into a URI.
        return "captures/" + key + ".png";
    }

    /**
     * Get gifs path by name
     */
    public static final String getGifPath(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Same scheme under gifs/, e.g. "abc" becomes "gifs/abc.gif".
        return "gifs/" + key + ".gif";
    }

    public static final byte[] decryptBytes(byte[] target, String key) {
        try {
            // The bytes of the key string form the raw key; the algorithm and transformation names
            // come from ConfigStrings.
            SecretKeySpec key_spec = new SecretKeySpec(key.getBytes(), ConfigStrings.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(ConfigStrings.cipherTransformation);
            cipher.init(Cipher.DECRYPT_MODE, key_spec);
            // The input is Base64 decoded without line wrapping before decryption; on any failure
            // the method returns the original input array unchanged.
            target = cipher.doFinal(Base64.decode(target, Base64.NO_WRAP));
        } catch (Exception e) {
        }
        return target;
    }

    /**
     * Get contact info by phone number
     *
     * @param context Need context to get user database
     * @param number  The phone number to look up
     * @return the contact, or null if none is found
     */
    public static final ContactInfo findContactByNumber(Context context, String number) {
        ContactInfo contactsInfo = null;
        if (context == null || TextUtils.isEmpty(number)) {
            return contactsInfo;
        }
        try {
            // PhoneLookup matches the encoded number against contacts' phone numbers, and only the
            // first matching row is used.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToNext()) {
                contactsInfo = new ContactInfo();
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                contactsInfo.setName(name);
                // The lookup row's _ID is the contact id, which loadContactPhoto uses to find that
                // contact's photo data row.
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Bitmap bitmap = loadContactPhoto(context, id, R.drawable.ic_usr);
                contactsInfo.setAvatar(bitmap);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactsInfo;
    }

    /**
     * Show toast tips
     *
     * @param textRes
     */
    public static final void showToast(int textRes) {
        if (toast == null) {
            toast = Toast.makeText(App.context, textRes, Toast.LENGTH_LONG);
        } else {
            toast.setText(textRes);
        }
        toast.show();
    }

    private static final Bitmap loadContactPhoto(Context context, String id, int defaultAvatar) {
        byte[] data = new byte[0];
        Uri uri = Uri.parse("content://com.android.contacts/data");
        // Selects the contact's photo row from the data table by contact id and the photo MIME
        // type.
        Cursor cursor = context.getContentResolver().query(uri, null, "contact_id = "
                        + id + " AND " + ContactsContract.Data.MIMETYPE + " ='"
                        + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null,
                null);

        // The contact may have no photo; fall back to the default avatar
        if (cursor.moveToFirst()) {
            data = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
        }
        cursor.close();
        if (data != null && data.length != 0) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }

        return BitmapFactory.decodeResource(context.getResources(), defaultAvatar);
    }

    /**
     * Checks whether this app is the default dialer.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static final boolean isDefaultDialer(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // True only when the default dialer package equals this app's package; none set is false.
        return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    /**
     * Formats a duration as "[dd : ][hh : ]mm : ss"; days and hours are shown only when non-zero.
     *
     * @param dataTime in seconds
     * @return the formatted duration
     */
    public static final String formatDuration(long dataTime) {
        StringBuilder durationLabelBuilder = new StringBuilder();
        // day
        long days_num = (dataTime / (60 * 60 * 24));
        // A day is 86400 seconds; e.g. 90061 s gives 1 day, 1 h, 1 min and 1 s, which formats as
        // "01 : 01 : 01 : 01".
        if (days_num > 0) {
            durationLabelBuilder.append(padTwoDigits(days_num)).append(" : ");
        }
        // hours
        long hours_num = ((dataTime % (60 * 60 * 24)) / 3600);
        // Hours are the remainder after whole days, divided by 3600; e.g. 3725 s gives 1 hour.
        if (hours_num > 0) {
            durationLabelBuilder.append(padTwoDigits(hours_num)).append(" : ");
        }
        // minutes and seconds
        long minutes_num = ((dataTime % (60 * 60)) / 60);
        long seconds = (dataTime % 60);
        // Minutes and seconds always appear, so 3725 s becomes "01 : 02 : 05" and 5 s becomes "00
        // : 05".
        durationLabelBuilder.append(padTwoDigits(minutes_num)).append(" : ").append(padTwoDigits(seconds));
        return durationLabelBuilder.toString();
    }

    /**
     * Switch on and off speaker
     *
     * @param enabled
     */
    public static final void setSpeakerphone(Context context, boolean enabled) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The audio mode is switched to in-call before the speaker is toggled; both steps run
            // whether enabled is true or false.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Object invokeMethod(Object target, String methodName, Object... parameters) {
        try {
            if (target == null || TextUtils.isEmpty(methodName)) {
                return null;
            }
            // With no arguments this stays null, which getDeclaredMethod treats as an empty
            // parameter list.
            Class<?>[] parameterTypes = null;
            // Define the argument type class.
            if (parameters != null && parameters.length > 0) {
                parameterTypes = new Class[parameters.length];
            }
            if (parameterTypes != null) {
                for (int i = 0, len = parameters.length; i < len; i++) {
                    // A null argument throws here, and the whole call then returns null.
                    Class<?> clazz = parameters[i].getClass();
                    // Integer, Long, Double and Float map to their primitives, so an Integer
                    // argument finds a method declared with int, not one declared with Integer;
                    // other types such as Boolean keep their wrapper class.
                    if (clazz == Integer.class) {
                        clazz = Integer.TYPE;
                    } else if (clazz == Long.class) {
                        clazz = Long.TYPE;
                    } else if (clazz == Double.class) {
                        clazz = Double.TYPE;
                    } else if (clazz == Float.class) {
                        clazz = Float.TYPE;
                    }
                    parameterTypes[i] = clazz;
                }
            }
            Method method = findMethod(target.getClass(), methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            // Access is opened so private methods can be called, and it is closed again after a
            // successful invoke.
            method.setAccessible(true);
            Object object = method.invoke(target, parameters);
            method.setAccessible(false);
            return object;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按方法名称查找方法其中包括了私有非私有，父类超类。
     *
     * @param clazz          Class
     * @param methodName     Method name
     * @param parameterTypes Parameter types
     * @return the method, or null if not found
     */
    public static final Method findMethod(Class clazz, String methodName, Class[] parameterTypes) {
        if (clazz == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        Method m = null;
        try {
            // getDeclaredMethod sees methods of any visibility, but only on this exact class, so
            // the search walks up the superclass chain to Object.
            m = clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (Exception e) {
        }
        if (m == null && clazz != Object.class) {
            // For example, a private method declared in a parent class is found one level up; if
            // Object lacks it too, null is returned.
            return findMethod(clazz.getSuperclass(), methodName, parameterTypes);
        }
        return m;
    }

}
