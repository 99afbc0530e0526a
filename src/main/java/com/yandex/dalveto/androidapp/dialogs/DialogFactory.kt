/*
 * Builds the app's confirmation dialogs with the DalvetoDialog builder, giving each a title,
 * content text and two buttons wired to caller-supplied actions. The data-policy accept and
 * decline dialogs add an icon and stack their buttons vertically, and their cancel button only
 * dismisses the dialog. The force-submit and return-to-active dialogs run a caller callback for
 * each button. Their two-argument overloads forward to the three-argument versions with an empty
 * runnable, so the negative button then runs no caller code.
 */
package com.yandex.dalveto.androidapp.dialogs

import android.content.Context
import callbacks.EmptyCallbacks
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import functions.ZeroArgFunction

object DialogFactory {
    @JvmStatic
    fun createAcceptDataPolicyDialog(
        context: Context,
        onPositive: ZeroArgFunction
    ): DalvetoDialog {
        // The positive handler only calls onPositive and does not call dismiss itself, unlike the
        // cancel handler below.
        return DalvetoDialog.builder()
            .setTitle(R.string.data_policy_accept_dialog_title, 1)
            .setContent(R.string.data_policy_accept_dialog_content)
            .setIcon(R.drawable.data_policy_accept_dialog_icon)
            .setPositiveButton(R.string.accept_button) { _, _ ->
                onPositive.invoke()
            }
            .setNegativeButton(R.string.core_ui___cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
            .build(context)
    }

    @JvmStatic
    fun createDeclineDataPolicyDialog(
        context: Context,
        onPositive: ZeroArgFunction
    ): DalvetoDialog {
        return DalvetoDialog.builder()
            .setTitle(R.string.data_policy_decline_dialog_title, 1)
            .setContent(R.string.data_policy_decline_dialog_content)
            .setIcon(R.drawable.data_policy_decline_dialog_icon)
            .setPositiveButton(R.string.decline_button) { _, _ ->
                onPositive.invoke()
            }
            .setNegativeButton(R.string.core_ui___cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
            .build(context)
    }

    @JvmStatic
    fun createForceSubmitDialog(
        context: Context,
        onPositive: Runnable
    ) = createForceSubmitDialog(
        context,
        onPositive,
        EmptyCallbacks.EMPTY_RUNNABLE
    )

    @JvmStatic
    fun createReturnToActiveDialog(
        context: Context,
        onPositive: Runnable
    ) = createReturnToActiveDialog(
        context,
        onPositive,
        EmptyCallbacks.EMPTY_RUNNABLE
    )

    @JvmStatic
    fun createForceSubmitDialog(
        context: Context,
        onPositive: Runnable,
        onNegative: Runnable
    ): DalvetoDialog {
        // Neither button handler calls dismiss here. Closing the dialog, if needed, falls to the
        // callbacks or to DalvetoDialog itself.
        return DalvetoDialog.Builder()
            .setTitle(R.string.dialog_force_submit_title)
            .setContent(R.string.dialog_force_submit_description)
            .setPositiveButton(
                R.string.dialog_force_positive_button
            ) { _, _ ->
                onPositive.run()
            }.setNegativeButton(
                R.string.dialog_force_negative_button
            ) { _, _ ->
                onNegative.run()
            }
            .build(context)
    }

    @JvmStatic
    fun createReturnToActiveDialog(
        context: Context,
        onPositive: Runnable,
        onNegative: Runnable
    ): DalvetoDialog {
        // Same shape as the force-submit dialog: no icon, default button orientation, and each
        // button runs its own runnable.
        return DalvetoDialog.Builder()
            .setTitle(R.string.dialog_return_to_active_title)
            .setContent(R.string.dialog_return_to_active_description)
            .setPositiveButton(
                R.string.dialog_return_to_active_positive_button
            ) { _, _ ->
                onPositive.run()
            }.setNegativeButton(
                R.string.dialog_return_to_active_negative_button
            ) { _, _ ->
                onNegative.run()
            }
            .build(context)
    }

}
