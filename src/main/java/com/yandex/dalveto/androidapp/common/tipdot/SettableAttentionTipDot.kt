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
    private val updatesHolder: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {

            override fun updates(): Observable<Boolean> = updatesHolder.hide()
        }
    }


    /**
     * The previous subscription is disposed first, so only the last dot set drives this one; null
     * attaches no new source.
     */
    fun setValue(tipDot: AttentionTipDot?) {
        lastSubscription?.dispose()
        lastSubscription = tipDot?.updatesSupplier?.updates()?.subscribe(updatesHolder::accept)
    }
}
