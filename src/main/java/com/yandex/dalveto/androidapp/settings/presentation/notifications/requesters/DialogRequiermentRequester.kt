/*
 * Shows a two-button confirmation dialog as an Rx Single and resolves it with the user's choice.
 * Subclasses supply the title and text, may swap the button labels and the positive result, and
 * react to each button through the two hooks, which run before the result is emitted. The dialog
 * slot comes from the delegated DialogHolder, so requesters built on the same holder replace each
 * other's dialog rather than stacking.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import android.content.Context
import android.content.DialogInterface
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.cancelResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.settings.presentation.notifications.wentToSettingsResult
import io.reactivex.Single

abstract class DialogRequiermentRequester(
    private val context: Context,
    dialogHolder: DialogHolder
) :
    ConditionRequiermentRequester(),
    DialogHolder by dialogHolder {

    protected abstract val titleRes: Int

    protected abstract val contentRes: Int

    protected open val positiveButtonRes: Int = R.string.core_ui___system_settings_open

    protected open val negativeButtonRes: Int = R.string.core_ui___cancel

    /**
     * A function rather than a plain value, so the result is produced at click time; overriding it
     * changes what the positive button emits.
     */
    protected open val positiveButtonInteractionResult: () -> UserInteractionResult = {
        this.wentToSettingsResult()
    }

    protected abstract fun onSuccessDialogButtonClicked()

    protected open fun onCanceledDialogButtonClicked() {
    }

    final override fun onRequest(): Single<UserInteractionResult> = Single.create { emitter ->
        activeDialog?.dismiss()
        val dialog = DalvetoDialog.Builder()
            .setTitle(titleRes)
            .setContent(contentRes)
            .setPositiveButton(positiveButtonRes, DialogInterface.OnClickListener { _, _ ->
                onSuccessDialogButtonClicked()
                val result = positiveButtonInteractionResult()
                // The hook has already run when subscribers get the result, so its side effects,
                // such as a subclass starting another screen, happen before downstream code
                // reacts.
                emitter.onSuccess(result)
            })
            .setNegativeButton(negativeButtonRes, DialogInterface.OnClickListener { _, _ ->
                onCanceledDialogButtonClicked()
                val result = this.cancelResult()
                emitter.onSuccess(result)
            })
            .setCancelable(false)
            .build(context)
        activeDialog = dialog
        activeDialog?.show()
        // dismiss the dialog when the subscription is cancelled
        emitter.setCancellable { dialog.dismiss() }
    }
}
