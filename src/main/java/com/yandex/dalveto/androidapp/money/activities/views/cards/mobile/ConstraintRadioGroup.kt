/*
 * A ConstraintLayout that makes its RadioButton children exclusive, as a RadioGroup does, while
 * keeping constraint positioning. addView records each RadioButton by id and hooks its check
 * listener to check(). check() unchecks the old button, checks the new one and then notifies the
 * listener. The checked state is held in checkedId, and -1 means nothing is selected.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintRadioGroup : ConstraintLayout {

    /**
     * Holds only RadioButton children, keyed by view id; a later button with the same id replaces
     * the earlier entry.
     */
    private val idToRadioButton = mutableMapOf<Int, RadioButton>()
    /**
     * -1 means no button is checked.
     */
    private var checkedId = -1

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (view is RadioButton) {
            idToRadioButton[view.id] = view

            // A button added already checked becomes the current selection without notifying the
            // listener.
            if (view.isChecked) {
                checkedId = view.id
            }

            // Only a change to checked is forwarded; the uncheck that check() causes on the old
            // button is ignored here.
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    check(buttonView.id)
                }
            }
        }

        super.addView(view, index, params)
    }

    fun check(checkedId: Int) {
        if (this.checkedId != checkedId) {
            // Clears the previous button first so that at most one stays checked.
            idToRadioButton[this.checkedId]?.isChecked = false

            idToRadioButton[checkedId]?.isChecked = true

            this.checkedId = checkedId
            onCheckedChangeListener?.onCheckedChanged(checkedId)
        }
    }

    fun clearCheck() {
        // Uses -1, the "none" id, so the old button is unchecked and no new one is looked up.
        check(-1)
    }

    fun getCheckedRadioButtonId() = checkedId

    fun setOnCheckedChangeListener(x: OnCheckedChangeListener) {
        onCheckedChangeListener = x
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedId: Int)
    }
}
