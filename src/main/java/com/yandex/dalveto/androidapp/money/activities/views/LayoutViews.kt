/*
 * Wraps a root view and finds three container layouts by id, for a simple wallet, privatbank
 * fields and mobile fields, looking each up on first access and keeping it afterward.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View
import android.view.ViewGroup

import com.yandex.dalveto.androidapp.R

class LayoutViews(private val view: View) {

    val simpleWalletLayout: ViewGroup by lazy { view.findViewById(R.id.simple_wallet_layout) }

    val privatbankFieldsLayout by lazy { view.findViewById<ViewGroup>(R.id.privatbank_fields_layout) }

    val mobileFieldsLayout: ViewGroup by lazy { view.findViewById(R.id.mobile_fields_layout) }

    companion object {
        /**
         * JvmStatic lets Java call LayoutViews.cached() directly.
         */
        @JvmStatic
        fun cached(): ViewsMapping<LayoutViews> =
            ViewsMapping { view ->
                LayoutViews(view)
            }
    }
}
