/*
 * Binds the wallets header of the money screen. One holder shows either a pager of associated
 * wallets or a grid of empty wallets, plus an optional warning block with up to two action
 * buttons. createViewHolder builds the grid with its decoration, adapter and layout manager and
 * attaches every click and page listener once. onBindViewHolder then pushes WalletsViewModel data
 * through renderWallets and renderWarning. A null model field is either skipped or hidden.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletsInfo
import com.yandex.dalveto.androidapp.money.activities.MoneyWarningState
import com.yandex.dalveto.androidapp.money.activities.views.WalletPaddingItemDecoration
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.activities.views.WalletsGridAdapter
import html.HtmlText as HtmlUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import views.setVisible

class WalletsAdapterDelegate(
    private val onWalletWidthdrawClickListener: WalletView.OnClickListener,
    private val onWalletEditClickListener: WalletView.OnClickListener,
    private val onWalletDeleteClickListener: WalletView.OnClickListener,
    private val onWalletPageChangeListener: ViewPager.OnPageChangeListener
) : AdapterDelegate(R.layout.money_main_activity_header) {

    companion object {
        /**
         * Passed as the span count of the grid's GridLayoutManager.
         */
        const val GRID_WALLETS_ROWS_COUNT = 2
    }

    private fun renderWallets(holder: WalletsViewHolder, walletsInfo: WalletsInfo) {
        holder.walletsPager.setWalletsData(walletsInfo.walletsData)

        // The cast relies on setupWalletsGridView having installed a WalletsGridAdapter in
        // createViewHolder. A holder not built there would throw ClassCastException.
        val adapter: WalletsGridAdapter = holder.walletsGridView.adapter as WalletsGridAdapter
        adapter.setWalletsData(
            walletsInfo.walletsData,
            walletsInfo.isWithdrawEnabled,
            walletsInfo.isWalletEditEnabled
        )

        holder.walletsPager.setWithdrawEnabled(
            walletsInfo.isWithdrawEnabled,
            walletsInfo.isWalletEditEnabled
        )

        // Exactly one of pager and grid ends up visible: the pager when there are associated
        // accounts, the grid otherwise.
        val hasAssotiatedAccounts = walletsInfo.hasAssotiatedAccounts()

        holder.walletsPager.setVisible(hasAssotiatedAccounts)
        holder.walletsGridView.setVisible(!hasAssotiatedAccounts)
    }

    private fun renderWarning(holder: WalletsViewHolder, warningState: MoneyWarningState) {
        holder.textViewWarningTitle.text = warningState.title

        renderWarningDescription(holder.textViewWarningDescription, warningState.description)
        renderWarningAction(
            holder.buttonWarningPrimaryAction,
            warningState.primaryActionText,
            warningState.primaryActionClickListener
        )
        renderWarningAction(
            holder.buttonWarningSecondaryAction,
            warningState.secondaryActionText,
            warningState.secondaryActionClickListener
        )
    }

    private fun renderWarningAction(
        buttonWarningAction: Button,
        actionText: String?,
        onClickListener: View.OnClickListener?
    ) {

        // Visibility depends on the listener, not the text. A non-null listener with null text
        // shows a button with empty text.
        if (onClickListener != null) {
            buttonWarningAction.text = actionText
            buttonWarningAction.setOnClickListener(onClickListener)
            buttonWarningAction.visibility = View.VISIBLE
        } else {
            // Clearing the listener keeps a recycled holder's hidden button from holding the
            // previous bind's callback.
            buttonWarningAction.setOnClickListener(null)
            buttonWarningAction.visibility = View.GONE
        }
    }

    private fun renderWarningDescription(textViewWarningDescription: TextView, description: String?) {
        // A null description becomes empty text. The HTML is parsed, and linkifyHtml then makes
        // its links clickable.
        textViewWarningDescription.text = HtmlUtils.fromHtml(description.orEmpty())
        BetterLinkMovementMethod.linkifyHtml(textViewWarningDescription)
    }

    private fun setupWalletsGridView(walletsGridView: RecyclerView) {
        val padding = walletsGridView.context.resources.getDimensionPixelSize(R.dimen.XXS)
        // The XXS dimension is used for both padding arguments.
        walletsGridView.addItemDecoration(WalletPaddingItemDecoration(padding, padding))
        walletsGridView.adapter = WalletsGridAdapter(onWalletWidthdrawClickListener)
        // Grid setup runs once per holder, so item decorations are not stacked on each bind.
        walletsGridView.layoutManager = GridLayoutManager(walletsGridView.context, GRID_WALLETS_ROWS_COUNT)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WalletsViewHolder(view).also {
            setupWalletsGridView(it.walletsGridView)
            it.walletsPager.setWithdrawOnClickListener(onWalletWidthdrawClickListener)
            it.walletsPager.setEditOnClickListener(onWalletEditClickListener)
            it.walletsPager.setDeleteOnClickListener(onWalletDeleteClickListener)
            it.walletsPager.addOnPageChangeListener(onWalletPageChangeListener)
        }
    }

    override fun isForListItem(item: Any) = item is WalletsViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as WalletsViewHolder
        item as WalletsViewModel

        // When walletsInfo is null, the pager and grid keep their previous content and visibility.
        item.walletsInfo?.let { walletsInfo ->
            renderWallets(holder, walletsInfo)
        }

        // This runs after renderWallets, so the pager already holds this bind's wallets data when
        // it scrolls.
        item.paymentSystemScrollTo?.let { paymentSystemScrollTo ->
            holder.walletsPager.scrollTo(paymentSystemScrollTo)
        }

        // When warningState is null, the warning block is only hidden, and its texts and buttons
        // keep their old state.
        if (item.warningState != null) {
            holder.viewWarning.setVisible(true)
            renderWarning(holder, item.warningState)
        } else {
            holder.viewWarning.setVisible(false)
        }
    }
}
