/*
 * Shows or hides a red dot according to a Boolean stream from a supplier that the subclass
 * provides. The tip_dot_red layout is inflated into this frame at construction. On attach the view
 * subscribes to the supplier's updates, observed on the main thread, and sets the dot's visibility
 * from each value. On detach the subscription is cleared, so a detached view receives no updates.
 */
package com.yandex.dalveto.androidapp.common.tipdot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.dalveto.androidapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class AttentionTipDot(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val dot: ImageView =
        View.inflate(context, R.layout.tip_dot_red, this)
            .findViewById<ImageView>(R.id.tip_dot)

    private fun update(visible: Boolean) {
        dot.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
            View.GONE
        }
    }

    abstract val updatesSupplier: VisibilityUpdatesSupplier
    private val subscriptions = CompositeDisposable()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val subscription = updatesSupplier
            .updates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { update(it) }
        subscription.addTo(subscriptions)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }
}
