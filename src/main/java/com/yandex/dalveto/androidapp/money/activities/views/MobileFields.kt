/*
 * Finds the mobile card's title, masked phone label and operator radio group under a root view on
 * first access, and keeps each view.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View
import android.widget.TextView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.ConstraintRadioGroup

class MobileFields(private val view: View) {

    val mobileTitleView: TextView by lazy { view.findViewById(R.id.money_mobile_phone_card_title_text) }
    val maskedPhoneView: TextView by lazy { view.findViewById(R.id.money_mobile_masked_phone_label) }

    /**
     * If this id holds another view type, a ClassCastException is thrown on first access.
     */
    val operatorsRadioGroup: ConstraintRadioGroup by lazy { view.findViewById(R.id.operators_radio_group) }

    companion object {
        @JvmStatic
        fun cached(): ViewsMapping<MobileFields> =
            ViewsMapping { view ->
                MobileFields(view)
            }
    }
}
