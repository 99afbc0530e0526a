/*
 * Holds either a string resource id or literal text as one parcelable value and applies it to a
 * TextView.
 */
package com.yandex.dalveto.androidapp.money.activities.complex

import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed interface ComplexWalletTextSource : Parcelable {

    @Parcelize
    data class Res(val textRes: Int) : ComplexWalletTextSource

    @Parcelize
    data class Text(val text: String) : ComplexWalletTextSource

    companion object {

        /**
         * These overloads let ComplexWalletTextSource(x) build a Res or a Text depending on the
         * argument's type.
         */
        operator fun invoke(@StringRes textRes: Int) = Res(textRes)
        operator fun invoke(text: String) = Text(text)

        /**
         * Must be imported from the companion; because the interface is sealed, the when covers
         * both cases.
         */
        fun TextView.setText(text: ComplexWalletTextSource) {
            when (text) {
                is Res -> setText(text.textRes)
                is Text -> setText(text.text)
            }
        }
    }
}
