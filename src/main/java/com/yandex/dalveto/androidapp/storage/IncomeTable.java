/*
 * Stores CommonIncomeItem records in a five-column "income" table of the per-worker database.
 * create() builds the schema. fromCursor() and createContentValues() convert between a row and an
 * item, and the BaseTable helpers use them for reads and inserts. load() returns every row,
 * replace() swaps the whole stored list for a new one, and save() appends a single item.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.money.income.CommonIncomeItem;
import com.yandex.dalveto.androidapp.money.income.IncomeType;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.DateFormatter;

import java.util.Date;
import java.util.List;

@WorkerScope
public class IncomeTable extends BaseTable<CommonIncomeItem, List<CommonIncomeItem>> {
    private static final String TAG = "IncomesTable";

    private static final String TABLE_NAME = "income";

    private static final String COLUMN_DATE = "income_date";
    private static final String COLUMN_MESSAGE = "message";
    private static final String COLUMN_REQUESTER_NAME = "requester_name";
    private static final String COLUMN_AMOUNT = "amount";
    private static final String COLUMN_INCOME_TYPE = "income_type";

    /**
     * Kept because load() opens the readable database itself instead of going through a base-class
     * helper.
     */
    private final WorkerDBHelper dbHelper;

    IncomeTable(WorkerDBHelper helper) {
        super(helper, TABLE_NAME);
        this.dbHelper = helper;
    }

    public static void create(SQLiteDatabase db) {
        // The table has no primary key or unique constraint, so saving the same item twice stores
        // two identical rows. Dates and types are stored as text.
        String stm = String.format("CREATE TABLE %s (" +
                        "%s VARCHAR(16)," +  // Date
                        "%s TEXT," +  // Message
                        "%s VARCHAR(32)," +  // Requester name
                        "%s REAL," +  // Amount
                        "%s VARCHAR(16)" +  // Incomes type
                        ")",
                TABLE_NAME,
                COLUMN_DATE,
                COLUMN_MESSAGE,
                COLUMN_REQUESTER_NAME,
                COLUMN_AMOUNT,
                COLUMN_INCOME_TYPE);

        db.execSQL(stm);
    }

    /**
     * Reads columns by name, so column order does not matter. IncomeType.valueOf throws if the
     * stored name matches no enum constant, which means renaming a constant makes older rows
     * unreadable.
     */
    public static CommonIncomeItem fromCursor(Cursor c) {
        Date date = DateFormatter.fromString(
                c.getString(c.getColumnIndex(COLUMN_DATE))
        );

        String message = c.getString(c.getColumnIndex(COLUMN_MESSAGE));
        String requesterName = c.getString(c.getColumnIndex(COLUMN_REQUESTER_NAME));
        double amount = c.getDouble(c.getColumnIndex(COLUMN_AMOUNT));

        IncomeType incomeType = IncomeType.valueOf(
                c.getString(c.getColumnIndex(COLUMN_INCOME_TYPE))
        );

        return new CommonIncomeItem(date, message, requesterName, amount, incomeType);
    }

    @Override
    protected List<CommonIncomeItem> createCollectionInstance(List<CommonIncomeItem> commonIncomeItems) {
        // Returns the list it is given without copying it.
        return commonIncomeItems;
    }

    @Override
    protected ContentValues createContentValues(CommonIncomeItem item) {
        ContentValues cv = new ContentValues();

        // DateFormatter.toString must produce the format that DateFormatter.fromString parses in
        // fromCursor, or stored dates will not read back.
        cv.put(COLUMN_DATE, DateFormatter.toString(item.getDate()));
        cv.put(COLUMN_MESSAGE, item.getMessage());
        cv.put(COLUMN_REQUESTER_NAME, item.getRequesterName());
        cv.put(COLUMN_AMOUNT, item.getIncome());
        // name() is the counterpart of IncomeType.valueOf in fromCursor.
        cv.put(COLUMN_INCOME_TYPE, item.getIncomeType().name());

        return cv;
    }

    @Override
    public CommonIncomeItem createResourceInstance(Cursor c) {
        return fromCursor(c);
    }

    public List<CommonIncomeItem> load() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Null columns and a null selection fetch all columns of every row, with no ordering.
        Cursor cursor = db.query(TABLE_NAME, null,
                null, null, null, null, null);

        return getCollection(cursor);
    }

    public void replace(final List<CommonIncomeItem> items) {
        // Rows are deleted before inserting, so the table ends up holding exactly the given items;
        // an empty list leaves it empty. Each insert uses the db passed to the callback rather
        // than opening another connection.
        inTransaction(db -> {
            db.delete(TABLE_NAME, null, null);
            for (CommonIncomeItem item : items) {
                insert(db, item);
            }
        });
    }

    public long save(CommonIncomeItem item) {
        // Returns whatever the base insert reports for this row.
        return insert(item);
    }
}
