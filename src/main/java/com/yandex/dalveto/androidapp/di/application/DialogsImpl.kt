/*
 * Adapts the Dialogs interface to DalvetoDialog: show copies each optional title, content and
 * button argument onto a builder, applies the cancel settings, builds the dialog against the given
 * context, displays it and returns it.
 */
package com.yandex.dalveto.androidapp.di.application

import android.app.Dialog
import android.content.Context

import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog

import functions.ZeroArgFunction

import dialogs.Dialogs

/**
 * Dialogs implementation that builds each dialog with DalvetoDialog.builder().
 */
class DialogsImpl : Dialogs {
    /**
     * For the title, the content and each button, a non-null resource id wins over the string, and
     * when both are null that element is left off, so a button with no label never gets its action
     * attached.
     */
    override fun show(
        context: Context,
        titleRes: Int?,
        title: String?,
        contentRes: Int?,
        content: String?,
        positiveButtonTextRes: Int?,
        positiveButtonText: String?,
        positiveButtonAction: ZeroArgFunction,
        negativeButtonTextRes: Int?,
        negativeButtonText: String?,
        negativeButtonAction: ZeroArgFunction,
        cancellable: Boolean,
        onCancelAction: ZeroArgFunction,
    ): Dialog {
        // Reassigned from each setter's return value, so the chain keeps whichever instance the
        // setters return.
        var builder = DalvetoDialog.builder()

        if (titleRes != null) {
            builder = builder.setTitle(titleRes)
        } else if (title != null) {
            builder = builder.setTitle(title)
        }

        if (contentRes != null) {
            builder = builder.setContent(contentRes)
        } else if (content != null) {
            builder = builder.setContent(content)
        }

        if (positiveButtonTextRes != null) {
            builder = builder.setPositiveButton(positiveButtonTextRes) { _, _ -> positiveButtonAction.invoke() }
        } else if (positiveButtonText != null) {
            builder = builder.setPositiveButton(positiveButtonText) { _, _ -> positiveButtonAction.invoke() }
        }

        if (negativeButtonTextRes != null) {
            builder = builder.setNegativeButton(negativeButtonTextRes) { _, _ -> negativeButtonAction.invoke() }
        } else if (negativeButtonText != null) {
            builder = builder.setNegativeButton(negativeButtonText) { _, _ -> negativeButtonAction.invoke() }
        }

        // The cancel listener is attached even when cancellable is false.
        val dialog = builder
            .setCancelable(cancellable)
            .setOnCancelListener { onCancelAction.invoke() }
            .build(context)
        // Shown here, so callers receive a dialog that is already visible.
        dialog.show()
        return dialog
    }
}
