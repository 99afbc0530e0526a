package com.yandex.dalveto.androidapp.common.countview

import android.content.Context
import yf.a_2
import zf.b_2

abstract class RxMenuItemCountView(context: Context) :
    MenuItemCountView(context, null) {

    abstract val updatesSupplier: CountUpdatesSupplier

    private val subscriptions = b_2()

    /**
     * updates() is called again on every attach, so a supplier may be asked for a stream many
     * times in the view's life.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val subscription = updatesSupplier
            .updates()
            .d1(a_2.a())
            .subscribe { update(it) }
        vg.b_2.a(subscription, subscriptions)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.e()
    }
}
