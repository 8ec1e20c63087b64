package com.dratetor.react.component.provider

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

import com.jalvivel.foundation.bean.PassPort
import com.obbedex.ft_fastjson.JSON
import com.dratetor.router.internal.Debugger

import java.util.LinkedHashMap

class MainlandAccProvider : ContentProvider() {

    /**
     * Opened in onCreate; each operation asks it for a readable or writable database per call.
     */
    private lateinit var dbHelper: MainlandDbHelper
    /**
     * Maps the collection URI to ITEM and a URI ending in a numeric row id to ITEM_ID; any other
     * URI matches nothing and the operations fall through to their empty results.
     */
    private val mMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Must equal the string the companion helpers build from a package name, or their calls would
     * not reach this provider.
     */
    private lateinit var authority: String

    /**
     * Returns true after setting up the helper, the matcher and the shared contentUri; the
     * database itself is only opened on first access.
     */
    override fun onCreate(): Boolean {

        dbHelper = MainlandDbHelper(context!!)
        authority = context!!.packageName + ".sdk.mainland.provider"
        mMatcher.addURI(authority, "account", ITEM)
        mMatcher.addURI(authority, "account/#", ITEM_ID)
        contentUri = Uri.parse("content://$authority/account")
        return true
    }

    //use for query identify
    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        // Stays null if the URI matches neither pattern or the query throws, so callers receive a
        // null cursor.
        var cursor: Cursor? = null
        try {
            val db = dbHelper.readableDatabase
            when (mMatcher.match(uri)) {
                ITEM -> cursor = db.query(
                    MainlandDbHelper.TABLE_NAME,
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                )
                ITEM_ID -> {
                    // For `.../account/7` with selection `uid = ?` this yields `_id=7 and (uid =
                    // ?)`; the parentheses keep an OR in the caller's selection from escaping the
                    // id filter.
                    var where = MainlandDbHelper.COLUMN_ID + "=" + ContentUris.parseId(uri)
                    where =
                        if (selection == null || selection.isEmpty()) where else "$where and ($selection)"
                    cursor = db.query(
                        MainlandDbHelper.TABLE_NAME,
                        projection,
                        where,
                        selectionArgs,
                        null, null, sortOrder
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cursor
    }

    /**
     * An unmatched URI yields an empty string.
     */
    override fun getType(uri: Uri): String {
        return when (mMatcher.match(uri)) {
            ITEM -> CONTENT_TYPE
            ITEM_ID -> CONTENT_ITEM_TYPE
            else -> ""
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Inserting into a single-row URI is refused with a null result.
        if (mMatcher.match(uri) != ITEM) {
            return null
        }
        try {
            val db = dbHelper.writableDatabase
            val id = db.insert(MainlandDbHelper.TABLE_NAME, null, values)
            //id与uri拼装
            if (id > 0) {
                val matchedUri = ContentUris.withAppendedId(contentUri, id)
                context?.contentResolver?.notifyChange(matchedUri, null)
                return matchedUri
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }


    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {

        // Stays 0 for an unmatched URI or a failed delete.
        var deleteNum = 0
        try {
            val db = dbHelper.writableDatabase
            when (mMatcher.match(uri)) {
                ITEM -> deleteNum = db.delete(MainlandDbHelper.TABLE_NAME, selection, selectionArgs)
                ITEM_ID -> {
                    val deleteSelection =
                        MainlandDbHelper.COLUMN_ID + "=" + ContentUris.parseId(uri)
                    deleteNum = db.delete(
                        MainlandDbHelper.TABLE_NAME, if (selection.isNullOrEmpty()) deleteSelection else "$deleteSelection and ($selection)",
                        selectionArgs
                    )
                    deleteNum
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return deleteNum
    }


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        // Stays 0 for an unmatched URI or a failed update; with ITEM_ID the caller's selection is
        // ANDed onto the id filter, as in query.
        var updateNum = 0
        try {
            val db = dbHelper.writableDatabase
            when (mMatcher.match(uri)) {
                ITEM -> updateNum =
                    db.update(MainlandDbHelper.TABLE_NAME, values, selection, selectionArgs)
                ITEM_ID -> {
                    val updateSelection =
                        MainlandDbHelper.COLUMN_ID + "=" + ContentUris.parseId(uri)
                    updateNum = db.update(
                        MainlandDbHelper.TABLE_NAME, values,
                        if (selection.isNullOrEmpty()) updateSelection else "$updateSelection and ($selection)",
                        selectionArgs
                    )
                    updateNum
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return updateNum
    }


    companion object {

        private const val TAG = "MainlandAccProvider"
        const val ITEM = 1
        const val ITEM_ID = 2
        const val CONTENT_TYPE = "vnd.android.cursor.dir/info"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/info"

        /**
         * Set by the provider's onCreate and read by insert.
         */
        private lateinit var contentUri: Uri

        /**
         * Largest number of rows passed to one bulkInsert call by the list insertData.
         */
        private const val MAX_INSERT_COUNT = 5

        @JvmStatic
        fun insertData(context: Context, packageName: String, passPort: PassPort): Uri? {
            var uri: Uri? = null
            try {
                val values = ContentValues()
                values.put(MainlandDbHelper.COLUMN_KEY, passPort.uid)
                // The stored value is the passport's JSON, then a comma, then its time.
                values.put(
                    MainlandDbHelper.COLUMN_VALUE,
                    JSON.toJSONString(passPort) + "," + passPort.time
                )
                uri = context.contentResolver.insert(
                    Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                    values
                )
                Debugger.info("insertData uri = $uri", TAG)
            } catch (e: Exception) {
                e.printStackTrace()
                uri = null
            }
            return uri
        }

        //插入数组
        @JvmStatic
        fun insertData(context: Context, packageName: String, passPorts: List<PassPort>): Int {

            val size = passPorts.size
            // The first batch is sized to the list, capped at MAX_INSERT_COUNT, so an empty list
            // leads to no call at all.
            var valueUp: Array<ContentValues?> =
                arrayOfNulls<ContentValues?>(if (size > MAX_INSERT_COUNT) MAX_INSERT_COUNT else size)
            var insertCount = 0
            try {
                var index = 0
                passPorts.forEachIndexed { i, passPort ->
                    val values = ContentValues()
                    values.put(MainlandDbHelper.COLUMN_KEY, passPort.uid)
                    values.put(
                        MainlandDbHelper.COLUMN_VALUE,
                        JSON.toJSONString(passPort) + "," + passPort.time
                    )
                    valueUp[index++] = values
                    // A full batch is sent. With 12 passports: sends at i = 4 and i = 9; after i =
                    // 9, 9 + 5 >= 12, so the last array has 12 - 9 - 1 = 2 slots and is sent at i
                    // = 11.
                    if (index == valueUp.size) {
                        insertCount += context.contentResolver.bulkInsert(
                            Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                            valueUp
                        )
                        // No new array is made after the final element.
                        if (i != size - 1) {
                            valueUp = if (i + MAX_INSERT_COUNT >= size) {
                                arrayOfNulls(size - i - 1)
                            } else {
                                arrayOfNulls(MAX_INSERT_COUNT)
                            }
                            index = 0
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Debugger.info("insertData insertCounts = $insertCount", TAG)
            return insertCount
        }

        //删除
        @JvmStatic
        fun deleteData(context: Context, packageName: String, keys: List<String>? = null): Int {
            try {
                if (keys == null || keys.isEmpty()) {
                    val count = context.contentResolver.delete(
                        Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                        null,
                        null
                    )
                    Debugger.info("deleteData count = $count", TAG)
                    return count
                }
                var str = ""
                // Keys ["a", "b"] give " or uid = ? or uid = ?", and dropping the first four
                // characters leaves "uid = ? or uid = ?", with one placeholder per key.
                keys.forEach {
                    str += " or ${MainlandDbHelper.COLUMN_KEY} = ?"
                }
                val count = context.contentResolver.delete(
                    Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                    str.substring(4),
                    keys.toTypedArray()
                )
                Debugger.info("deleteData count = $count", TAG)
                return count
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        //查询
        @JvmStatic
        fun queryData(context: Context, packageName: String, key: String? = null): Map<String, String> {
            try {
                val cursor: Cursor? = context.contentResolver.query(
                    Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                    null,
                    if (key.isNullOrEmpty()) null else "${MainlandDbHelper.COLUMN_KEY} = ?",
                    if (key.isNullOrEmpty()) null else arrayOf(key),
                    null,
                    null
                )
                if (cursor == null) {
                    return LinkedHashMap()
                }
                val map = LinkedHashMap<String, String>()
                while (cursor.moveToNext()) {
                    val mapKey = cursor.getString(cursor.getColumnIndex(MainlandDbHelper.COLUMN_KEY))
                    val value = cursor.getString(cursor.getColumnIndex(MainlandDbHelper.COLUMN_VALUE))
                    // If several rows share a uid, the later row's value replaces the earlier one.
                    map[mapKey] = value
                }
                cursor.close()
                return map
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return LinkedHashMap()
        }

        //更新
        @JvmStatic
        fun updateData(context: Context, packageName: String, passPort: PassPort): Int {
            try {
                val values = ContentValues()
                values.put(MainlandDbHelper.COLUMN_KEY, passPort.uid)
                values.put(
                    MainlandDbHelper.COLUMN_VALUE,
                    JSON.toJSONString(passPort) + "," + passPort.time
                )
                val count: Int = context.contentResolver.update(
                    Uri.parse("content://$packageName.sdk.mainland.provider/account"),
                    values,
                    "${MainlandDbHelper.COLUMN_KEY} = ?",
                    arrayOf(passPort.uid)
                )
                Debugger.info("updateData count = $count", TAG)
                return count
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

    }

}
