/*
 * Keeps one WalletView per payment system, plus the display order of those systems, for a list or
 * grid of wallet cards. setWalletsData rebuilds both from a map of wallet data: it creates a view
 * per entry, drops systems that conflict with a newly added one, and sorts the result. getItem,
 * getTitle and getView all index into that sorted list. getView binds a row through
 * WalletView.setupWithdrawView using the stored listeners and flags.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WalletCardViews {
    /**
     * Holds the sort order of the keys of items. The two must always contain the same systems,
     * because the sort and getItem look up views by these keys.
     */
    private final List<PaymentSystem<?, ?>> mOrderedWallets;
    private final LayoutInflater mInflater;
    private final WalletView.OnClickListener mWithdrawListener;
    private final Map<PaymentSystem<?, ?>, WalletView<?>> items;
    private final WalletView.OnClickListener mEditListener;
    private final WalletView.OnClickListener mDeleteListener;
    private boolean withdrawEnabled;
    private boolean walletsEditEnabled;
    private final boolean gridLayoutMode;

    WalletCardViews(Context context, WalletView.OnClickListener withdrawListener, WalletView.OnClickListener editListener, WalletView.OnClickListener deleteListener, boolean gridLayoutMode) {

        items = new HashMap<>(PaymentSystems.valuesCount());
        mOrderedWallets = new ArrayList<>(PaymentSystems.valuesCount());
        withdrawEnabled = true;
        walletsEditEnabled = true;

        mInflater = LayoutInflater.from(context);

        mWithdrawListener = withdrawListener;
        mEditListener = editListener;
        mDeleteListener = deleteListener;

        this.gridLayoutMode = gridLayoutMode;
    }

    private void clearWallets() {
        mOrderedWallets.clear();
        items.clear();
    }

    private void reorderWallets() {
        // The comparison is delegated to WalletView.compareTo, which orders by wallet data and
        // then by payment system ordinal.
        Collections.sort(mOrderedWallets, (ws1, ws2) -> {
            WalletView<?> wp1 = items.get(ws1);
            WalletView<?> wp2 = items.get(ws2);

            return wp1.compareTo(wp2);
        });
    }

    private void replace(WalletView<?> wallet) {
        PaymentSystem<?, ?> system = wallet.getPaymentSystem();

        // A null return means the system is new. A repeated system only swaps in its new view and
        // keeps its place in the list. Conflicting systems are removed only at first insertion, so
        // the entry processed later wins, and the outcome follows the iteration order of the map
        // passed in.
        if (items.put(system, wallet) == null) {
            mOrderedWallets.add(system);

            for (PaymentSystem<?, ?> canceled : PaymentSystems.getConflicts(system)) {
                items.remove(canceled);
                mOrderedWallets.remove(canceled);
            }
        }
    }

    public WalletView<?> getItem(int position) {
        return items.get(mOrderedWallets.get(position));
    }


    public List<PaymentSystem<?, ?>> getOrderedWallets() {
        return Collections.unmodifiableList(mOrderedWallets);
    }

    public String getTitle(int position) {
        // noinspection ConstantConditions
        return mOrderedWallets.get(position).name();
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is reused when the caller passes one; otherwise a new row is inflated
        // without being attached to parent.
        View result = convertView != null ? convertView : mInflater.inflate(R.layout.money_main_cards_item, parent, false);

        return getItem(position).setupWithdrawView(
                result,
                mWithdrawListener,
                mEditListener,
                mDeleteListener,
                withdrawEnabled,
                walletsEditEnabled,
                gridLayoutMode);
    }

    /**
     * Synchronized on this object, so two concurrent rebuilds cannot interleave their clear, fill
     * and sort steps.
     */
    public synchronized void setWalletsData(Map<PaymentSystem<?, ? extends WalletData>, ? extends WalletData> data) {
        clearWallets();

        for (Map.Entry<PaymentSystem<?, ? extends WalletData>, ? extends WalletData> entry : data.entrySet()) {
            WalletView<?> wallet = entry.getKey().createWalletView(entry.getValue(), null);
            replace(wallet);
        }

        reorderWallets();
    }

    public int size() {
        return mOrderedWallets.size();
    }

    /**
     * This affects only rows bound by later getView calls; rows already shown keep their state
     * until they are bound again.
     */
    public void setWithdrawEnabled(boolean withdrawEnabled, boolean walletsEditEnabled) {
        this.withdrawEnabled = withdrawEnabled;
        this.walletsEditEnabled = walletsEditEnabled;
    }
}
