/*
 * A ConstraintLayout that acts as the MVI view for a regular task suggestion. It sends button
 * clicks to the presenter as actions, shows presenter events as error handling or a dialog, and
 * draws presenter states through a renderer manager that may animate between different states.
 * While a transition animation runs, incoming states wait, and only the newest one is drawn when
 * the animation ends. The presenter is bound while the view is attached and unbound on detach or
 * when it is cleared.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.RegularTaskSuggestionViewBinding
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OrientationChangeHelper
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.RendererManager
import kotlin.properties.Delegates
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class RegularTaskSuggestionView : ConstraintLayout,
    MviView<RegularTaskSuggestionPresenter.State, RegularTaskSuggestionPresenter.Event> {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made while nothing is
     * subscribed are not replayed.
     */
    override val actions: Subject<RegularTaskSuggestionPresenter.Action> = PublishSubject.create()

    /**
     * A non-null presenter set while detached is bound later in onAttachedToWindow. Setting null
     * disposes the current subscription. A new presenter set while attached replaces the old
     * subscription in bindPresenter.
     */
    var presenter: RegularTaskSuggestionPresenter? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null && isAttachedToWindow) {
            bindPresenter()
        } else if (newValue == null) {
            unbindPresenter()
        }
    }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned, so it
     * must be set before a ShowErrorMessage event reaches handle.
     */
    var errorHandler: StandardErrorHandlers by Delegates.notNull()

    /**
     * Maps each state class to the renderer that draws it. The map is built lazily on the first
     * render.
     */
    private val renderersManager by lazy {
        RendererManager.Builder<RegularTaskSuggestionPresenter.State, RegularTaskSuggestionViewBinding>()
            .addRenderer(RegularTaskSuggestionPresenter.State.Loading::class.java, RegularTaskSuggestionStateRenderer.Loading)
            .addRenderer(RegularTaskSuggestionPresenter.State.Suggestion::class.java, RegularTaskSuggestionStateRenderer.Suggestion)
            .addRenderer(RegularTaskSuggestionPresenter.State.NoMoreSuggestions::class.java, RegularTaskSuggestionStateRenderer.NoMoreSuggestions)
            .build()
    }

    private val viewBinding: RegularTaskSuggestionViewBinding by lazy {
        RegularTaskSuggestionViewBinding.bind(this)
    }

    /**
     * Starts as an already disposed instance, so the first bind or unbind needs no null check.
     */
    private var presenterSubscription: Disposable = Disposables.disposed()

    private var currentState: RegularTaskSuggestionPresenter.State? = null
    /**
     * Holds only the latest state received during a transition, because each new one overwrites
     * the last.
     */
    private var pendingState: RegularTaskSuggestionPresenter.State? = null

    private val orientationChangeHelper: OrientationChangeHelper by lazy {
        RegularTaskSuggestionOrientationChangeHelper()
    }

    /**
     * Non-null from onAnimationStart until onAnimationEnd, and render checks it to defer drawing.
     */
    private var transitionAnimation: Animator? = null

    internal fun bindPresenter() {
        // If presenter is null, the existing subscription is left untouched.
        presenter?.bind(this)?.let {
            // Both the presenter setter and onAttachedToWindow can call this, so the old
            // subscription is disposed first to avoid two live bindings.
            if (!presenterSubscription.isDisposed) presenterSubscription.dispose()
            presenterSubscription = it
        }
    }

    private fun handleError(e: Throwable) {
        errorHandler.handle(e)
    }

    private fun setupButtons() {
        viewBinding.btnAccept.setOnClickListener {
            actions.onNext(RegularTaskSuggestionPresenter.UiEvent.StartClicked)
        }
        // Reject and the close icon both send CloseClicked.
        viewBinding.btnReject.setOnClickListener {
            actions.onNext(RegularTaskSuggestionPresenter.UiEvent.CloseClicked)
        }
        viewBinding.btnCloseSuggestion.setOnClickListener {
            actions.onNext(RegularTaskSuggestionPresenter.UiEvent.CloseClicked)
        }
    }

    /**
     * The dialog is non-cancelable, so the continuation action is sent only through the positive
     * button.
     */
    private fun showTaskExpiredDialog(action: RegularTaskSuggestionPresenter.Action) {
        DalvetoDialog.Builder()
            .setTitle(R.string.regular_task_suggest_task_no_longer_avilable)
            .setContent(R.string.regular_task_suggest_expired_message)
            .setPositiveButton(R.string.regular_task_suggest_task_no_longer_avilable_button) { _, _ ->
                actions.onNext(action)
            }
            .setCancelable(false)
            .build(context)
            .show()
    }

    internal fun unbindPresenter() {
        presenterSubscription.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindPresenter()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // end() jumps the animation to its final values and calls onAnimationEnd, which clears
        // transitionAnimation and draws any pending state before the orientation layout is
        // applied.
        transitionAnimation?.end()

        orientationChangeHelper.onConfigurationChanged(this, newConfig)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindPresenter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Applies the layout for the current orientation at inflation, since
        // onConfigurationChanged only fires on later changes.
        val config = resources.configuration

        orientationChangeHelper.onConfigurationChanged(this, config)

        setupButtons()
    }

    override fun handle(event: RegularTaskSuggestionPresenter.Event) {
        when (event) {
            is RegularTaskSuggestionPresenter.Event.ShowErrorMessage -> handleError(event.error)
            is RegularTaskSuggestionPresenter.Event.ShowTaskExpiredMessage -> showTaskExpiredDialog(event.continuation)
        }
    }

    /**
     * Example: a transition from Loading to Suggestion starts, then states B and C arrive. B is
     * stored, C overwrites it, and when the animation ends only C is rendered against the
     * Suggestion state as oldState.
     */
    override fun render(state: RegularTaskSuggestionPresenter.State) {
        if (transitionAnimation != null) {
            pendingState = state
            return
        }

        val oldState = currentState
        currentState = state

        // States that sameAs treats as equal are redrawn in place with no transition.
        if (state.sameAs(oldState)) {
            renderersManager.render(state, viewBinding)
            return
        }

        val animation = renderersManager.beginTransition(oldState, state, viewBinding)
        if (animation != null) {
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before the recursive render so that the pending state is drawn
                    // instead of being queued again.
                    transitionAnimation = null
                    pendingState?.let {
                        pendingState = null
                        render(it)
                    }
                }

                // Android calls onAnimationEnd after a cancel, so the cleanup there also covers
                // cancellation.
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    transitionAnimation = animation
                }
            })
            animation.start()
        }
    }
}
