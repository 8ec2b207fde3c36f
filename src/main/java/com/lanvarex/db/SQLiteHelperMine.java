/*
 * Opens the database through three chained constructors that all end in SQLiteOpenHelper. The
 * name-only constructor uses VERSION 1 and no cursor factory. onCreate builds the userdata table
 * on first open, and onUpgrade only prints a line, so raising VERSION leaves the existing schema
 * unchanged.
 */
package com.lanvarex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelperMine extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public SQLiteHelperMine(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);

    }

    public SQLiteHelperMine(Context context, String name, int version) {
        this(context, name, null, version);

    }

    public SQLiteHelperMine(Context context, String name) {
        this(context, name, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        System.out.println("create a DataBase");

        // All columns are varchar. SQLite does not enforce declared lengths, so values longer than
        // 8 characters are still stored. data_userId is the column that DBManager.queryUserMsg
        // filters on.
        db.execSQL("create table userdata (_id integer primary key,username varchar(8),password varchar(8),data_userId varchar(8),data_sex varchar(2), data_height varchar(8),data_bmi varchar(8), data_weight varchar(8))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("updata a DataBase");
    }

}
