package com.yandex.dalveto.androidapp.common.tipdot

import android.content.Context
import android.util.AttributeSet
import u9.b_2
import wf.t_2
import zf.c_2

class SettableAttentionTipDot(context: Context, attrs: AttributeSet?) :
    AttentionTipDot(context, attrs) {

    constructor(context: Context) : this(context, null)

    private var lastSubscription: c_2? = null
    private val updatesHolder: b_2<Boolean> = b_2.f2(false)

    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {

            override fun updates(): t_2<Boolean> = updatesHolder.M0()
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
