/*
 * Shows withdrawal transactions in one list, built from two cursors (active and archived) merged
 * into one. Each group is led by a header row when it has rows. Header rows come from one-row
 * MatrixCursors that carry a type in ADAPTER_META, and bindView reads that column to choose header
 * or transaction binding. Both kinds share one inflated layout whose parts are shown or hidden on
 * each bind. Whether each transaction's message is expanded lives in mExtMode: the click listener
 * toggles it and bindRegularView reads it, so a rebound row keeps its message shown or hidden.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.f_2;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.transactions.TransactionStatus;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionFactory;
import com.yandex.dalveto.androidapp.utils.Function;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WithdrawTransactionsAdapter extends f_2 {

    /**
     * Column that only header cursors have; transaction cursors lack it, so resolveItemType treats
     * its absence as a regular row.
     */
    private static final String META_COLUMN = "ADAPTER_META";
    private static final int REGULAR_ITEM = 0;
    private static final int ACTUAL_TRANSACTIONS_HEADER = 1;
    private static final int HISTORY_TRANSACTIONS_HEADER = 2;
    private static final String TAG = "TransactionsAdapter";

    private final LayoutInflater mInflater;

    /**
     * Whether each transaction's message is expanded, keyed by id; an id that was never toggled
     * reads as false, so messages start hidden.
     */
    private final androidx.collection.LongSparseArray<Boolean> mExtMode = new androidx.collection.LongSparseArray<>();
    /**
     * Turns a string resource name into its text, or into an empty string when no resource has
     * that name.
     */
    private final Function<String, String> mStringsFromIdFactory;

    public WithdrawTransactionsAdapter(Context context) {
        super(context, null, true);
        mInflater = LayoutInflater.from(context);
        mStringsFromIdFactory = createStringFromIdFactory(context);
    }

    /**
     * The header is added only when the cursor has rows, so an empty group shows no title; the
     * cursor itself is added either way and then contributes no rows.
     */
    private void appendNonEmptyWithHeader(List<Cursor> list, Cursor cursor, Cursor headerCursor) {
        if (cursor.getCount() > 0) {
            list.add(headerCursor);
        }
        list.add(cursor);
    }

    /**
     * Builds a one-row cursor whose _id is -1 and whose ADAPTER_META holds the header type, so it
     * can sit in the MergeCursor beside transaction cursors.
     */
    private Cursor headerCursor(int headerType) {
        final MatrixCursor cursor = new MatrixCursor(new String[]{"_id", META_COLUMN}, 1);
        cursor.addRow(new Object[]{-1L, headerType});
        return cursor;
    }

    /**
     * newView always inflates the same layout, so a reused view may last have shown a transaction;
     * this bind must show the title and hide the transaction part, and bindRegularView does the
     * reverse.
     */
    private void bindHeaderView(View view, int headerType) {
        final View transactionItem = view.findViewById(R.id.regular_item);

        final TextView header = (TextView) view.findViewById(R.id.transactions_title);
        header.setText(headerType == ACTUAL_TRANSACTIONS_HEADER?
                R.string.money_main_actual_transactions: R.string.money_main_history_transactions);
        header.setVisibility(View.VISIBLE);

        transactionItem.setVisibility(View.GONE);
    }

    private void bindRegularView(View view, Context context, Cursor cursor) {
        final WithdrawTransaction transaction = WithdrawTransactionFactory.from(cursor);

        final Resources resources = view.getResources();

        final ImageView shape = (ImageView) view.findViewById(R.id.transaction_item_shape);
        final TextView amount = (TextView) view.findViewById(R.id.transaction_amount);
        final TextView date = (TextView) view.findViewById(R.id.transaction_date);
        final TextView paymentSystem = (TextView) view.findViewById(R.id.transaction_payment_system);
        final TextView message = (TextView) view.findViewById(R.id.transaction_message);

        e.a.a.a_2.a(message);

        final TransactionStatus status = transaction.getStatus();
        shape.setImageDrawable(loadDrawable(resources, resolveIcon(status)));

        amount.setText(formatDollars(transaction.getAmount()));
        date.setText(formatDate(context, transaction.getStartTs()));

        paymentSystem.setText(getLocalizedName(transaction.getAccount(), resources));

        final long transactionId = transaction.getId();
        final String messageText = resolveTransactionMessage(resources, transaction);

        message.setText(DalvetoTextUtils.fromHtml(messageText));
        message.setTextColor(loadColor(resources, resolveTextColor(status)));

        message.setBackground(loadDrawable(resources, resolveMessageBackground(status)));
        // The message is shown only when it has text and this transaction's id is marked expanded;
        // otherwise it stays hidden, even after rebinding.
        message.setVisibility(messageText.isEmpty() || !mExtMode.get(transactionId, false)
                ? View.GONE
                : View.VISIBLE);

        view.findViewById(R.id.regular_item).setVisibility(View.VISIBLE);
        view.findViewById(R.id.transactions_title).setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    private String formatDollars(double amount) {
        // String.format without a locale uses the default one, so 12.5 becomes "12.50$", or
        // "12,50$" under a locale that uses a decimal comma.
        return String.format("%.2f$", amount);
    }

    private String formatDate(Context context, long ts) {
        return DateFormat.getLongDateFormat(context)
                .format(new Date(ts));
    }

    private int loadColor(Resources resources, int id) {
        return resources.getColor(id);
    }

    private Drawable loadDrawable(Resources resources, int id) {
        return resources.getDrawable(id);
    }

    /**
     * Supported accounts use the payment system's localized name resource; other accounts fall
     * back to the name stored on the account.
     */
    private String getLocalizedName(Account account, Resources resources) {
        return account.isSupported()
                ? resources.getString(account.getPaymentSystem().localizedNameResId())
                : account.getPaymentSystemName();
    }

    /**
     * Yields up to four cursors in this order: actual header, active rows, history header,
     * archived rows. With no active rows, for example, the result is the empty active cursor, the
     * history header, then the archive.
     */
    private Cursor[] mergeCursors(Cursor active, Cursor archive) {
        final List<Cursor> list = new ArrayList<>(4);
        appendNonEmptyWithHeader(list, active, headerCursor(ACTUAL_TRANSACTIONS_HEADER));
        appendNonEmptyWithHeader(list, archive, headerCursor(HISTORY_TRANSACTIONS_HEADER));
        return list.toArray(new Cursor[list.size()]);
    }

    /**
     * Any status other than the three listed gets the opened icon.
     */
    private int resolveIcon(TransactionStatus status) {
        switch (status) {
            case OPENED:
                return R.drawable.money_transaction_opened_shape;
            case SUCCESS:
                return R.drawable.money_transaction_success_shape;
            case FAILED:
                return R.drawable.money_transaction_failed_shape;
            default:
                return R.drawable.money_transaction_opened_shape;
        }
    }

    private int resolveMessageBackground(TransactionStatus status) {
        return status == TransactionStatus.FAILED ?
                R.drawable.rounded_square_transaction_bubble_error :
                R.drawable.rounded_square_transaction_bubble_info;
    }

    private int resolveTextColor(TransactionStatus status) {
        return status == TransactionStatus.FAILED ?
                R.color.money_transaction_message_error_font :
                R.color.money_message_info_font;
    }

    /**
     * Open transactions always show a fixed duration hint. Any other status first looks up a
     * string resource named by the fail code; a code with no matching resource yields "" from the
     * lookup, so the raw getFailMsg text is used instead.
     */
    private String resolveTransactionMessage(Resources resources, WithdrawTransaction transaction) {
        if (transaction.getStatus() == TransactionStatus.OPENED) {
            return resources.getString(R.string.money_transaction_duration_info);
        } else {
            final String message = mStringsFromIdFactory.apply(transaction.getFailMsgCode());
            return message.isEmpty() ? transaction.getFailMsg() : message;
        }
    }

    private Function<String, String> createStringFromIdFactory(Context context) {
        return stringId -> {
            final int id = context.getResources().getIdentifier(stringId, "string", context.getPackageName());
            // getIdentifier returns 0 when no resource has that name, and that becomes the empty
            // string the callers treat as not found.
            return id == 0 ? "" : context.getString(id);
        };
    }

    /**
     * MergeCursor reports the columns of whichever cursor holds the current row, so the meta
     * column is found only on header rows. A meta value that is neither header type also counts as
     * a regular row.
     */
    private int resolveItemType(Cursor cursor) {
        final int index = cursor.getColumnIndex(META_COLUMN);
        if (index >= 0) {
            final int type = cursor.getInt(index);
            return type == ACTUAL_TRANSACTIONS_HEADER || type == HISTORY_TRANSACTIONS_HEADER ? type : REGULAR_ITEM;
        }
        return REGULAR_ITEM;
    }

    /**
     * Flips and stores the flag for this id and returns the new value, so the first call for an id
     * returns true.
     */
    private boolean switchExtInfoMode(long id) {
        final boolean extMode = !mExtMode.get(id, false);
        mExtMode.put(id, extMode);
        return extMode;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final int itemType = resolveItemType(cursor);
        if (itemType == REGULAR_ITEM) {
            bindRegularView(view, context, cursor);
        } else {
            bindHeaderView(view, itemType);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.money_transaction_item, parent, false);
    }

    /**
     * Passes the merged cursors to changeCursor as one MergeCursor, so both groups are replaced
     * together.
     */
    public void changeCursors(Cursor activeTransactions, Cursor archivedTransactions) {
        changeCursor(new MergeCursor(mergeCursors(activeTransactions, archivedTransactions)));
    }

    /**
     * Toggles the flag on the view that is already bound, so the message appears or disappears at
     * once without a rebind. It is shown only when the toggle turned expansion on and the view
     * already holds text. The flag is kept in mExtMode so later binds of the row respect it.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            final View messageView = view.findViewById(R.id.transaction_message);
            if (messageView != null) {
                final TextView message = (TextView) messageView;
                message.setVisibility(switchExtInfoMode(id) && message.length() != 0 ? View.VISIBLE : View.GONE);
            }
        };
    }
}
