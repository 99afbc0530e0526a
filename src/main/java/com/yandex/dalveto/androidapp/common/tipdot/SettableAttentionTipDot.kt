/*
 * Mirrors the visibility stream of another AttentionTipDot chosen at runtime through setValue. A
 * BehaviorRelay that starts at false holds the latest value, and the base class subscribes to it
 * as this view's own stream. The subscription to the source is dropped on detach and made again on
 * attach.
 */
package com.yandex.dalveto.androidapp.common.tipdot

import android.content.Context
import android.util.AttributeSet
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SettableAttentionTipDot(context: Context, attrs: AttributeSet?) :
    AttentionTipDot(context, attrs) {

    constructor(context: Context) : this(context, null)

    private var lastSubscription: Disposable? = null
    private var lastSource: AttentionTipDot? = null
    private val updatesHolder: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {

            override fun updates(): Observable<Boolean> = updatesHolder.hide()
        }
    }


    fun setValue(tipDot: AttentionTipDot?) {
        // Disposing first stops the previous source from writing into the relay; passing null
        // leaves the relay at its last value.
        lastSubscription?.dispose()
        lastSource = tipDot
        lastSubscription = tipDot?.updatesSupplier?.updates()?.subscribe(updatesHolder::accept)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes when there is no subscription or it was disposed, for example by an earlier
        // detach.
        if (lastSubscription?.isDisposed != false) {
            lastSubscription = lastSource?.updatesSupplier?.updates()?.subscribe(updatesHolder::accept)
        }
    }

    override fun onDetachedFromWindow() {
        lastSubscription?.dispose()
        super.onDetachedFromWindow()
    }
}
