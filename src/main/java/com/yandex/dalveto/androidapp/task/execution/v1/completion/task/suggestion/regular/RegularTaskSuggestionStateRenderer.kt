/*
 * Renders the three suggestion presenter states (no more suggestions, loading, suggestion) onto
 * one shared view binding, with one renderer object per state type. Each object's
 * onBeginTransition looks at the previous state and returns an Animator for that move, or null
 * when that pair of states is not animated. Animators here are only built and returned, not
 * started. They switch group visibility, fade alpha, slide views down by the background's height,
 * or resize the loading container. New content is written through onRender from inside animator
 * listeners, usually while the old UI is faded out. The protected helpers at the bottom share one
 * pattern: set the starting value in onAnimationStart, interpolate on each frame, and pin the
 * final value in onAnimationEnd.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.databinding.RegularTaskSuggestionViewBinding
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.Renderer
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionPresenter.State

/**
 * Base for the per-state renderers: TypedState is the one State subclass a renderer handles, while
 * transitions still receive the previous state as the general State type.
 */
internal sealed class RegularTaskSuggestionStateRenderer<TypedState : RegularTaskSuggestionPresenter.State> :
    Renderer<TypedState, State, RegularTaskSuggestionViewBinding>() {

    /**
     * Final screen shown when no more tasks can be suggested; it hides the status, loading and
     * suggestion background and leaves only grNoMoreSuggestions.
     */
    object NoMoreSuggestions : RegularTaskSuggestionStateRenderer<State.NoMoreSuggestions>() {

        override val stateType = State.NoMoreSuggestions::class.java

        override fun onBeginTransition(
            oldState: State?,
            newState: State.NoMoreSuggestions,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator? {

            // The when covers null, every State subclass and the same-state case, so each possible
            // previous state maps to exactly one branch.
            return when (oldState) {
                null -> {
                    beginTransitionFromInitialState(viewBinding)
                }

                is State.Suggestion -> {
                    beginTransitionFromSuggestionState(viewBinding)
                }

                is State.Loading -> {
                    beginTransitionFromLoadingState(viewBinding)
                }

                is State.NoMoreSuggestions -> {
                    null // Transition to the same state. No need to animate this.
                }
            }
        }

        /**
         * A bare 0 to 1 animator with no update listener used only as a timing carrier: nothing is
         * interpolated, and the visibility switch happens all at once when it ends.
         */
        private fun beginTransitionFromInitialState(viewBinding: RegularTaskSuggestionViewBinding): Animator {
            return ValueAnimator.ofInt(0, 1).apply {
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.grNoMoreSuggestions.isVisible = true
                        viewBinding.grStatus.isVisible = false
                        viewBinding.grLoading.isVisible = false
                        viewBinding.bgSuggestion.isVisible = false
                    }
                })
            }
        }

        /**
         * Slides the background, status and suggestion group down by the background's own height
         * while grNoMoreSuggestions fades in over them; the slid views are hidden only at the end,
         * so they stay visible while moving.
         */
        private fun beginTransitionFromSuggestionState(viewBinding: RegularTaskSuggestionViewBinding): Animator {
            return createSlideBottomAnimator(
                viewBinding.bgSuggestion,
                viewBinding.bgSuggestion,
                viewBinding.grStatus,
                viewBinding.grSuggestion
            ).apply {
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.grStatus.isVisible = false
                        viewBinding.grSuggestion.isVisible = false
                        viewBinding.bgSuggestion.isVisible = false
                    }
                })
            }.let { slideBottom ->

                val fadeIn = createFadeInAnimator(viewBinding.grNoMoreSuggestions)

                // An interpolator set on the AnimatorSet is applied to both child animators, so
                // the slide and the fade accelerate together.
                val interpolator = AccelerateInterpolator()
                AnimatorSet().apply {
                    this.interpolator = interpolator
                    playTogether(slideBottom, fadeIn)
                }
            }
        }

        /**
         * Same slide-and-fade as the suggestion case, except the loading group slides away instead
         * of the suggestion group.
         */
        private fun beginTransitionFromLoadingState(viewBinding: RegularTaskSuggestionViewBinding): Animator {
            return createSlideBottomAnimator(
                viewBinding.bgSuggestion,
                viewBinding.bgSuggestion,
                viewBinding.grStatus,
                viewBinding.grLoading
            ).apply {
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.grStatus.isVisible = false
                        viewBinding.grLoading.isVisible = false
                        viewBinding.bgSuggestion.isVisible = false
                    }
                })
            }.let { slideBottom ->

                val fadeIn = createFadeInAnimator(viewBinding.grNoMoreSuggestions)

                val interpolator = AccelerateInterpolator()
                AnimatorSet().apply {
                    this.interpolator = interpolator
                    playTogether(slideBottom, fadeIn)
                }
            }
        }
    }

    /**
     * Shown while a suggestion is being fetched; only a change from an existing suggestion is
     * animated.
     */
    object Loading : RegularTaskSuggestionStateRenderer<State.Loading>() {

        override val stateType = State.Loading::class.java

        override fun onBeginTransition(
            oldState: State?,
            newState: State.Loading,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator? {
            // A null previous state also returns null, so the first Loading render appears without
            // any transition animator.
            return when (oldState) {

                is State.NoMoreSuggestions,
                is State.Loading -> {
                    // No need to animate these transitions.
                    null
                }

                is State.Suggestion -> {
                    beginTransitionFromSuggestionState(newState, viewBinding)
                }

                null -> {
                    null
                }
            }
        }

        /**
         * The flag selects between two status strings; for example, isLoadingNextSuggestion = true
         * picks the expired-message string.
         */
        override fun onRender(state: State.Loading, viewBinding: RegularTaskSuggestionViewBinding) {
            super.onRender(state, viewBinding)
            
            val statusResId = if (state.isLoadingNextSuggestion)
                R.string.regular_task_suggest_expired_message else R.string.regular_task_suggest_search_new_task
            val statusText = viewBinding.root.resources.getString(statusResId)
            
            ViewUtils.updateText(viewBinding.tvStatus, statusText)
        }

        /**
         * Runs in sequence: fade out the status and suggestion group, then swap in the loading
         * text and size the loading container, then fade the status and loading group back in. The
         * text changes at the end of the fade out, while tvStatus has alpha 0, so the old text is
         * never seen switching. grSuggestion is hidden only when the fade in starts.
         */
        private fun beginTransitionFromSuggestionState(
            state: State.Loading,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator {
            return createFadeOutAnimator(viewBinding.tvStatus, viewBinding.grSuggestion).apply {
                addListener(object : AnimatorListenerAdapter() {
                    
                    override fun onAnimationEnd(animation: Animator) {
                        onRender(state, viewBinding)
                        // Heights are read here, after the fade out, so they still reflect the
                        // suggestion layout that is about to be replaced.
                        viewBinding.vgLoading.minimumHeight = calculateLoadingViewGroupMinimumHeight(viewBinding)
                    }
                })
            }.let { fadeOutOldUi ->

                val fadeInNewUi = createFadeInAnimator(viewBinding.tvStatus, viewBinding.grLoading).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        
                        override fun onAnimationStart(animation: Animator) {
                            viewBinding.grSuggestion.isVisible = false
                        }
                    })
                }

                AnimatorSet().apply {
                    interpolator = LinearInterpolator()
                    playSequentially(fadeOutOldUi, fadeInNewUi)
                }
            }
        }

        /**
         * Makes the loading container as tall as the card minus the status text and its two
         * spacers, so the card keeps its size during loading. Example: background 600, status 40,
         * top space 16, loading space 24 gives 600 - 80 = 520.
         */
        private fun calculateLoadingViewGroupMinimumHeight(viewBinding: RegularTaskSuggestionViewBinding): Int {
            val bgHeight = viewBinding.bgSuggestion.height
            val statusHeight = viewBinding.tvStatus.height
            val statusTopSpaceHeight = viewBinding.spaceStatusTop.height
            val loadingBottomSpaceHeight = viewBinding.spaceStatusLoading.height
            return bgHeight - (statusHeight + statusTopSpaceHeight + loadingBottomSpaceHeight)
        }
    }

    /**
     * Shows a concrete task suggestion; it can appear directly on first render or after loading.
     */
    object Suggestion : RegularTaskSuggestionStateRenderer<State.Suggestion>() {

        override val stateType = State.Suggestion::class.java

        override fun onBeginTransition(
            oldState: State?,
            newState: State.Suggestion,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator? {
            // Suggestion-to-suggestion and no-more-to-suggestion changes return null, so they get
            // no animator.
            return when (oldState) {
                null -> {
                    beginTransitionFromInitialState(newState, viewBinding)
                }

                is State.Loading -> {
                    beginTransitionFromLoadingState(newState, viewBinding)
                }

                is State.Suggestion,
                is State.NoMoreSuggestions -> {
                    null
                }
            }
        }

        /**
         * Status text, task card and accept-button progress are refreshed together from the same
         * state.
         */
        override fun onRender(state: State.Suggestion, viewBinding: RegularTaskSuggestionViewBinding) {
            super.onRender(state, viewBinding)

            renderStatus(state, viewBinding)
            renderTaskItem(state, viewBinding)
            renderAcceptanceProgress(state, viewBinding)
        }

        /**
         * Content is bound when the carrier animator starts, and the suggestion and loading groups
         * swap visibility only when it ends.
         */
        private fun beginTransitionFromInitialState(
            state: State.Suggestion,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator {
            return ValueAnimator.ofInt(0, 1).apply {
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        onRender(state, viewBinding)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.grSuggestion.isVisible = true
                        viewBinding.grLoading.isVisible = false
                    }
                })
            }
        }

        /**
         * Three steps run in sequence. First the status and loading group fade out, and the new
         * content is rendered at the end of that fade. Then the loading container's minimum height
         * animates to the height the suggestion content will need. Finally the status and
         * suggestion group fade in, with grLoading hidden as that last step starts. The
         * AccelerateInterpolator on the set is applied to all three steps.
         */
        private fun beginTransitionFromLoadingState(
            state: State.Suggestion,
            viewBinding: RegularTaskSuggestionViewBinding
        ): Animator {
            return createFadeOutAnimator(viewBinding.tvStatus, viewBinding.grLoading).apply {
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        onRender(state, viewBinding)
                    }
                })
            }.let { fadeOutOldUi ->

                val resizeLoading = createResizeLoadingAnimator(viewBinding)

                val fadeInNewUi = createFadeInAnimator(viewBinding.tvStatus, viewBinding.grSuggestion).apply {
                    addListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationStart(animation: Animator) {
                            viewBinding.grLoading.isVisible = false
                        }
                    })
                }

                AnimatorSet().apply {
                    interpolator = AccelerateInterpolator()
                    playSequentially(
                        fadeOutOldUi,
                        resizeLoading,
                        fadeInNewUi
                    )
                }
            }
        }

        /**
         * The start and target heights are captured as vars and recomputed in onAnimationStart.
         * This animator is created before the fade out has rendered the new content, so measuring
         * at creation time would size the container for the old content. Per frame, height =
         * current + (target - current) * fraction, truncated by toInt. Example: current 520,
         * target 380, fraction 0.5 gives 520 - 70 = 450.
         */
        private fun createResizeLoadingAnimator(viewBinding: RegularTaskSuggestionViewBinding): Animator {
            var currentMinHeight = viewBinding.vgLoading.minimumHeight
            var targetMinHeight = currentMinHeight

            return ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L

                addUpdateListener {
                    val heightDelta = (targetMinHeight - currentMinHeight) * it.animatedFraction
                    viewBinding.vgLoading.minimumHeight = currentMinHeight + heightDelta.toInt()
                }

                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        // The target excludes the loading spacer because vgLoading's minimum
                        // height sits alongside that spacer, the same split used when the loading
                        // height was calculated.
                        targetMinHeight = measureSuggestedGroupHeight(viewBinding) - viewBinding.spaceStatusLoading.height
                        currentMinHeight = viewBinding.vgLoading.minimumHeight

                        // When no resize is needed, the animator is ended from its own start
                        // callback instead of running 200 ms with no visible change.
                        if (targetMinHeight == currentMinHeight) {
                            animation.end()
                        }
                    }
                })

                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        // A separate end listener pins the exact target, since truncated per-frame
                        // values can stop short of it.
                        viewBinding.vgLoading.minimumHeight = targetMinHeight
                    }
                })
            }
        }

        /**
         * Forwards the presenter's flag to the accept control's loading indicator.
         */
        private fun renderAcceptanceProgress(
            suggestion: State.Suggestion,
            binding: RegularTaskSuggestionViewBinding
        ) {
            val isProgressVisible = suggestion.isAcceptanceProgressVisible
            binding.vgAccept.setLoading(isProgressVisible)
        }

        /**
         * Measures the views that make up the suggestion group one after another: the reject
         * button, accept group, task item and status spacer. Each gets the root's content width
         * and only the height left after the views before it. The result is the sum of their
         * measured heights plus vertical margins. Example: root height 1000 with 20 padding top
         * and bottom gives 960; if the reject button takes 64, the accept group is measured
         * against 896.
         */
        private fun measureSuggestedGroupHeight(viewBinding: RegularTaskSuggestionViewBinding): Int {
            val rootContentWidth = viewBinding.root.width -
                    viewBinding.root.paddingStart - viewBinding.root.paddingEnd

            val rootContentHeight = viewBinding.root.height -
                    viewBinding.root.paddingTop - viewBinding.root.paddingBottom

            var resultHeight = 0
            resultHeight += measureViewHeightWithMargins(
                viewBinding.btnReject,
                rootContentWidth,
                rootContentHeight
            )

            resultHeight += measureViewHeightWithMargins(
                viewBinding.vgAccept,
                rootContentWidth,
                rootContentHeight - resultHeight
            )

            resultHeight += measureViewHeightWithMargins(
                viewBinding.vTaskItem,
                rootContentWidth,
                rootContentHeight - resultHeight
            )

            resultHeight += measureViewHeightWithMargins(
                viewBinding.spaceStatusTask,
                rootContentWidth,
                rootContentHeight - resultHeight
            )

            return resultHeight
        }

        /**
         * Returns the vertical margins plus the measured height of one view. Width is EXACTLY the
         * layout width when that is positive and fits inside the parent minus horizontal margins.
         * Otherwise, including MATCH_PARENT, WRAP_CONTENT and 0, the view gets the full remaining
         * width. Height is EXACTLY a positive layout height that fits, otherwise AT_MOST the
         * remaining space. Example: parent 896, margins 8 + 8, WRAP_CONTENT height measuring 120
         * gives AT_MOST 880 and a result of 16 + 120 = 136.
         */
        private fun measureViewHeightWithMargins(
            view: View,
            parentWidth: Int,
            parentHeight: Int
        ): Int {
            val lp = view.layoutParams
            var result = 0

            val horizontalMargins = view.marginStart + view.marginEnd
            // Margins are capped at the parent size so the space left for the view itself does not
            // go below zero.
            val horizontalSpacing = horizontalMargins.coerceAtMost(parentWidth)

            val suggestedAlmostMatchParentWidth = parentWidth - horizontalSpacing
            val lpAlmostMatchParentWidth = lp.width in 1..suggestedAlmostMatchParentWidth

            val desiredWidthMeasureSpec = if (lpAlmostMatchParentWidth) {
                View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(suggestedAlmostMatchParentWidth, View.MeasureSpec.EXACTLY)
            }

            val verticalMargins = view.marginTop + view.marginBottom
            val verticalSpacing = verticalMargins.coerceAtMost(parentHeight)
            result += verticalSpacing

            val suggestedAlmostMatchParentHeight = parentHeight - verticalSpacing
            val lpAlmostMatchParentHeight = lp.height in 1..suggestedAlmostMatchParentHeight

            val desiredHeightMeasureSpec = if (lpAlmostMatchParentHeight) {
                View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(suggestedAlmostMatchParentHeight, View.MeasureSpec.AT_MOST)
            }

            view.measure(desiredWidthMeasureSpec, desiredHeightMeasureSpec)
            result += view.measuredHeight

            return result
        }

        /**
         * The status text comes from the string resource attached to the suggestion's reason.
         */
        private fun renderStatus(
            suggestion: State.Suggestion,
            binding: RegularTaskSuggestionViewBinding
        ) {
            val reason = suggestion.taskSuggestion.reason
            val statusText = binding.root.resources.getString(reason.textRes)
            ViewUtils.updateText(binding.tvStatus, statusText)
        }

        /**
         * Passes the task view model's data to the task card in one bind call, then binds the
         * instruction from the same group data.
         */
        private fun renderTaskItem(
            suggestion: State.Suggestion,
            binding: RegularTaskSuggestionViewBinding
        ) {
            val taskViewModel = suggestion.taskViewModel
            binding.vTaskItem.bind(
                taskViewModel.groupData,
                taskViewModel.getTaskSuiteData(),
                taskViewModel.getDynamicPricingData(),
                taskViewModel.isProjectLabelsEnabled,
                taskViewModel.isProjectTagsEnabled(),
                taskViewModel.getProjectTagsOrder(),
                taskViewModel.getTaskInfoHintController(),
                taskViewModel.getShowBonus()
            )
            binding.vTaskItem.bindInstruction(taskViewModel.groupData)
        }
    }

    /**
     * Fades views from transparent to opaque over 400 ms. At start each view is set to alpha 0
     * before being made visible, so a view that was hidden does not flash at full opacity. At the
     * end alpha is pinned to 1. Every view passed in shares the same alpha on each frame.
     */
    protected fun createFadeInAnimator(vararg views: View): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L

            val updateListener = ValueAnimator.AnimatorUpdateListener {
                val alpha = it.animatedValue as Float
                views.forEach { view ->
                    view.alpha = alpha
                }
            }
            addUpdateListener(updateListener)

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    views.forEach {
                        it.alpha = 0f
                        it.isVisible = true
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    views.forEach {
                        it.alpha = 1f
                    }
                }
            })
        }
    }

    /**
     * Fades views from opaque to transparent over 400 ms but never changes their visibility. Views
     * stay visible at alpha 0 until a caller's listener hides them, as the loading and suggestion
     * transitions do when their fade in starts.
     */
    protected fun createFadeOutAnimator(vararg views: View): Animator {
        return ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 400L

            val updateListener = ValueAnimator.AnimatorUpdateListener {
                val alpha = it.animatedValue as Float
                views.forEach { view ->
                    view.alpha = alpha
                }
            }
            addUpdateListener(updateListener)

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    views.forEach {
                        it.alpha = 1f
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    views.forEach {
                        it.alpha = 0f
                    }
                }
            })
        }
    }

    /**
     * Moves views down by the anchor's height times the animated fraction. The height is read on
     * every frame, so the distance follows the anchor's current size. Example: anchor 600 at
     * fraction 0.25 gives translationY 150. At the end the views are left offset by the full
     * anchor height; nothing here moves them back to 0 until this animator starts again.
     */
    protected fun createSlideBottomAnimator(anchorView: View, vararg views: View): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L

            val updateListener = ValueAnimator.AnimatorUpdateListener {
                val currentValue = it.animatedFraction
                val translationY = anchorView.height * currentValue
                views.forEach { view ->
                    view.translationY = translationY
                }
            }
            addUpdateListener(updateListener)

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    views.forEach {
                        it.translationY = 0f
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    views.forEach {
                        it.translationY = anchorView.height.toFloat()
                    }
                }
            })
        }
    }

}
