/*
 * Stores accounts in an SQLite table with one row per account, keeping the details as JSON text.
 * Loads return a map keyed by payment-system name, built row by row through
 * createResourceInstance. Both replace methods run their delete and inserts inside one
 * transaction, so they commit together.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import java.util.Map;

@WorkerScope
public class AccountsTable extends BaseTable<Account, List<Account>> {
    public static final String TABLE_NAME = "account";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PAYMENT_SYSTEM = "payment_system";
    public static final String COLUMN_DETAILS = "details";


    /**
     * The helper is kept here as well so the public load methods can open a readable database.
     */
    AccountsTable(SupportSQLiteOpenHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
        mDbHelper = dbHelper;
    }

    @NonNull
    private Map<String, Account> loadInner(SupportSQLiteDatabase db, String selection, String[] args, String orderBy) {
        Cursor cursor = query(
                db,
                TABLE_NAME,
                null,
                selection,
                args,
                null,
                null,
                null,
                orderBy
        );
        return CursorUtils.collectToMap(cursor, c -> CursorUtils.getString(c, COLUMN_PAYMENT_SYSTEM), this::createResourceInstance);
    }

    @Override
    protected List<Account> createCollectionInstance(List<Account> input) {
        return input;
    }

    public void delete(long id) {
        // The id is formatted straight into the where clause, with no selection arguments.
        delete(String.format("%s=%s", COLUMN_ID, id));
    }

    public Account load(PaymentSystem<?, ?> paymentSystem) {
        return load(mDbHelper.getReadableDatabase(), paymentSystem);
    }

    /**
     * Deleting rows with the same payment-system name before inserting keeps at most one row per
     * system.
     */
    public void replace(Account account) {
        inTransaction(db -> {
            delete(db, String.format("%s=?", COLUMN_PAYMENT_SYSTEM),
                    new String[]{account.getPaymentSystem().name()});
            insert(db, account);
        });
    }

    /**
     * Filters on payment_system with a bound argument and passes "1" as the order-by clause; with
     * no matching row the result is null.
     */
    private Account load(SupportSQLiteDatabase db, PaymentSystem<?, ?> paymentSystem) {
        String paymentSystemName = paymentSystem.name();
        Map<String, Account> data = loadInner(
                db,
                String.format("%s=?", COLUMN_PAYMENT_SYSTEM),
                new String[]{paymentSystemName},
                "1");
        return data.isEmpty() ? null : data.get(paymentSystemName);
    }

    @Override
    protected ContentValues createContentValues(Account item) {
        ContentValues values = new ContentValues();
        values.put(AccountsTable.COLUMN_ID, item.getId());
        values.put(AccountsTable.COLUMN_PAYMENT_SYSTEM, item.getPaymentSystemName());
        // Details go to the database as the JSON object's string form and are rebuilt from that
        // text when read.
        values.put(AccountsTable.COLUMN_DETAILS, item.getDetailsJson().toString());
        return values;
    }

    @Override
    protected Account createResourceInstance(Cursor cursor) {
        return new Account(
                cursor.getLong(cursor.getColumnIndex(AccountsTable.COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(AccountsTable.COLUMN_PAYMENT_SYSTEM)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(AccountsTable.COLUMN_DETAILS))).build()
        );
    }

    /**
     * A null where clause deletes every row before the inserts, so an empty list leaves the table
     * empty.
     */
    public void replace(List<Account> accounts) {
        inTransaction(db -> {
            delete(db, null);
            for (Account account : accounts) {
                insert(db, account);
            }
        });
    }

    public Map<String, Account> load() {
        return load(mDbHelper.getReadableDatabase());
    }

    public Map<String, Account> load(SupportSQLiteDatabase db) {
        return loadInner(db, null, null, null);
    }

    private final SupportSQLiteOpenHelper mDbHelper;
}
