/*
 * Binds withdrawal transaction rows in a RecyclerView. The delegate claims TransactionViewModel
 * items and stores each one in its TransactionViewHolder, so row and cancel-button clicks report
 * the current item. It then fills three areas in turn: renderTransaction sets the icon, date,
 * payment system, amount and status text; renderMessage builds an HTML message bubble and expands
 * or collapses it; renderCancel shows the cancel button, or its progress, for pending
 * transactions. Transaction status, receipt status and the failure code choose the icon, the texts
 * and the colors.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.transactions.ReceiptStatus
import com.yandex.dalveto.androidapp.money.transactions.TransactionStatus
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import html.HtmlText as HtmlParser
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import java.util.Date
import views.setVisible
import com.yandex.dalveto.androidapp.core.utils.updateVisibility

class TransactionAdapterDelegate(
    context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val onExpandClickListener: (TransactionViewModel) -> Unit,
    private val onCancelClickListener: (TransactionViewModel) -> Unit
) : AdapterDelegate(R.layout.money_transaction_item) {
    companion object {
        /**
         * Failure code for a transaction the user cancelled; it hides the message bubble, picks
         * the cancelled icon and gives the only status text a failed row can show.
         */
        private const val CANCELLED_BY_USER = "CANCELLED_BY_USER"
    }

    // Resolves a string resource by its name, or "" when there is no such resource
    private val stringsFromIdFactory: (String?) -> String = {
        val identifier =
            context.resources.getIdentifier(it.orEmpty(), "string", context.packageName)
        if (identifier == 0) "" else context.getString(identifier)
    }

    /**
     * Listeners are set once per holder and read holder.viewModel at click time, so a recycled
     * holder reports the item bound most recently, not the one it was created for.
     */
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return TransactionViewHolder(itemView).apply {
            itemView.setOnClickListener { onExpandClickListener.invoke(viewModel) }
            buttonCancelTransaction.setOnClickListener { onCancelClickListener.invoke(viewModel) }
        }
    }

    override fun isForListItem(item: Any): Boolean = item is TransactionViewModel

    /**
     * The casts assume only TransactionViewModel items reach this delegate; any other item would
     * throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as TransactionViewHolder
        item as TransactionViewModel

        // Assigned before rendering so the click listeners from createViewHolder act on this item.
        holder.viewModel = item

        renderTransaction(holder, item)
        renderMessage(holder, item, payloads)
        renderCancel(holder, item)
    }

    /**
     * Only PENDING transactions can be cancelled. While a cancel request runs, the button becomes
     * INVISIBLE rather than GONE, so it keeps its space while the progress group shows; any other
     * status hides both.
     */
    private fun renderCancel(viewHolder: TransactionViewHolder, item: TransactionViewModel) {
        if (item.status == TransactionStatus.PENDING) {
            if (item.isCancelling) {
                viewHolder.buttonCancelTransaction.updateVisibility(View.INVISIBLE)
                viewHolder.viewGroupCancelTransactionProgress.updateVisibility(View.VISIBLE)
            } else {
                viewHolder.viewGroupCancelTransactionProgress.updateVisibility(View.GONE)
                viewHolder.buttonCancelTransaction.updateVisibility(View.VISIBLE)
            }
        } else {
            viewHolder.buttonCancelTransaction.updateVisibility(View.GONE)
            viewHolder.viewGroupCancelTransactionProgress.updateVisibility(View.GONE)
        }
    }

    private fun renderMessage(
        viewHolder: TransactionViewHolder,
        item: TransactionViewModel,
        payloads: List<Any>
    ) {
        // The same text fills the bubble and, in renderMessageViewState, decides whether the
        // bubble may be open at all.
        val message = resolveTransactionMessage(viewHolder.context, item)
        viewHolder.textViewMessage.text = HtmlParser.fromHtml(message)
        viewHolder.textViewMessage.setTextColor(
            ContextCompat.getColor(
                viewHolder.context,
                resolveTextColor(item.status)
            )
        )
        // FAILED rows get the error background and text color; every other status uses the info
        // style.
        viewHolder.textViewMessage
            .background = ContextCompat.getDrawable(viewHolder.context, resolveMessageBackground(item.status))

        renderMessageViewState(viewHolder, message, item.isExpanded, payloads)
    }

    private fun renderMessageViewState(
        viewHolder: TransactionViewHolder,
        message: String,
        isExpanded: Boolean,
        payloads: List<Any>
    ) {
        // Branch order matters: an empty message is collapsed even when the item is marked
        // expanded. Animation runs only on a partial rebind whose payloads carry the marker from
        // TransactionViewModel.getChangePayload. A bind without that marker, such as a freshly
        // recycled row, jumps straight to the final state.
        when {
            message.isEmpty() -> viewHolder.instantCollapseMessage()
            isExpanded && payloads.hasExpandingChanging() -> {
                viewHolder.expandMessageWithAnim()
                // Links become clickable only when the message is shown expanded.
                BetterLinkMovementMethod.linkifyHtml(viewHolder.textViewMessage)
            }
            !isExpanded && payloads.hasExpandingChanging() -> viewHolder.collapsMessageWithAnim()
            isExpanded -> {
                viewHolder.instantExpandMessage()
                BetterLinkMovementMethod.linkifyHtml(viewHolder.textViewMessage)
            }
            else -> viewHolder.instantCollapseMessage()
        }
    }

    @DrawableRes
    private fun resolveMessageBackground(status: TransactionStatus): Int {
        return if (status == TransactionStatus.FAILED) R.drawable.rounded_square_transaction_bubble_error
        else R.drawable.rounded_square_transaction_bubble_info
    }

    @ColorRes
    private fun resolveTextColor(status: TransactionStatus): Int {
        return if (status == TransactionStatus.FAILED) R.color.money_transaction_message_error_font
        else R.color.money_message_info_font
    }

    /**
     * Example: a PENDING row shows the payment system's duration hint, and a FAILED row with code
     * CANCELLED_BY_USER shows nothing. Otherwise the fail code is looked up as a string resource
     * name. If that gives an empty string, the raw failMsg is used, or an empty string when
     * failMsg is null.
     */
    private fun resolveTransactionMessage(context: Context, item: TransactionViewModel): String {
        return when {
            item.status == TransactionStatus.OPENED || item.status == TransactionStatus.PENDING -> context.getString(
                item.account.paymentSystem.transactionDurationInfoStringResId
            )
            item.failMsgCode == CANCELLED_BY_USER -> ""
            else -> {
                // The return inside ifEmpty exits resolveTransactionMessage itself, not only the
                // lambda.
                return stringsFromIdFactory(item.failMsgCode).ifEmpty { return item.failMsg ?: "" }
            }
        }
    }

    private fun renderTransaction(
        viewHolder: TransactionViewHolder,
        item: TransactionViewModel
    ) {
        val imageResId = resolveIcon(item)
        viewHolder.imageViewIcon.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.context,
                imageResId
            )
        )
        ViewUtils.updateText(viewHolder.textViewDate, formatDate(viewHolder.context, item.startTs))
        ViewUtils.updateText(
            viewHolder.textViewPaymentSystem,
            formatPaymentSystem(viewHolder.context, item.account)
        )
        ViewUtils.updateText(viewHolder.textViewAmount, moneyFormatter.format(item.amount))
        val statusText = formatStatus(viewHolder.context, item)
        ViewUtils.updateText(viewHolder.textViewStatus, statusText)
        // Hidden when formatStatus yields no text, for example for pending rows or successful rows
        // with receipt NONE.
        viewHolder.textViewStatus.setVisible(statusText.isNotEmpty())
    }

    @DrawableRes
    private fun resolveIcon(item: TransactionViewModel): Int {
        // Used as an expression, so the when must cover every TransactionStatus, and a new status
        // will not compile until it has a branch here. UNKNOWN, OPENED and PENDING share the
        // in-progress icon.
        return when (item.status) {
            TransactionStatus.SUCCESS -> resolveSuccessIcon(item.receiptStatus)
            // A null fail code is treated as a plain decline.
            TransactionStatus.FAILED -> resolveFailedIcon(item.failMsgCode ?: "")
            TransactionStatus.UNKNOWN -> R.drawable.ic_money_transaction_inprogress
            TransactionStatus.OPENED -> R.drawable.ic_money_transaction_inprogress
            TransactionStatus.PENDING -> R.drawable.ic_money_transaction_inprogress
        }
    }

    @DrawableRes
    private fun resolveFailedIcon(failMsgCode: String): Int {
        return when (failMsgCode) {
            CANCELLED_BY_USER -> R.drawable.ic_money_transaction_canceled
            else -> R.drawable.ic_money_transaction_declined
        }
    }

    @DrawableRes
    private fun resolveSuccessIcon(status: ReceiptStatus): Int {
        // Receipt states ERROR, CANCEL_SUCCESS and CANCEL_ERROR show the mistake icon; every other
        // receipt state shows the ok icon.
        return when (status) {
            ReceiptStatus.NONE -> R.drawable.ic_money_transaction_ok
            ReceiptStatus.ERROR -> R.drawable.ic_money_transaction_mistake
            ReceiptStatus.UNKNOWN -> R.drawable.ic_money_transaction_ok
            ReceiptStatus.IN_PROGRESS -> R.drawable.ic_money_transaction_ok
            ReceiptStatus.SUCCESS -> R.drawable.ic_money_transaction_ok
            ReceiptStatus.CANCEL_IN_PROGRESS -> R.drawable.ic_money_transaction_ok
            ReceiptStatus.CANCEL_SUCCESS -> R.drawable.ic_money_transaction_mistake
            ReceiptStatus.CANCEL_ERROR -> R.drawable.ic_money_transaction_mistake
        }
    }

    /**
     * intMsCreated is in milliseconds since the epoch and is rendered in the long date format of
     * the device locale.
     */
    private fun formatDate(context: Context, intMsCreated: Long): String {
        val format = DateFormat.getLongDateFormat(context)
        val date = Date(intMsCreated)
        return format.format(date) ?: ""
    }

    private fun formatPaymentSystem(context: Context, account: Account): String {
        // Supported accounts show the localized payment system name; unsupported ones fall back to
        // the raw name stored on the account.
        return if (account.isSupported) {
            context.getString(account.paymentSystem.localizedNameResId())
        } else {
            account.paymentSystemName
        }
    }

    /**
     * Only SUCCESS and FAILED can produce status text. Any other status returns an empty string,
     * which hides the status view in renderTransaction.
     */
    private fun formatStatus(context: Context, withdrawTransaction: TransactionViewModel): String {
        return when (withdrawTransaction.status) {
            TransactionStatus.SUCCESS -> {
                resolveSuccessStatus(context, withdrawTransaction.receiptStatus)
            }
            TransactionStatus.FAILED -> {
                resolveFailedStatus(context, withdrawTransaction)
            }
            else -> ""
        }
    }

    private fun resolveSuccessStatus(context: Context, receiptStatus: ReceiptStatus): String {
        return when (receiptStatus) {
            // NONE and UNKNOWN have no label, so the status line is hidden for them.
            ReceiptStatus.NONE -> ""
            ReceiptStatus.ERROR -> context.getString(R.string.receipt_status_error)
            ReceiptStatus.UNKNOWN -> ""
            ReceiptStatus.IN_PROGRESS -> context.getString(R.string.receipt_status_in_progress)
            ReceiptStatus.SUCCESS -> context.getString(R.string.receipt_status_success)
            ReceiptStatus.CANCEL_IN_PROGRESS -> context.getString(R.string.receipt_status_cancel_in_progress)
            ReceiptStatus.CANCEL_SUCCESS -> context.getString(R.string.receipt_status_cancel_success)
            ReceiptStatus.CANCEL_ERROR -> context.getString(R.string.receipt_status_cancel_error)
        }
    }

    private fun resolveFailedStatus(context: Context, withdrawTransaction: TransactionViewModel): String {
        // Other failures get no status line; any reason they carry is shown only through the
        // message bubble built by resolveTransactionMessage.
        return if (withdrawTransaction.failMsgCode == CANCELLED_BY_USER)
            context.getString(R.string.money_transaction_cancelled_by_user)
        else ""
    }
}
