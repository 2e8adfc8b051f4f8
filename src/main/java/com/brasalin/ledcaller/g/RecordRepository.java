/*
 * Keeps the app's single message record in the database table. getOrCreateRecord returns the first
 * row and inserts a default row when the table is empty; updateRecord writes changed columns.
 * updateRecord calls getOrCreateRecord first, so an update on an empty table lands on a freshly
 * created row instead of changing nothing.
 */
package com.brasalin.ledcaller.g;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasalin.ledcaller.App;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.d.DbHelper;
import com.brasalin.ledcaller.f.MessageRecord;

public class RecordRepository {

    public static final MessageRecord getOrCreateRecord() {
        MessageRecord messageRecord = null;
        try {
            SQLiteDatabase database = App.getDbHelper().getWritableDatabase();
            // Only the first row is read; any later rows are ignored.
            Cursor cursor = database.rawQuery("select * from " + DbHelper.TABLE_NAME, null);

            if (cursor.moveToNext()) {
                messageRecord = new MessageRecord();
                messageRecord.setId(cursor.getString(cursor.getColumnIndex("id")));
                messageRecord.setContent(cursor.getString(cursor.getColumnIndex(ConfigStrings.contentColumn)));
                messageRecord.setType(cursor.getInt(cursor.getColumnIndex(ConfigStrings.typeColumn)));
                messageRecord.setState(cursor.getInt(cursor.getColumnIndex(ConfigStrings.stateColumn)));
            }
            cursor.close();

            if (messageRecord == null) {
                messageRecord = new MessageRecord();
                // Generate a unique id by `uuid` plus current system time
                messageRecord.setId(AppUtils.generateUniqueId());
                messageRecord.setContent(ConfigStrings.defaultContent);
                messageRecord.setType(0);
                messageRecord.setState(0);

                // Make record saved to database
                ContentValues values = new ContentValues();
                values.put("id", messageRecord.getId());
                values.put(ConfigStrings.contentColumn, messageRecord.getContent());
                values.put(ConfigStrings.typeColumn, messageRecord.getType());
                values.put(ConfigStrings.stateColumn, messageRecord.getState());
                // The default row is inserted before returning, so the next call reads it back
                // instead of generating another id.
                database.insert(DbHelper.TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any database failure returns null, so callers must check the result for null.
            return null;
        }
        return messageRecord;
    }

    /**
     * Updates the stored record
     *
     * @param values
     */
    public static final void updateRecord(ContentValues values) {
        try {
            // Null or empty values return early, before any database access.
            if (values == null || values.size() == 0) return;
            // Makes sure the record row exists before updating it
            getOrCreateRecord();
            SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
            // A null where clause updates every row in the table, which here is the one record
            // row.
            db.update(DbHelper.TABLE_NAME, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
