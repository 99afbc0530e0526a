/*
 * Shows the bottom controls at the end of a training: a primary button whose label and action
 * depend on the next pool, an optional secondary close button, and a loading indicator. It works
 * as an MVI view. Clicks are pushed into actions as UiEvents, and the presenter sends back states
 * through render and one-off events through handle. The presenter subscription is live only while
 * the view is attached and a presenter is set. errorHandler must be assigned before any
 * ShowErrorMessage event arrives.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.FinishTrainingBottomControllViewBinding
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.Event
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.Event.ShowErrorMessage
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.Event.ShowTaskExpiredMessage
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.State
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.UiEvent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.UiEvent.CloseClicked
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlPresenter.UiEvent.StartClicked
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult.NextPool
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import delegates.lazyValue
import kotlin.properties.Delegates
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TrainingBottomControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        MviView<State, Event> {

    /**
     * Reading this before it is assigned throws IllegalStateException, so it must be set before
     * handle receives a ShowErrorMessage.
     */
    var errorHandler: StandardErrorHandlers by Delegates.notNull()

    /**
     * If a non-null presenter is set while the view is detached, nothing happens here and
     * onAttachedToWindow binds it later. Setting null disposes the current subscription, and
     * swapping presenters while attached lets bindPresenter dispose the old subscription.
     */
    var presenter: TrainingBottomControlPresenter? by Delegates.observable(null) { _, _, newPresenter ->
        if (newPresenter != null && isAttachedToWindow) {
            bindPresenter()
        } else if (newPresenter == null) {
            unbindPresenter()
        }
    }

    /**
     * Starts as an already disposed Disposable, so unbinding or checking isDisposed works before
     * the first bind.
     */
    private var presenterSubscription: Disposable = Disposables.disposed()

    /**
     * Created on first access by binding to this view's existing children.
     */
    private val viewBinding by lazyValue { FinishTrainingBottomControllViewBinding.bind(this) }

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made while no presenter is
     * subscribed are dropped.
     */
    override val actions: Subject<UiEvent> = PublishSubject.create()

    /**
     * If presenter is null, the current subscription is left as it is.
     */
    private fun bindPresenter() {
        // a new subscription replaces the previous one, which is disposed first
        presenter?.bind(this)
            ?.let {
                if (!presenterSubscription.isDisposed) {
                    presenterSubscription.dispose()
                }
                presenterSubscription = it
            }
    }

    /**
     * Runs on every non-empty render, so labels and click listeners are replaced each time the
     * state changes.
     */
    private fun setupButtons(nextPool: NextPool?) {
        setupPrimaryButton(nextPool)
        setupSecondaryButton(nextPool)
    }

    private fun setupPrimaryButton(nextPool: NextPool?) {
        viewBinding.btnPrimary.run {
            if (nextPool != null) {
                val nextPoolType = nextPool.nextPoolType
                // Exhaustive over PoolType, so a new pool type needs a branch here. For example, a
                // next pool of type EXAM shows the exam label, and a click emits StartClicked
                // carrying that pool's id.
                text = when (nextPoolType) {
                    PoolType.EXAM -> context.getString(R.string.tasks_pass_exam)
                    PoolType.SELF_TEST -> context.getString(R.string.tasks_train_additionally)
                    PoolType.REHABILITATION -> context.getString(R.string.tasks_rehabilitate)
                    PoolType.OTHER -> context.getString(R.string.training_finish_start_tasks)
                }
                setOnClickListener { actions.onNext(StartClicked(nextPool.nextPoolId)) }
            } else {
                // With no next pool, the primary button becomes the only action, and it closes.
                text = context.getString(R.string.task_timeout_cancel)
                setOnClickListener { actions.onNext(CloseClicked) }
            }
        }
    }

    private fun setupSecondaryButton(nextPool: NextPool?) {
        viewBinding.btnSecondary.run {
            // Visible only when a next pool exists; otherwise the primary button already covers
            // closing.
            isVisible = nextPool != null
            setOnClickListener { actions.onNext(CloseClicked) }
        }
    }

    private fun showLoading(loading: Boolean) {
        viewBinding.progressContainer.setLoading(loading)
    }

    private fun unbindPresenter() {
        presenterSubscription.dispose()
    }

    /**
     * Binding on attach pairs with disposal on detach, so state is never rendered into a detached
     * view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindPresenter()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindPresenter()
    }

    /**
     * One-off events are handled once as they arrive and are not part of the rendered state.
     */
    override fun handle(event: Event) {
        when (event) {
            is ShowErrorMessage -> {
                errorHandler.handle(event.error)
            }
            is ShowTaskExpiredMessage -> {
                Toasts2.toastLong(context, R.string.regular_task_suggest_task_no_longer_avilable)
            }
        }
    }

    override fun render(state: State) {
        // the initial empty state has nothing to show
        if (state === State.EMPTY) return
        // A state whose nextPool is null yields a single close button and a hidden secondary
        // button.
        setupButtons(state.nextPool)
        showLoading(state.isLoading)
    }
}
