/*
 * Holds the views of the wallets header layout, looked up by id once at construction so binds do
 * no hierarchy searches. WalletsAdapterDelegate fills these fields and keeps only one of grid and
 * pager visible.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.activities.views.WalletsPager

class WalletsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val viewWarning: View = view.findViewById(R.id.warningView)
    val textViewWarningTitle: TextView = view.findViewById(R.id.warningTitle)
    val textViewWarningDescription: TextView = view.findViewById(R.id.warningDescription)
    val buttonWarningPrimaryAction: Button = view.findViewById(R.id.warningPrimaryAction)
    val buttonWarningSecondaryAction: Button = view.findViewById(R.id.warningSecondaryAction)
    /**
     * Shown when the wallets info has no associated accounts.
     */
    val walletsGridView: RecyclerView = view.findViewById(R.id.empty_wallets_gridview)
    /**
     * Shown when associated accounts exist.
     */
    val walletsPager: WalletsPager = view.findViewById(R.id.associated_wallets_pager)
}
