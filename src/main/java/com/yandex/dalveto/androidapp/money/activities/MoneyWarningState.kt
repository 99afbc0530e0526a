/*
 * Holds the texts and click listeners for a money warning. Because the constructor is private,
 * instances come only from the nested Builder. Each setter stores its values and returns the same
 * builder for chaining, and build copies the current values into a read-only state. Texts that are
 * never set stay empty strings, and listeners that are never set stay null.
 */
package com.yandex.dalveto.androidapp.money.activities

import android.view.View

/**
 * title is declared as a CharSequence, but the builder only accepts a String.
 */
class MoneyWarningState private constructor(
    val title: CharSequence,
    val description: String,
    val primaryActionText: String,
    val primaryActionClickListener: View.OnClickListener?,
    val secondaryActionText: String,
    val secondaryActionClickListener: View.OnClickListener?
) {
    class Builder {
        private var title: String = ""
        private var description: String = ""
        private var primaryActionText: String = ""
        private var primaryActionClickListener: View.OnClickListener? = null
        private var secondaryActionText: String = ""
        private var secondaryActionClickListener: View.OnClickListener? = null

        fun title(title: String) = apply {
            this.title = title
        }

        fun description(description: String) = apply {
            this.description = description
        }

        /**
         * The text and the listener are set as a pair, so an action given text through this method
         * always has a non-null listener; calling it again keeps the last pair.
         */
        fun primaryAction(text: String, listener: View.OnClickListener) = apply {
            primaryActionText = text
            primaryActionClickListener = listener
        }

        fun secondaryAction(text: String, listener: View.OnClickListener) = apply {
            secondaryActionText = text
            secondaryActionClickListener = listener
        }

        fun build(): MoneyWarningState {
            return MoneyWarningState(
                title,
                description,
                primaryActionText,
                primaryActionClickListener,
                secondaryActionText,
                secondaryActionClickListener
            )
        }
    }
}
