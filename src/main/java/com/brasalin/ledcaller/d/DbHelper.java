/*
 * Opens the app's SQLite database at schema version 1 and defines its one table. The table has a
 * text primary-key id plus content, type and state columns, whose names come from ConfigStrings. A
 * version change in either direction drops that table and recreates it empty.
 */
package com.brasalin.ledcaller.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.brasalin.ledcaller.ConfigStrings;

public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = ConfigStrings.databaseName;
    public static final String TABLE_NAME = ConfigStrings.tableName;

    public DbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder builder = new StringBuilder("create table if not exists ");
        builder.append(TABLE_NAME).append(" (");
        // With a text primary key, inserting an id that already exists fails instead of adding a
        // second row.
        builder.append("id").append(" text primary key,");
        builder.append(ConfigStrings.contentColumn).append(" text,");
        builder.append(ConfigStrings.typeColumn).append(" integer,");
        builder.append(ConfigStrings.stateColumn).append(" integer");
        builder.append(")");

        sqLiteDatabase.execSQL(builder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping the table throws away every stored row; onCreate then rebuilds the empty
        // schema.
        sqLiteDatabase.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }

}
