/*
 * Owns the local SQLite ledger of coin transactions: one table whose rows hold a category label,
 * an integer amount, and the date and time of insertion. insertTransaction stamps each row with
 * the current clock, getTotalAmount sums every amount, and getAllTransactions hands out a cursor
 * over all rows.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionDbHelper extends SQLiteOpenHelper {

    public TransactionDbHelper(Context context) {
        // Schema version 1; onUpgrade runs only if this number is raised.
        super(context, "database1.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("drop table tranjection");
    }

    /**
     * Returns an open cursor over every row; the caller must close it.
     */
    public Cursor getAllTransactions() {
        SQLiteDatabase DatabaseObj = this.getReadableDatabase();
        Cursor cursor = DatabaseObj.rawQuery("select * from tranjection", null);

        return cursor;
    }

    public void insertTransaction(String maincat, int coin) {
        long status = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("main_cat", maincat);
        contentValues.put("amount", coin);
        // The date is day-month-year with a four-digit year and the time is 12-hour with an AM or
        // PM marker, both in the device's default locale and time zone.
        SimpleDateFormat formatter4 = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        String dateNow = formatter4.format(currentDate);
        contentValues.put("date", dateNow);

        Date date = new Date();
        SimpleDateFormat formatter5 = new SimpleDateFormat("hh:mm:ss a");
        String time = formatter5.format(date);
        contentValues.put("time", time);
        // No id is supplied, so AUTOINCREMENT assigns a new one and every call adds a row; status
        // is the new row id, or -1 on failure.
        status = db.insertWithOnConflict("tranjection", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("insert_db", "insert_data:" + status);
        db.close();
    }

    /**
     * Returns the sum as text, or null when there are no rows, because SUM over no rows is NULL.
     * The cursor is closed before returning.
     */
    public String getTotalAmount() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select SUM(amount) as Total FROM tranjection", null);
        cursor.moveToFirst();
        String total = cursor.getString(cursor.getColumnIndex("Total"));
        cursor.close();
        return total;
    }


}
