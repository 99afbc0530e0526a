/*
 * Displays a session-income title and subtitle from presenter states and ties the presenter's
 * subscription to the view's window lifecycle. Binding happens on attach, or when a presenter is
 * assigned while the view is attached. Detaching or assigning null disposes the subscription. Each
 * rendered state sets the title text and size and shows or hides the subtitle, while the EMPTY
 * state changes nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.SessionIncomeViewBinding
import delegates.unsafeLazy
import kotlin.properties.Delegates
import views.setVisible
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SessionIncomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), MviView<SessionIncomePresenter.State, Nothing> {

    private val viewBinding by unsafeLazy { SessionIncomeViewBinding.bind(this) }

    /**
     * Starts as already disposed, so unbinding or rebinding before any bind has happened is a
     * harmless no-op.
     */
    private var presenterSubscription: Disposable = Disposables.disposed()

    var presenter: SessionIncomePresenter? by Delegates.observable(null) { _, oldValue, newValue ->
        if (newValue != null && isAttachedToWindow) {
            bindPresenter()
        } else if (newValue == null) {
            unbindPresenter()
        }
    }

    internal fun bindPresenter() {
        // The new subscription is obtained before the old one is disposed, so for a moment both
        // are active. A null presenter leaves the current subscription as it is.
        presenter?.bind(this)?.let { newSubscription ->
            if (!presenterSubscription.isDisposed) {
                presenterSubscription.dispose()
            }
            presenterSubscription = newSubscription
        }
    }

    internal fun unbindPresenter() {
        presenterSubscription.dispose()
    }

    private fun renderTitle(state: SessionIncomePresenter.State) = with(viewBinding) {
        val titleSize =
            if (state.hasSessionIncome) {
                resources.getDimension(R.dimen.text_size_dalveto_assignment_completion_title_money)
            } else {
                resources.getDimension(R.dimen.text_size_dalveto_assignment_completion_title_text)
            }

        val titleText =
            if (state.hasSessionIncome) {
                state.income
            } else {
                resources.getString(R.string.regular_task_suggest_task_completed)
            }

        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle.text = titleText
    }

    private fun renderSubtitle(state: SessionIncomePresenter.State) = with(viewBinding) {
        // While hidden, the old text is left in place; it is only replaced when income is shown.
        tvSubtitle.setVisible(state.hasSessionIncome)
        if (state.hasSessionIncome) {
            tvSubtitle.text = if (state.hasPostAcceptIncome) {
                resources.getString(R.string.regular_task_suggest_earned_after_verification_hint)
            } else {
                resources.getString(R.string.regular_task_suggest_earned_hint)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindPresenter()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindPresenter()
    }

    override fun render(state: SessionIncomePresenter.State) {
        // The placeholder state leaves the current content untouched
        if (state === SessionIncomePresenter.State.EMPTY) return
        renderTitle(state)
        renderSubtitle(state)
    }
}
