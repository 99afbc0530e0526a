package com.yandex.dalveto.androidapp.common.tipdot

import android.content.Context
import android.util.AttributeSet
import wf.t_2

abstract class CompositeAttentionTipDot(
    context: Context,
    attrs: AttributeSet?,
    val combiner: (List<Boolean>) -> Boolean
) : AttentionTipDot(context, attrs) {

    abstract val updatesSuppliers: List<VisibilityUpdatesSupplier>

    /**
     * Final, so subclasses only supply updatesSuppliers; lazy, so that list is read after subclass
     * init.
     */
    final override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {

            override fun updates(): t_2<Boolean> {
                // combiner gets one Boolean per supplier and returns the single visibility flag.
                return t_2.t(updatesSuppliers.map { it.updates() }) { values ->
                    combiner(values.asList().map { it as Boolean })
                }
            }
        }
    }
}
