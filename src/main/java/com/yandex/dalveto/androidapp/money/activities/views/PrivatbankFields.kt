/*
 * Holds the four wallet input fields found under one root view, each looked up lazily on first
 * access. cached() returns a ViewsMapping that builds one holder per root view.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View
import android.widget.TextView

import com.yandex.dalveto.androidapp.R

class PrivatbankFields(private val view: View) {

    /**
     * findViewById runs once per property, on its first read.
     */
    val walletIdView: TextView by lazy { view.findViewById<TextView>(R.id.privatbank_wallet_id) }
    val walletFirstNameView: TextView by lazy { view.findViewById<TextView>(R.id.privatbank_wallet_firstname) }
    val walletLastNameView: TextView by lazy { view.findViewById<TextView>(R.id.privatbank_wallet_lastname) }
    val walletPhoneView: TextView by lazy { view.findViewById<TextView>(R.id.privatbank_wallet_phone) }

    companion object {
        @JvmStatic
        fun cached(): ViewsMapping<PrivatbankFields> {
            return ViewsMapping { PrivatbankFields(it) }
        }
    }

}
