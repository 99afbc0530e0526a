/*
 * Wraps a root view and looks up the card image, menu icon and withdraw text by id on first
 * access, then keeps each view.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.yandex.dalveto.androidapp.R

class CommonFields(private val view: View) {

    val cardImageView: ImageView by lazy { view.findViewById(R.id.card_image) }

    val menuView: ImageView by lazy { view.findViewById(R.id.account_item_menu) }
    val withdrawTextView: TextView by lazy { view.findViewById(R.id.withdraw_text) }

    companion object {
        /**
         * JvmStatic lets Java call CommonFields.cached() directly.
         */
        @JvmStatic
        fun cached(): ViewsMapping<CommonFields> =
            ViewsMapping { view ->
                CommonFields(view)
            }
    }
}
