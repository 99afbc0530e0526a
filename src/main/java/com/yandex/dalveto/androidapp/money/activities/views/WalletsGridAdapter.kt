/*
 * Feeds a RecyclerView grid with one card per payment system. setWalletsData clears all state,
 * then builds a wallet view for each map entry and adds it. It drops any system already present
 * that conflicts with a newly added one, sorts by the wallet views' own ordering, and redraws
 * everything. mOrderedWallets holds the display order and items maps each system to its view, so
 * the two must always hold the same keys. The withdraw and edit flags are stored once per data set
 * and reused on every bind.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems

class WalletsGridAdapter(
    private val onWalletWidthdrawClickListener: WalletView.OnClickListener
) :
    RecyclerView.Adapter<WalletsGridAdapter.ViewHolder>() {
    private val mOrderedWallets: MutableList<PaymentSystem<*, *>> = ArrayList()
    private val items: MutableMap<PaymentSystem<*, *>, WalletView<*>> = LinkedHashMap()
    private var withdrawEnabled = false
    private var walletEditEnabled = false

    private fun clearWallets() {
        mOrderedWallets.clear()
        items.clear()
    }

    /**
     * getValue throws if a system in the ordered list is missing from the map, so every removal
     * must touch both collections.
     */
    private fun getItem(index: Int) = items.getValue(mOrderedWallets[index])

    private fun reorderWallets() {
        // Sorts by the WalletView comparison, not by payment system, so two systems swap places
        // only when their views compare that way.
        mOrderedWallets.sortWith { a, b -> items.getValue(a).compareTo(items.getValue(b)) }
    }

    private fun replace(walletView: WalletView<*>) {
        val paymentSystem = walletView.paymentSystem
        // put returns the view it replaced; when the system was already present, only its view
        // changes and its list position is kept.
        val previousWallet = items.put(paymentSystem, walletView)

        if (previousWallet == null) {
            // means that the wallet was inserted for the first time.
            // now need to delete all wallets that conflict with the newly inserted one
            mOrderedWallets.add(paymentSystem)

            // Conflicts are removed from both collections so getItemCount and getItem stay
            // aligned; a conflicting system that appears later in the input removes this one in
            // turn only if its own conflict list names it.
            val conflicts = PaymentSystems.getConflicts(paymentSystem)
            for (c in conflicts) {
                items.remove(c)
                mOrderedWallets.remove(c)
            }
        }
    }

    override fun getItemCount(): Int {
        return mOrderedWallets.size
    }

    /**
     * The whole list is rebuilt, so no finer-grained change notification applies; the lock keeps
     * two concurrent resets from mixing their entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun setWalletsData(
        paymentSystemToData: Map<PaymentSystem<*, out WalletData>, WalletData>,
        withdrawEnabled: Boolean, walletEditEnabled: Boolean
    ) {
        this.withdrawEnabled = withdrawEnabled
        this.walletEditEnabled = walletEditEnabled
        clearWallets()

        for ((paymentSystem, value) in paymentSystemToData) {
            val walletView = paymentSystem.createWalletView(value, null)

            replace(walletView)
        }

        reorderWallets()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val walletView = getItem(position)
        // Grid mode with no edit or delete listeners; only the shared withdraw listener and the
        // stored flags vary per bind.
        walletView.setupWithdrawView(
            holder.itemView,
            onWalletWidthdrawClickListener,
            null,
            null,
            withdrawEnabled,
            walletEditEnabled,
            true
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.money_main_cards_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
