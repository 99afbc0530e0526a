/*
 * Shows the result of a finished training as a title with the skill value and a subtitle chosen by
 * success, pool type and reward. The view is subscribed to its presenter only while it is attached
 * to a window. Setting a presenter while detached waits for onAttachedToWindow. Clearing the
 * presenter or detaching disposes the subscription. The presenter pushes states into render, and
 * the EMPTY state leaves the current text unchanged.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.FinishTrainingResultViewBinding
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlin.properties.Delegates

class TrainingResultView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), MviView<TrainingResultPresenter.State, Void> {

    private val viewBinding by lazy { FinishTrainingResultViewBinding.bind(this) }
    /**
     * Starts out already disposed, so unbindPresenter and the isDisposed check in bindPresenter
     * work before any binding without handling null.
     */
    private var presenterSubscription: Disposable = Disposables.disposed()

    /**
     * Replacing one presenter with another while attached binds the new one, and bindPresenter
     * disposes the old subscription. A non-null presenter set while detached is bound only when
     * the view is attached.
     */
    var presenter: TrainingResultPresenter? by Delegates.observable(null as TrainingResultPresenter?) { _, old, new ->
        if (new != null && isAttachedToWindow) {
            bindPresenter()
        } else if (new == null) {
            unbindPresenter()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and attached again subscribes again.
        bindPresenter()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindPresenter()
    }

    internal fun bindPresenter() {
        // The previous subscription is replaced only when a new binding was made
        presenter?.bind(this)?.let { newDisposable ->
            if (presenterSubscription.isDisposed.not()) {
                // Disposing before overwriting keeps at most one live subscription, so a rebind
                // never leaves the earlier one running.
                presenterSubscription.dispose()
            }
            presenterSubscription = newDisposable
        }
    }

    internal fun unbindPresenter() {
        presenterSubscription.dispose()
    }

    override fun render(state: TrainingResultPresenter.State) {
        // This is an identity check, so only the EMPTY instance itself is skipped; an equal but
        // distinct state is still rendered.
        if (state === TrainingResultPresenter.State.EMPTY) return
        renderTitle(state)
        renderSubtitle(state)
    }

    private fun renderTitle(state: TrainingResultPresenter.State) {
        viewBinding.tvTitle.text = context.getString(R.string.training_finish_title_format, state.skillValue)
    }

    private fun renderSubtitle(state: TrainingResultPresenter.State) {
        val days = state.daysUntilRetry
        viewBinding.tvSubtitle.text = if (state.isSuccessful) {
            getTrainingFinishedContent(state.nextPoolReward, state.poolType)
        } else {
            // On failure, a null daysUntilRetry gives just the failure text. Otherwise a newline
            // and a plural line follow. For example, days = 3 picks the plural form for 3 and puts
            // 3 into it.
            if (days == null) {
                context.getString(R.string.training_finish_failed_desription)
            } else {
                context.getString(R.string.training_finish_failed_desription) + "\n" +
                        resources.getQuantityString(R.plurals.training_finish_days_until_retry_format, days, days)
            }
        }
    }

    /**
     * Each pool type has two strings. A blank reward (empty or only whitespace) picks the text
     * without payment, and any other reward is put into the format variant. SELF_TEST and EXAM
     * share one pair. Because this when is an expression with no else, it must cover every
     * PoolType value, so a new value needs a branch here.
     */
    private fun getTrainingFinishedContent(reward: String, type: PoolType): String {
        return when (type) {
            PoolType.SELF_TEST,
            PoolType.EXAM -> if (reward.isBlank()) {
                context.getString(R.string.assignment_execution_pass_exam_to_proceed)
            } else {
                context.getString(R.string.assignment_execution_pass_paid_exam_to_proceed_format, reward)
            }
            PoolType.REHABILITATION -> if (reward.isBlank()) {
                context.getString(R.string.assignment_execution_rehabilitate)
            } else {
                context.getString(R.string.assignment_execution_rehabilitate_with_payment_format, reward)
            }
            PoolType.OTHER -> if (reward.isBlank()) {
                context.getString(R.string.assignment_execution_new_available_free_tasks)
            } else {
                context.getString(R.string.assignment_execution_new_available_tasks_format, reward)
            }
        }
    }
}
