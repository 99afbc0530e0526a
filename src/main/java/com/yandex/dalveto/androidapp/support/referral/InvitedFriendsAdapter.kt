/*
 * Shows invited-friend counts per date in a RecyclerView. ListAdapter compares each newly
 * submitted list with the current one through DIFF_CALLBACK. Rows are matched by date, and a
 * matched row is rebound only when its count changed. Each view holder formats its date with its
 * own SimpleDateFormat and its count with a plural string resource.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import java.text.SimpleDateFormat

class InvitedFriendsAdapter :
    ListAdapter<InvitedCountItem, InvitedFriendsAdapter.InvitedCountViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<InvitedCountItem>

        init {
            DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvitedCountItem>() {
                override fun areItemsTheSame(
                    oldItem: InvitedCountItem,
                    newItem: InvitedCountItem
                ): Boolean {
                    // The date is the row identity, so two items with equal dates count as the
                    // same row.
                    return oldItem.date == newItem.date
                }

                override fun areContentsTheSame(
                    oldItem: InvitedCountItem,
                    newItem: InvitedCountItem
                ): Boolean {
                    // Runs only for pairs already matched by date, so checking count is enough.
                    // For example, (d, 3) followed by (d, 5) rebinds the row.
                    return oldItem.count == newItem.count
                }
            }
        }
    }

    override fun onBindViewHolder(holder: InvitedCountViewHolder, position: Int) {
        val item = getItem(position)
        holder.init(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedCountViewHolder {
        // The parent's context is handed to the holder so it can resolve plural strings.
        val context = parent.context
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_invited_count, parent, false)
        return InvitedCountViewHolder(context, itemView)
    }

    class InvitedCountViewHolder(private val context: Context, view: View) : BaseViewHolder(view) {
        /**
         * Every holder makes its own formatter instance rather than sharing one.
         */
        private val dateFormat: SimpleDateFormat =
            DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME)
        private val dateText = view.findViewById<TextView>(R.id.date)
        private val countText = view.findViewById<TextView>(R.id.count)

        fun init(item: InvitedCountItem) {
            dateText.text = dateFormat.format(item.date)
            // The first count chooses the plural form and the second fills the format argument, so
            // a count of 1 and a count of 5 can produce differently worded text.
            countText.text = context.resources
                .getQuantityString(R.plurals.friends_count_text, item.count, item.count)
        }
    }
}
