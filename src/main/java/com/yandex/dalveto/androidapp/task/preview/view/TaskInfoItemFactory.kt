/*
 * Turns a TaskItem into a row view. The item's subtype picks the layout, and both layouts are
 * expected to hold field_name and field_value text views that receive the name and value. Rows
 * with a hint also get a click handler that toggles the hint through the item's
 * TaskInfoHintController.
 */
package com.yandex.dalveto.androidapp.task.preview.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

internal object TaskInfoItemFactory {
    @SuppressLint("InflateParams")
    @JvmStatic
    fun create(context: Context, item: TaskItem): View {
        val rootView: View = when (item) {
            is TaskItem.InfoItem -> {
                // With a null parent, the layout params of the XML root are dropped, and the
                // caller must add the returned view to a container.
                LayoutInflater.from(context).inflate(R.layout.info_item_child, null)
            }
            is TaskItem.InfoItemWithHint -> {
                LayoutInflater.from(context).inflate(R.layout.info_item_with_hint_child, null).apply {
                    setUpClickListener(this, item)
                }
            }
        }

        rootView.apply {
            val nameTextView: TextView = findViewById(R.id.field_name)
            val valueTextView: TextView = findViewById(R.id.field_value)

            setUp(nameTextView, valueTextView, item)
        }

        return rootView
    }

    private fun setUp(nameText: TextView, valueText: TextView, item: TaskItem) {
        nameText.text = item.name
        valueText.text = item.value
    }

    private fun setUpClickListener(v: View, item: TaskItem.InfoItemWithHint) {
        v.findViewById<View>(R.id.infoClickableArea)
            .setOnClickListener {
                if (item.hintController.isHintShown()) {
                    item.hintController.closeHint()
                } else {
                    item.hintController.showHint(
                        v,
                        item.hint,
                        ViewUtils.findParentRecursively(v, R.id.task_preview_content) as? ViewGroup
                    )
                }
            }
    }
}
