/*
 * Stores withdrawals in the SQLite table withdraw_transaction and answers the queries the rest of
 * the app needs about them. Writes go through createContentValues, which flattens a
 * WithdrawTransaction into columns, and reads go through fromCursor, which rebuilds one through
 * WithdrawTransactionFactory. BaseTable supplies the insert, query, update and transaction helpers
 * these methods call. The static upgrade method creates and migrates the schema, while instance
 * methods use the injected open helper for reads.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import android.content.ContentValues;
import android.database.Cursor;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsJsonSerializer;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

@WorkerScope
public class WithdrawTransactionsTable extends BaseTable<WithdrawTransaction, List<WithdrawTransaction>> {

    private static final String TAG = "TransactionTable";

    public static final String TABLE_NAME = "withdraw_transaction";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_AMOUNT = "amount";
    public static final String COLUMN_START_TS = "start_ts";
    public static final String COLUMN_END_TS = "end_ts";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_FAIL_MSG = "fail_msg";
    public static final String COLUMN_FAIL_MSG_CODE = "fail_msg_code";
    public static final String COLUMN_PAYMENT_SYSTEM = "payment_system";
    public static final String COLUMN_ACCOUNT = "account";
    public static final String COLUMN_RECEIPT_STATUS = "receipt_status";

    /**
     * Kept alongside the copy passed to BaseTable so the query methods here can open a readable
     * database directly.
     */
    private final SupportSQLiteOpenHelper dbHelper;

    WithdrawTransactionsTable(final SupportSQLiteOpenHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
        this.dbHelper = dbHelper;
    }

    /**
     * Indexes cover payment_system, status and start_ts; status and start_ts are the columns the
     * queries below filter and sort on.
     */
    private static void create(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + COLUMN_ID + " INTEGER PRIMARY KEY," +
                COLUMN_PAYMENT_SYSTEM + " VARCHAR(32)," +
                COLUMN_ACCOUNT + " TEXT, " +
                COLUMN_AMOUNT + " TEXT NOT NULL, " +
                COLUMN_START_TS + " INTEGER, " +
                COLUMN_END_TS + " INTEGER, " +
                COLUMN_STATUS + " VARCHAR(32), " +
                COLUMN_FAIL_MSG + " TEXT, " +
                COLUMN_FAIL_MSG_CODE + " TEXT, " +
                COLUMN_RECEIPT_STATUS + " INTEGER NOT NULL)");

        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_PAYMENT_SYSTEM));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_STATUS));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_START_TS));
    }

    private static String createIndexSql(final String tblName, final String clmName) {
        // For example, withdraw_transaction and status give CREATE INDEX
        // withdraw_transaction_status_idx ON withdraw_transaction(status).
        return String.format("CREATE INDEX %s_%s_idx ON %s(%s)", tblName, clmName, tblName, clmName);
    }

    /**
     * The steps are cumulative. A database at version 5 first gets the table created and then runs
     * the version-7 step; from version 6 only the second step runs, and from 7 on nothing happens.
     * newVersion is not consulted.
     */
    public static void upgrade(final SupportSQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion < 6) {
            create(db);
        }
        if (oldVersion < 7) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_STATUS, TransactionStatus.OPENED.name());

            // Formats to start_ts=0, so every row whose start timestamp is zero gets status
            // OPENED.
            final String whereClause = String.format("%s=%s", COLUMN_START_TS, 0L);
            update(db, TABLE_NAME, contentValues, whereClause, null);
        }
    }

    @Override
    protected List<WithdrawTransaction> createCollectionInstance(final List<WithdrawTransaction> list) {
        // The list from BaseTable is returned as is, with no copy or wrapper.
        return list;
    }

    @Override
    protected ContentValues createContentValues(final WithdrawTransaction item) {
        final ContentValues contentValues = new ContentValues();
        // The account must be non-null, because both its payment system name and its JSON are
        // written.
        final Account account = item.getAccount();

        contentValues.put(COLUMN_ID, item.getId());
        // The payment system name is copied out of the account into its own indexed column, next
        // to the full account JSON.
        contentValues.put(COLUMN_PAYMENT_SYSTEM, account.getPaymentSystemName());
        contentValues.put(COLUMN_ACCOUNT, AccountsJsonSerializer.toJson(account).toString());
        // The amount goes to a TEXT column through BigDecimalTypeConverter. The status is stored
        // by its enum name, which fromCursor maps back with valueOfSafe.
        contentValues.put(COLUMN_AMOUNT, BigDecimalTypeConverter.serialize(item.getAmount()));
        contentValues.put(COLUMN_START_TS, item.getStartTs());
        contentValues.put(COLUMN_END_TS, item.getEndTs());
        contentValues.put(COLUMN_STATUS, item.getStatus().name());
        contentValues.put(COLUMN_FAIL_MSG, item.getFailMsg());
        contentValues.put(COLUMN_FAIL_MSG_CODE, item.getFailMsgCode());
        contentValues.put(COLUMN_RECEIPT_STATUS, ReceiptStatusPersistenceConverter.INSTANCE.serialize(item.getReceiptStatus()));

        return contentValues;
    }

    @Override
    public WithdrawTransaction createResourceInstance(final Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Columns are looked up by name, so reads do not depend on column order. The account text is
     * parsed back into JSON before WithdrawTransactionFactory converts it, and the cursor must
     * already sit on a row.
     */
    public static WithdrawTransaction fromCursor(final Cursor cursor) {
        return WithdrawTransactionFactory.from(
                cursor.getLong(cursor.getColumnIndex(COLUMN_ID)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT))).build(),
                CursorUtils.getBigDecimal(cursor, COLUMN_AMOUNT),
                cursor.getLong(cursor.getColumnIndex(COLUMN_START_TS)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_END_TS)),
                TransactionStatus.valueOfSafe(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS))),
                cursor.getString(cursor.getColumnIndex(COLUMN_FAIL_MSG)),
                cursor.getString(cursor.getColumnIndex(COLUMN_FAIL_MSG_CODE)),
                ReceiptStatusPersistenceConverter.INSTANCE.deserialize(cursor.getInt(cursor.getColumnIndex(COLUMN_RECEIPT_STATUS))));
    }

    /**
     * Reads a long from the first row only and always closes the cursor, even when reading fails;
     * an empty result yields 0.
     */
    private long getFieldValue(final Cursor cursor, final String field) {
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex(field));
            } else {
                return 0;
            }
        } finally {
            cursor.close();
        }
    }

    public boolean hasReceipts() {
        // Matches any row whose stored receipt status is not 0, and LIMIT 1 keeps the check to at
        // most one row.
        final String sql = String.format(
                Locale.ENGLISH,
                "SELECT %s FROM %s WHERE %s != %d LIMIT 1",
                COLUMN_ID, TABLE_NAME, COLUMN_RECEIPT_STATUS, 0);
        try (final Cursor cursor = dbHelper.getReadableDatabase().query(sql)) {
            return cursor.getCount() > 0;
        }
    }

    public boolean hasSuccessfulTransactions() {
        final String sql = String.format(
                Locale.ENGLISH,
                "SELECT %s FROM %s WHERE %s = ? LIMIT 1",
                COLUMN_ID, TABLE_NAME, COLUMN_STATUS);

        // The status is bound as a parameter rather than written into the SQL text.
        try (final Cursor cursor = dbHelper.getReadableDatabase().query(sql, new String[] { TransactionStatus.SUCCESS.name() })) {
            return cursor.getCount() > 0;
        }
    }

    public List<WithdrawTransaction> load(final int limit) {
        // Reads newest first by start_ts, and the helper turns every row into a transaction with
        // fromCursor.
        return CursorUtils.collectToList(load(dbHelper.getReadableDatabase(), limit), WithdrawTransactionsTable::fromCursor);
    }

    public Cursor load(final SupportSQLiteDatabase db, final int limit) {
        // A negative limit passes null, which means no LIMIT clause: -1 returns all rows, while 20
        // returns the 20 most recent.
        return query(db,
                TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                COLUMN_START_TS + " DESC ",
                limit >= 0 ? Integer.toString(limit) : null);
    }

    public long loadMinWaitingStartTs() {
        return loadMinWaitingStartTs(dbHelper.getReadableDatabase());
    }

    /**
     * Returns the smallest start_ts among OPENED rows by sorting ascending with a limit of one;
     * with no OPENED rows, getFieldValue gives 0.
     */
    public long loadMinWaitingStartTs(final SupportSQLiteDatabase db) {
        final Cursor cursor = query(
                db,
                TABLE_NAME,
                new String[] {COLUMN_START_TS},
                COLUMN_STATUS + "=?",
                new String[] { TransactionStatus.OPENED.name() },
                null,
                null,
                COLUMN_START_TS + " asc",
                "1");
        return getFieldValue(cursor, COLUMN_START_TS);
    }

    /**
     * A single insert through BaseTable; the returned long is whatever insert reports.
     */
    public long save(final WithdrawTransaction transaction) {
        return insert(transaction);
    }

    public void saveBatch(final List<WithdrawTransaction> transactions) {
        // All inserts use the one database handle that inTransaction hands in, in list order.
        inTransaction(db -> {
            for (WithdrawTransaction t : transactions) {
                insert(db, t);
            }
        });
    }
}
