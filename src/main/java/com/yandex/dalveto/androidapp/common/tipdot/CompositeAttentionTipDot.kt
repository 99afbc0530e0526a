/*
 * Computes a tip dot's visibility with the combiner from the latest values of several suppliers,
 * through a single supplier built lazily.
 */
package com.yandex.dalveto.androidapp.common.tipdot

import android.content.Context
import android.util.AttributeSet
import io.reactivex.Observable

abstract class CompositeAttentionTipDot(
    context: Context,
    attrs: AttributeSet?,
    val combiner: (List<Boolean>) -> Boolean
) : AttentionTipDot(context, attrs) {

    abstract val updatesSuppliers: List<VisibilityUpdatesSupplier>

    final override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {

            override fun updates(): Observable<Boolean> {
                // combineLatest emits only after every source has emitted once, then on each
                // change passes all latest values in list order; with a combiner such as any { it
                // }, the values [false, true] show the dot.
                return Observable.combineLatest(updatesSuppliers.map { it.updates() }) { values ->
                    combiner(values.asList().map { it as Boolean })
                }
            }
        }
    }
}
