/*
 * Holds the views of one transaction row and shows or hides its message. The views are looked up
 * once, when the holder is created. The animated methods start a delayed transition on the row
 * before they change visibility, so the layout change is animated. The instant methods change
 * visibility straight away.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

/**
 * A transaction row: its icon, amount, date, payment system and status, the message that expands
 * under it, and the cancel button with its progress.
 */
class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * It must be set before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TransactionViewModel

    val context: Context get() = itemView.context

    val imageViewIcon: ImageView = itemView.findViewById(R.id.transaction_item_shape)
    val textViewAmount: TextView = itemView.findViewById(R.id.transaction_amount)
    val textViewDate: TextView = itemView.findViewById(R.id.transaction_date)
    val textViewPaymentSystem: TextView = itemView.findViewById(R.id.transaction_payment_system)
    val textViewStatus: TextView = itemView.findViewById(R.id.transaction_status)
    val textViewMessage: TextView = itemView.findViewById(R.id.transaction_message)
    val buttonCancelTransaction: Button = itemView.findViewById(R.id.transaction_cancel_button)
    val viewGroupCancelTransactionProgress: View = itemView.findViewById(R.id.transaction_cancel_progress)

    fun expandMessageWithAnim() {
        animateNextChange()
        instantExpandMessage()
    }

    fun collapsMessageWithAnim() {
        animateNextChange()
        instantCollapseMessage()
    }

    fun instantExpandMessage() {
        textViewMessage.visibility = View.VISIBLE
    }

    fun instantCollapseMessage() {
        // GONE rather than INVISIBLE, so the collapsed message takes no space in the row.
        textViewMessage.visibility = View.GONE
    }

    /**
     * Begins a transition that animates the next layout change of the row. If the item view is not
     * a ViewGroup, nothing is animated and the change happens instantly.
     */
    private fun animateNextChange() {
        (itemView as? ViewGroup)?.let(TransitionManager::beginDelayedTransition)
    }
}
