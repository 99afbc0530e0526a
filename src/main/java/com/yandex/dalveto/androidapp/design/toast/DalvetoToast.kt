package com.yandex.dalveto.androidapp.design.toast

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat

/**
 * Handle to one enqueued delegate; cancel removes that same delegate from the shared manager.
 */
class DalvetoToast private constructor(private val delegate: ToastDelegate) {

    private val manager: ToastManager
        get() = ToastManagerHolder.getInstance().manager

    fun cancel() {
        manager.remove(delegate)
    }

    fun show() {
        manager.enqueue(delegate)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, @StringRes resId: Int, duration: Int = 0): DalvetoToast {
            return show(context, context.resources.getString(resId), duration)
        }

        @JvmStatic
        @JvmOverloads
        fun showOnNextActivity(context: Context, @StringRes resId: Int, duration: Int = 0) {
            showOnNextActivity(context.resources.getString(resId), duration)
        }

        @JvmStatic
        @JvmOverloads
        fun show(context: Context, text: CharSequence, duration: Int = 0): DalvetoToast {
            val notificationManager = NotificationManagerCompat.from(context)
            // With app notifications disabled, the toast uses DalvetoToastDelegate instead of
            // AndroidToastDelegate; the caller gets the same handle either way.
            val delegate = if (notificationManager.areNotificationsEnabled()) {
                AndroidToastDelegate(context, text, duration)
            } else {
                DalvetoToastDelegate(context, text, duration)
            }
            // The returned toast is already enqueued, so keep it only to cancel it.
            return DalvetoToast(delegate).apply { show() }
        }

        @JvmStatic
        @JvmOverloads
        fun showOnNextActivity(text: CharSequence, duration: Int = 0) {
            // This takes no context and returns no handle, so the toast cannot be cancelled
            // through DalvetoToast.
            ToastManagerHolder.getInstance().manager.enqueueForNextActivity(
                DelayedToastDelegate(text, duration)
            )
        }
    }
}
