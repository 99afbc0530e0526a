/*
 * Stores WithdrawalInfo rows in the withdrawal_info SQLite table and reads them back, either all
 * rows or the first row for one payment system. createContentValues and createResourceInstance are
 * the two halves of the row mapping used by the BaseTable insert and read paths, so a column added
 * to one must be added to the other. replace swaps the whole table contents for a new list.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;

import javax.inject.Inject;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@WorkerScope
public class WithdrawalInfoTable extends BaseTable<WithdrawalInfo, List<WithdrawalInfo>> {
    public static final String TABLE_NAME = "withdrawal_info";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PAYMENT_SYSTEM = "payment_system";
    public static final String COLUMN_MIN_AMOUNT = "min_amount";
    public static final String COLUMN_FEE_RATIO = "fee_ratio";
    public static final String COLUMN_DETAILS = "details";

    /**
     * Kept beside the base class copy so that the overloads without a database argument can open a
     * readable database.
     */
    private final SupportSQLiteOpenHelper dbHelper;

    @Inject
    WithdrawalInfoTable(SupportSQLiteOpenHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
        this.dbHelper = dbHelper;
    }

    public WithdrawalInfo load(PaymentSystem<?, ?> paymentSystemName) {
        return load(dbHelper.getReadableDatabase(), paymentSystemName);
    }

    /**
     * Deletes with a null selection, which matches every row, then inserts each item, all in one
     * inTransaction callback; an empty iterable leaves the table empty.
     */
    public void replace(final Iterable<WithdrawalInfo> infoList) {
        inTransaction(database -> {
            delete(database, null);
            for (WithdrawalInfo info : infoList) {
                insert(database, info);
            }
        });
    }

    @NonNull
    private List<WithdrawalInfo> loadInner(SupportSQLiteDatabase database,
                                           String selection,
                                           String[] parameters, String limit
    ) {
        // A null column list reads all columns, the three nulls after the parameters leave the
        // other query options unset, and limit caps the number of rows.
        return getCollection(query(database, TABLE_NAME, null, selection,
                parameters, null, null, null, limit));
    }

    @Override
    protected List<WithdrawalInfo> createCollectionInstance(List<WithdrawalInfo> resources) {
        // The list read from the cursor serves as the collection directly, without a copy.
        return resources;
    }

    @Override
    protected ContentValues createContentValues(WithdrawalInfo withdrawalInfo) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_PAYMENT_SYSTEM, withdrawalInfo.getPaymentSystemName());
        // A null amount is written as SQL NULL so that CursorUtils.getNullableBigDecimal reads it
        // back as null.
        if (withdrawalInfo.getMinAmount() != null) {
            cv.put(COLUMN_MIN_AMOUNT,
                    BigDecimalTypeConverter.serialize(withdrawalInfo.getMinAmount()));
        } else {
            cv.putNull(COLUMN_MIN_AMOUNT);
        }
        if (withdrawalInfo.getFeeRatio() != null) {
            cv.put(COLUMN_FEE_RATIO,
                    BigDecimalTypeConverter.serialize(withdrawalInfo.getFeeRatio()));
        } else {
            cv.putNull(COLUMN_FEE_RATIO);
        }
        cv.put(COLUMN_DETAILS, withdrawalInfo.getDetails().toString());
        return cv;
    }

    @Override
    protected WithdrawalInfo createResourceInstance(Cursor cursor) {
        return new WithdrawalInfo(
                cursor.getString(cursor.getColumnIndex(COLUMN_PAYMENT_SYSTEM)),
                CursorUtils.getNullableBigDecimal(cursor, COLUMN_MIN_AMOUNT),
                CursorUtils.getNullableBigDecimal(cursor, COLUMN_FEE_RATIO),
                JSONUtils.toJsonObjectOrEmpty(
                        CursorUtils.getNullableString(cursor, COLUMN_DETAILS)
                )
        );
    }

    /**
     * For a system whose name() is X this queries payment_system=? with argument X and limit 1,
     * and returns that row, or null when none matches; any duplicate rows are skipped.
     */
    public WithdrawalInfo load(SupportSQLiteDatabase database, PaymentSystem<?, ?> paymentSystemName) {
        List<WithdrawalInfo> loaded = loadInner(database,
                String.format("%s=?", COLUMN_PAYMENT_SYSTEM),
                new String[]{paymentSystemName.name()},
                "1"
        );
        return loaded.isEmpty() ? null : loaded.get(0);
    }

    public List<WithdrawalInfo> load() {
        return load(dbHelper.getReadableDatabase());
    }

    public List<WithdrawalInfo> load(SupportSQLiteDatabase database) {
        return loadInner(database, null, null, null);
    }
}
