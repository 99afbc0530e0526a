/*
 * Header strip of an assignment showing a title, a timer and a reward label, with a divider
 * between timer and reward. Callers set the texts and visibility through the setters. The timer
 * and reward visibility setters recompute the divider, so it shows only when both views are
 * visible. Reward taps are exposed as a shared Observable, and the timer and reward views are
 * handed out as anchors for tooltips.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import delegates.lazyValue
import com.yandex.dalveto.androidapp.core.utils.updateText as applyText
import views.setVisible
import io.reactivex.Observable

class InfoView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val titleTextView by lazyValue { findViewById<TextView>(R.id.tv_title) }
    private val timerTextView by lazyValue { findViewById<TextView>(R.id.tv_timer) }
    private val rewardTextView by lazyValue { findViewById<TextView>(R.id.tv_reward) }

    private val dividerView by lazyValue { findViewById<View>(R.id.v_divider) }

    /**
     * One click listener serves all subscribers through share(). It is installed on the first
     * subscription and removed when the last subscriber disposes, so a later subscriber installs
     * it again.
     */
    private val rewardClicksObservable by lazyValue {
        Observable
            .create<Unit> { e ->
                rewardTextView.setOnClickListener { e.onNext(Unit) }
                e.setCancellable {
                    rewardTextView.setOnClickListener(null)
                }
            }.share()
    }

    init {
        // A generated id is assigned only when none was given from XML or code.
        if (id == View.NO_ID) {
            id = generateViewId()
        }
    }

    fun rewardClicks(): Observable<Unit> = rewardClicksObservable

    /**
     * Both flags are switched together, so the reward is either tappable and focusable or neither.
     */
    fun setRewardClickable(clickable: Boolean) {
        rewardTextView.isClickable = clickable
        rewardTextView.isFocusable = clickable
    }

    fun setTitleText(text: String) {
        titleTextView.applyText(text)
    }

    fun setTimerText(text: String) {
        timerTextView.applyText(text)
    }

    fun setRewardText(text: String) {
        rewardTextView.applyText(text)
    }

    val rewardTooltipAnchor: View get() = rewardTextView

    val timerTooltipAnchor: View get() = timerTextView

    fun setTitleVisibility(show: Boolean) {
        titleTextView.setVisible(show)
    }

    fun setTimerVisibility(show: Boolean) {
        timerTextView.setVisible(show)
        invalidateDivider()
    }

    fun setRewardVisibility(show: Boolean) {
        rewardTextView.setVisible(show)
        invalidateDivider()
    }

    /**
     * Reads the views' current visibility rather than the last argument, so either setter leaves
     * the divider consistent. For example, timer visible and reward hidden gives no divider.
     */
    private fun invalidateDivider() {
        dividerView.setVisible(
            timerTextView.getVisibility() == View.VISIBLE && rewardTextView.getVisibility() == View.VISIBLE
        )
    }

}
