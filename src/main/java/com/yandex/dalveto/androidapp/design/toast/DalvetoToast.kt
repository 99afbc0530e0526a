/*
 * Wraps one toast delegate and hands it to the shared manager from ToastManagerHolder; show and
 * cancel both forward the same delegate object to that manager. The companion's show(context,
 * text, duration) is where most entry points end up. Resource-ID overloads first resolve the
 * string, and this method then picks a delegate based on whether app notifications are enabled,
 * wraps it and enqueues it at once. The context-free variants build a DelayedToastDelegate and
 * pass it to enqueueForNextActivity instead. Every other companion method and ToastMessages.show
 * only forward to these. Duration defaults to 0, which is Toast.LENGTH_SHORT.
 */
package com.yandex.dalveto.androidapp.design.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat

class DalvetoToast private constructor(private val delegate: ToastDelegate) {

    /**
     * The manager is looked up again on every access rather than cached, so each call uses
     * whatever the holder returns at that moment.
     */
    private val manager: ToastManager
        get() = ToastManagerHolder.getInstance().manager

    /**
     * Passes the same delegate instance that show enqueued, so the manager receives the identical
     * object for both calls.
     */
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
            // Resources.getString throws Resources.NotFoundException for an unknown id, and this
            // happens before any toast is created.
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
            // Notification permission is checked anew on each call, so the delegate choice follows
            // the current setting.
            val notificationManager = NotificationManagerCompat.from(context)
            // With app notifications disabled, the toast uses DalvetoToastDelegate instead of
            // AndroidToastDelegate; the caller gets the same handle either way.
            val delegate = if (notificationManager.areNotificationsEnabled()) {
                AndroidToastDelegate(context, text, duration)
            } else {
                DalvetoToastDelegate(context, text, duration)
            }
            // The toast is enqueued before the handle is returned, so calling show() on the result
            // enqueues the same delegate a second time.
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
    

        // The names below are the forms the callers use for show and showOnNextActivity.

        /**
         * A toast with no context to show it in is shown on the next activity.
         */
        @JvmStatic
        @JvmOverloads
        fun show(text: CharSequence, duration: Int = 0) = showOnNextActivity(text, duration)

        /**
         * Returns the companion object itself, so DalvetoToast.instance.show(...) reaches the same
         * methods as DalvetoToast.show(...).
         */
        val instance: Companion
            get() = this

        /**
         * Each resource-ID alias from here through showWarning only forwards its arguments to
         * show(context, resId, duration), with no change to text or duration.
         */
        @JvmStatic
        @JvmOverloads
        fun showError(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showShort(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showMessage(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showDefault(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showToast(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showToastWithDuration(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showSuccess(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showResource(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showTextResource(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showMessageRes(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        @JvmStatic
        @JvmOverloads
        fun showWarning(context: Context, @StringRes resId: Int, duration: Int = 0) = show(context, resId, duration)

        /**
         * The CharSequence aliases forward to show(context, text, duration); the two showMessage
         * overloads are told apart only by the type of their second argument.
         */
        @JvmStatic
        @JvmOverloads
        fun showText(context: Context, text: CharSequence, duration: Int = 0) = show(context, text, duration)

        @JvmStatic
        @JvmOverloads
        fun showMessage(context: Context, text: CharSequence, duration: Int = 0) = show(context, text, duration)

        @JvmStatic
        @JvmOverloads
        fun showShortText(context: Context, text: CharSequence, duration: Int = 0) = show(context, text, duration)

        @JvmStatic
        @JvmOverloads
        fun makeText(context: Context, text: CharSequence, duration: Int = 0) = show(context, text, duration)

        @JvmStatic
        fun toastLong(context: Context, @StringRes resId: Int) = show(context, resId, Toast.LENGTH_LONG)
    }

    /**
     * Nested object whose show returns the handle produced by DalvetoToast.show.
     */
    object ToastMessages {

        @JvmStatic
        @JvmOverloads
        fun show(context: Context, text: CharSequence, duration: Int = 0) = DalvetoToast.show(context, text, duration)
    }
}
