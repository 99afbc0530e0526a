/*
 * Drives a count badge from a CountUpdatesSupplier: each attach subscribes to its updates,
 * observed on the main thread, and feeds them to update.
 */
package com.yandex.dalveto.androidapp.common.countview

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class RxMenuItemCountView(context: Context) :
    MenuItemCountView(context, null) {

    /**
     * Read on every attach, so a subclass must have it ready before the view is attached.
     */
    abstract val updatesSupplier: CountUpdatesSupplier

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
        // clear disposes the subscription but keeps the container usable, so the next attach can
        // subscribe again.
        subscriptions.clear()
    }
}
