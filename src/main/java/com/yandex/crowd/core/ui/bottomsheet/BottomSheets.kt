/*
 * Builds a simple message sheet. newInstance packs an icon resource, a title and a button text
 * into the fragment's arguments. MessageBottomSheet builds its layout in code from those arguments
 * each time its view is created. Because the values live in the arguments and not in fields, a
 * sheet the fragment manager re-creates shows the same content.
 */
package com.yandex.crowd.core.ui.bottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton

/**
 * Bottom sheets that tell the user one thing: an icon, a title and a button that closes the
 * sheet.
 */
object BottomSheets {

    /**
     * These keys are shared by newInstance and onCreateView, so the two must stay in step.
     */
    private const val ARG_ICON = "icon"
    private const val ARG_TITLE = "title"
    private const val ARG_BUTTON_TEXT = "buttonText"

    @JvmStatic
    fun newInstance(@DrawableRes iconRes: Int, title: String, buttonText: String): BaseBottomSheetDialogFragment =
        MessageBottomSheet().apply {
            arguments = bundleOf(ARG_ICON to iconRes, ARG_TITLE to title, ARG_BUTTON_TEXT to buttonText)
        }

    /**
     * Reads what it shows from its arguments, so a re-created sheet shows the same.
     */
    class MessageBottomSheet : BaseBottomSheetDialogFragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            // requireArguments throws when the sheet was made without newInstance, since its
            // content exists only in the arguments.
            val args = requireArguments()
            // Converts 16 dp to pixels: at density 2.0 this gives 32 px, and toInt truncates, so
            // density 1.5 gives 24.
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(padding, padding, padding, padding)
                addView(ImageView(context).apply { setImageResource(args.getInt(ARG_ICON)) })
                addView(TextView(context).apply {
                    text = args.getString(ARG_TITLE)
                    gravity = Gravity.CENTER
                    setPadding(0, padding, 0, padding)
                })
                addView(
                    MaterialButton(context).apply {
                        text = args.getString(ARG_BUTTON_TEXT)
                        // The button only dismisses; the sheet reports no result to its host.
                        setOnClickListener { dismiss() }
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }

        private companion object {
            const val PADDING_DP = 16
        }
    }
}
