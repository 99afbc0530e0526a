/*
 * Base bottom sheet for announcements. The subclass content layout is placed inside a shared
 * layout that has a header with a close action and a single button. The sheet is sized to 90% of
 * the screen height and opened expanded. Subclasses supply the layout, the button text and the
 * click and close callbacks. Any dismissal, including the header's cancel, ends in onDismiss,
 * which calls onDialogClosed.
 */
package com.yandex.dalveto.androidapp.announcements.common.android

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.crowd.core.ui.view.BottomSheetHeaderView
import com.yandex.dalveto.androidapp.R
import kotlin.lazy as lazyInit
import kotlin.math.roundToInt

abstract class CommonAnnouncementBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Fraction of the display height used for the sheet; for example, a 2000 px tall screen
         * gives 1800 px.
         */
        private const val DIALOG_HIEGTH_PERCENTAGE = 0.9
    }

    abstract val contentLayoutId: Int

    @get:StringRes
    abstract val buttonStringRes: Int

    private val bottomSheetDialog: BottomSheetDialog
        get() = requireDialog() as BottomSheetDialog

    abstract fun onButtonClick()
    abstract fun onDialogClosed()

    /**
     * Lazy because requireContext needs the fragment to be attached. It is computed once, on first
     * use, and reused by both the dialog and the view.
     */
    private val expandedHeigth by lazyInit {
        (requireContext().resources.displayMetrics.heightPixels * DIALOG_HIEGTH_PERCENTAGE).roundToInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_Crowd_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The state is set on show, when the sheet is laid out, so the dialog opens fully
        // expanded.
        dialog.setOnShowListener {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Peek height equals the full height, so a collapsed sheet still shows at the same size.
        dialog.behavior.peekHeight = expandedHeigth
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(
            R.layout.dialog_announcement_common,
            container,
            false
        )

        // The root was inflated with attachToRoot false, so its height is fixed here explicitly.
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expandedHeigth)

        val contentView = rootView.findViewById<ViewGroup>(R.id.content)
        // Content is attached straight into the shared content container.
        inflater.inflate(contentLayoutId, contentView, true)

        val headerView = rootView.findViewById<BottomSheetHeaderView>(R.id.header)
        // cancel dismisses the dialog, which then reaches onDismiss and onDialogClosed.
        headerView.setOnCloseListener { requireDialog().cancel() }

        val button = rootView.findViewById<Button>(R.id.button)
        button.setOnClickListener { onButtonClick() }
        button.setText(buttonStringRes)



        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDialogClosed()
    }

}
