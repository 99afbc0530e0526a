/*
 * Shows a section title for a LocalConfig type and sizes it by position: the header at adapter
 * position 0 gets the compact height and every other header gets the regular one. Both heights
 * come from dimension resources and are read lazily on first use.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

internal class HeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.textViewTitle)
    /**
     * Lazy, so each holder resolves the dimension at most once, on first use.
     */
    private val headerHeight: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.list_header_height)
    }
    private val headerHeightCompact: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.list_header_height_compact)
    }

    /**
     * The when is exhaustive over the three types, so adding a Type value requires a title string
     * here.
     */
    private fun resolveHeaderText(type: LocalConfig.Type): String =
        when(type) {
            LocalConfig.Type.TEST_ID -> R.string.local_config_test_id
            LocalConfig.Type.ENV -> R.string.local_config_env_config
            LocalConfig.Type.PLATFORM -> R.string.local_config_platform_params
        }.let { itemView.resources.getString(it) }

    fun bind(item: LocalConfigListItem.Header) {
        tvTitle.text = resolveHeaderText(item.type)

        // Any position other than 0 gets the regular height, including RecyclerView.NO_POSITION
        // (-1).
        val targetHeight = if (adapterPosition == 0) headerHeightCompact else headerHeight
        with(tvTitle.layoutParams) {
            // Skips relayout when the height already matches; return leaves bind itself, which is
            // fine since nothing follows.
            if (this.height == targetHeight) {
                return
            } else {
                // Mutating the existing layout params does not resize the view by itself;
                // requestLayout below is what applies it.
                this.height = targetHeight
                tvTitle.invalidate()
                tvTitle.requestLayout()
            }
        }
    }
}
