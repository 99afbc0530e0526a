/*
 * A grid of wallet cards whose views, count and items all come from an inner adapter backed by
 * WalletCardViews. The grid's setters pass wallet data and the withdraw flag to the adapter, which
 * redraws after each change. Card clicks go through a wrapper that reads the grid's listener at
 * click time, so the listener may be set after construction. Measuring asks for unbounded height,
 * so the grid sizes itself to fit all its rows.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;

import java.util.Map;

public class WalletsGridView extends GridView {

    private WalletView.OnClickListener mOnCLickListener;

    private WithdrawCardsAdapter mAdapter;


    public WalletsGridView(Context context) {
        this(context, null);
    }

    public WalletsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads the field on every click instead of capturing it once, so a later
     * setWithdrawOnClickListener call takes effect; while no listener is set, clicks are ignored.
     */
    private WalletView.OnClickListener callOnClickListener() {
        return ((name, price) -> {
            WalletView.OnClickListener listener = mOnCLickListener;
            if (listener != null) {
                listener.onClick(name, price);
            }
        });
    }

    private void init(Context context) {
        // Only the select-card listener is wired here; the add-card and bank-transfer listeners
        // are passed as null.
        mAdapter = new WithdrawCardsAdapter(context, callOnClickListener(), null, null);
        setAdapter(mAdapter);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted down to fit the
        // bits left over; AT_MOST with this huge bound lets the grid grow to the full height of
        // its content.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void requestLayout() {
        // Drops layout requests made while a layout pass is running, such as those raised by
        // adapter updates during layout.
        if (!isInLayout()) {
            super.requestLayout();
        }
    }

    public void setWalletsData(Map<PaymentSystem<?, ?>, WalletData> walletsData) {
        mAdapter.setWalletsData(walletsData);
    }

    /**
     * The first argument is passed on as the adapter's enable flag, together with the notify flag.
     */
    public void setWithdrawEnabled(boolean newNightModeEnabled, boolean notify) {
        mAdapter.setWithdrawEnabled(newNightModeEnabled, notify);
    }

    public void setWithdrawOnClickListener(WalletView.OnClickListener withdrawOnClickListener) {
        mOnCLickListener = withdrawOnClickListener;
    }

    private static final class WithdrawCardsAdapter extends BaseAdapter {

        private final WalletCardViews cards;

        WithdrawCardsAdapter(
                Context context,
                WalletView.OnClickListener onSelectCardClickListener,
                WalletView.OnClickListener onAddCardClickListener,
                WalletView.OnClickListener onBankTransferEmailClickListener
        ) {
            this.cards = new WalletCardViews(context, onSelectCardClickListener, onAddCardClickListener, onBankTransferEmailClickListener, true);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public WalletView getItem(int position) {
            return cards.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so an item's id changes whenever the card list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return cards.getView(position, convertView, parent);
        }

        public void setWalletsData(Map<PaymentSystem<?, ?>, WalletData> walletsData) {
            cards.setWalletsData(walletsData);
            // Tells the grid to rebind its cells after the card views take the new data.
            notifyDataSetChanged();
        }

        void setWithdrawEnabled(boolean enable, boolean notify) {
            cards.setWithdrawEnabled(enable, notify);
            notifyDataSetChanged();
        }
    }
}
