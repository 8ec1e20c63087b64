/*
 * Creates and opens the SQLite database behind the provider: one table with an autoincrement _id
 * and non-null uid and accountInfo text columns. A version change drops the table and recreates it
 * empty, so stored accounts are lost on upgrade.
 */
package com.dratetor.react.component.provider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MainlandDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {


    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME($COLUMN_ID integer primary key autoincrement,$COLUMN_KEY VARCHAR NOT NULL,$COLUMN_VALUE VARCHAR NOT NULL);")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Dropping the table first lets onCreate rebuild it from scratch.
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_NAME;")
        onCreate(db)
    }

    companion object {
        const val TABLE_NAME = "account"
        const val COLUMN_ID = "_id"
        const val COLUMN_KEY = "uid"
        const val COLUMN_VALUE = "accountInfo"

        const val DATABASE_NAME = "mainlandInfo.db"
        const val DATABASE_VERSION = 1

    }
}
