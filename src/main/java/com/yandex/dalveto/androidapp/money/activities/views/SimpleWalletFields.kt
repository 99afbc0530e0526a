/*
 * Gives lazy access to a single wallet ID field under a root view. cached() yields a ViewsMapping
 * that creates one holder per root.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View
import android.widget.TextView

import com.yandex.dalveto.androidapp.R

class SimpleWalletFields(private val view: View) {

    val walletIdView: TextView by lazy { view.findViewById<TextView>(R.id.wallet_id) }

    companion object {
        @JvmStatic
        fun cached(): ViewsMapping<SimpleWalletFields> {
            return ViewsMapping { SimpleWalletFields(it) }
        }
    }
}
