/*
 * Keeps invited-count items in the invites table on top of BaseTable, one row per item with a date
 * timestamp and a count. load reads every row through the base class's getCollection, while
 * createResourceInstance and createContentValues map rows to items and back. replace swaps the
 * whole table contents inside one inTransaction block, and save inserts a single item.
 */
package com.yandex.dalveto.androidapp.storage

import android.content.ContentValues
import android.database.Cursor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem
import java.util.Date
import androidx.sqlite.db.SupportSQLiteOpenHelper

@WorkerScope
class ReferralTable constructor(dbHelper: SupportSQLiteOpenHelper) :
    BaseTable<InvitedCountItem, List<InvitedCountItem>>(dbHelper, TABLE_NAME) {

    /**
     * The collection type is already a list, so the items are returned unchanged.
     */
    override fun createCollectionInstance(resources: List<InvitedCountItem>): List<InvitedCountItem> = resources

    fun load(): List<InvitedCountItem> =
        getCollection(query(dbHelper.readableDatabase, TABLE_NAME, null, null, null, null, null, null))

    fun replace(newItems: List<InvitedCountItem>) {
        // Deleting all rows and inserting the new ones share one block, and an empty list leaves
        // the table empty.
        inTransaction { db ->
            db.delete(TABLE_NAME, null, null)
            newItems.forEach { insert(db, it) }
        }
    }

    fun save(item: InvitedCountItem): Long = insert(item)

    override fun createResourceInstance(cursor: Cursor): InvitedCountItem = fromCursor(cursor)

    /**
     * Only the date, as epoch milliseconds, and the count are written; no id column is set.
     */
    override fun createContentValues(item: InvitedCountItem): ContentValues {
        return ContentValues().apply {
            put(COLUMN_DATE_TS, item.date.time)
            put(COLUMN_COUNT, item.count)
        }
    }

    companion object {
        const val TABLE_NAME = "invites"

        const val COLUMN_DATE_TS = "date_ts"
        const val COLUMN_COUNT = "count"

        /**
         * Looks up columns by name and turns the stored long back into a Date, so 0 gives the
         * epoch.
         */
        fun fromCursor(cursor: Cursor): InvitedCountItem {
            return InvitedCountItem(
                date = Date(cursor.getLong(cursor.getColumnIndex(COLUMN_DATE_TS))),
                count = cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT))
            )
        }
    }
}
