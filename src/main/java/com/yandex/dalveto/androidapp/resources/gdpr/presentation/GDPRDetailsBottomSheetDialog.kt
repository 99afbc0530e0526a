/*
 * Shows a bottom sheet whose body is an HTML string resource with clickable links, closed from its
 * header's close button. The style is set in onCreate, before onCreateDialog builds the dialog.
 * onCreateDialog makes the sheet open fully expanded, and onViewCreated wires the close action and
 * fills the text.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.crowd.core.ui.view.BottomSheetHeaderView
import com.yandex.dalveto.androidapp.R

import html.HtmlText as HtmlFormatter

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class GDPRDetailsBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, and onCreateDialog runs after
        // onCreate, so setting it later would not theme this dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Crowd_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Expanding from the show listener applies the state once the sheet is on screen, so
            // it opens at full height instead of its peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // With the collapsed state skipped, dragging the sheet down hides it instead of stopping
        // at the peek height.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_gdpr_degails, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<BottomSheetHeaderView>(R.id.gdprDetailsHeader).setOnCloseListener {
            // Cancel rather than dismiss, so closing from the header goes through the same cancel
            // path as a back press or an outside tap.
            requireDialog().cancel()
        }

        val content = view.findViewById<TextView>(R.id.gdprDetailsContent)
        content.text = HtmlFormatter.fromHtml(
            content.context.getString(R.string.gdpr_details_dialog_content)
        )
        // Makes the links in the converted HTML respond to taps inside the TextView.
        BetterLinkMovementMethod.linkifyHtml(content)
    }

    companion object {
        /**
         * Each read builds a new fragment with no arguments.
         */
        val newInstance: GDPRDetailsBottomSheetDialog
            get() = GDPRDetailsBottomSheetDialog()
    }
}
