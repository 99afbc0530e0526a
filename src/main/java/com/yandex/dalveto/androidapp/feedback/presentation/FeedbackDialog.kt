/*
 * Shows a feedback dialog where the user first picks a rating and then, depending on the
 * presenter's verdict, sees either a positive panel or a negative panel with selectable tiles and
 * a text field. The presenter decides which layout to show and calls back through the FeedbackView
 * methods implemented here. Layout changes are animated by applying one of two ConstraintSets to
 * the content container inside a delayed transition. The view binding exists only from
 * createDialog until onDestroyView, and every view accessor goes through it.
 */
package com.yandex.dalveto.androidapp.feedback.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.RatingBar
import com.yandex.dalveto.androidapp.common.SwitchableButton
import com.yandex.dalveto.androidapp.databinding.FeedbackDialogBinding
import com.yandex.dalveto.androidapp.dialogs.utils.DialogUtils
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackUnhappyOptions
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Transition
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

class FeedbackDialog : BaseWorkerDialogFragment(), FeedbackView {

    private var _binding: FeedbackDialogBinding? = null
    /**
     * Throws IllegalStateException if used before createDialog runs or after onDestroyView clears
     * the binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Set by show or attachDismissListenerIfShown and run from onDismiss, so it also fires when
     * finish or openIntent dismiss the dialog.
     */
    private var onDismissedByUserListener: Runnable? = null

    private val contentView: ConstraintLayout get() = binding.contentContainer
    private val ratingBar: RatingBar get() = binding.ratingBar
    private val rootView: ConstraintLayout get() = binding.root
    private val title: TextView get() = binding.title
    private val hint: TextView get() = binding.hint
    private val alternativeTitle: TextView get() = binding.alternativeTitle
    private val alternativeHint: TextView get() = binding.alternativeHint

    private val loading: LoadingView get() = binding.loading

    private val onNegativeRatingContainer: ConstraintLayout get() = binding.negativeLayout
    private val onPositiveRatingContainer: ConstraintLayout get() = binding.positiveLayout

    private lateinit var presenter: FeedbackPresenter

    /**
     * Snapshots the container's constraints the first time it is read, so that read must happen
     * while the start layout is still in place; the first read of resolvedConstraintSet also
     * triggers it.
     */
    private val originConstraintSet: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(contentView)
        }
    }

    /**
     * The resolved layout shrinks the rating bar to half size, hides the title and hint and shows
     * the alternative title; alternativeHint is left to settleResolvedLayout.
     */
    private val resolvedConstraintSet: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(originConstraintSet)
            it.setScaleX(ratingBar.id, 0.5f)
            it.setScaleY(ratingBar.id, 0.5f)
            it.setVisibility(hint.id, ConstraintSet.GONE)
            it.setVisibility(title.id, ConstraintSet.GONE)
            it.setVisibility(alternativeTitle.id, ConstraintSet.VISIBLE)
        }
    }

    /**
     * Runs the title and hint fades and the rating bar's scale change together; the
     * ChangeTransform lasts 300 ms with the direction's start interpolator, for example decelerate
     * for START_TO_RESOLVED.
     */
    private fun buildTransitionSet(feedbackDialogRateTransitionParams: FeedbackDialogRateTransitionParams): TransitionSet {
        val transitionSet = TransitionSet()
        transitionSet.addTransition(buildTitleHintTransitionSet(feedbackDialogRateTransitionParams))
                .addTransition(ChangeTransform().addTarget(ratingBar.id).setDuration(ANIM_DURATION).setInterpolator(feedbackDialogRateTransitionParams.startLayoutInterpolator))
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
        return transitionSet
    }

    /**
     * Fades out the outgoing texts and then fades in the incoming ones; with ANIM_DURATION 300
     * each fade takes 150 ms, so the pair ends when the rating bar animation does.
     */
    private fun buildTitleHintTransitionSet(feedbackDialogRateTransitionParams: FeedbackDialogRateTransitionParams): Transition {
        val transitionSet = TransitionSet()

        val startTransitionSet = Fade(feedbackDialogRateTransitionParams.startLayoutFade)
                .addTarget(title).addTarget(hint)

        val resolvedTransitionSet = Fade(feedbackDialogRateTransitionParams.resolvedLayoutFade)
                .addTarget(alternativeTitle).addTarget(alternativeHint)

        // The order of addition sets which fade plays first, because the set below runs
        // sequentially.
        when (feedbackDialogRateTransitionParams) {
            FeedbackDialogRateTransitionParams.START_TO_RESOLVED -> transitionSet.addTransition(startTransitionSet).addTransition(resolvedTransitionSet)
            FeedbackDialogRateTransitionParams.RESOLVED_TO_START -> transitionSet.addTransition(resolvedTransitionSet).addTransition(startTransitionSet)
        }

        transitionSet
                .setDuration(ANIM_DURATION / 2)
                .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                .setInterpolator(DecelerateInterpolator())
        return transitionSet
    }

    /**
     * Adds a 300 ms accelerating fade-in of the chosen feedback container to the forward
     * transition.
     */
    private fun buildResolvedTransitionSet(feedbackItemsContainer: ConstraintLayout): TransitionSet {
        val transitionSet = buildTransitionSet(FeedbackDialogRateTransitionParams.START_TO_RESOLVED)
                .addTransition(Fade(Fade.IN)
                        .setDuration(ANIM_DURATION)
                        .addTarget(feedbackItemsContainer)
                        .setInterpolator(AccelerateInterpolator()))
        return transitionSet
    }

    private fun resolveFeedackLayout(onPositiveRating: Boolean): ConstraintLayout {
        return if (onPositiveRating) onPositiveRatingContainer else onNegativeRatingContainer
    }

    /**
     * Hides the keyboard, animates back to the snapshotted start constraints (full-size rating
     * bar, title and hint) and makes the rating bar accept input again.
     */
    override fun settleStartLayout() {
        KeyboardUtils.hideKeyboardSafe(context, rootView.focusedChild)
        val startTransitionSet = buildTransitionSet(FeedbackDialogRateTransitionParams.RESOLVED_TO_START)
        TransitionManager.beginDelayedTransition(contentView, startTransitionSet)
        originConstraintSet.applyTo(contentView)
        ratingBar.setIsIndicator(false)
    }

    /**
     * Enables the container's controls, locks the rating bar into indicator mode (taps then go to
     * onIndicatorClicked) and pins the scale pivot to the top centre so the bar shrinks toward the
     * title area.
     */
    private fun settleResolvedLayout(feedbackLayout: ConstraintLayout, scaleAnim: Boolean) {
        setEnabledStateToChildren(feedbackLayout, true)
        ratingBar.setIsIndicator(true)
        ratingBar.pivotX = ratingBar.measuredWidth / 2f
        ratingBar.pivotY = 0f
        val transitionSet = buildResolvedTransitionSet(feedbackLayout)
        // The transition has to begin before the constraint and visibility changes so that they
        // are animated rather than applied at once.
        TransitionManager.beginDelayedTransition(contentView, transitionSet)
        resolvedConstraintSet.applyTo(contentView)
        feedbackLayout.visibility = View.VISIBLE
        // Only the positive path shows the alternative hint; the negative path leaves it as it
        // was.
        if (scaleAnim) {
            alternativeHint.visibility = View.VISIBLE
        }
    }

    /**
     * Depth-first and recursive: nested groups are handled before their own flag is set, and the
     * container passed in keeps its own enabled state.
     */
    private fun setEnabledStateToChildren(container: ViewGroup, enable: Boolean) {
        val childCount = container.childCount
        var i = 0
        while (i < childCount) {
            val view = container.getChildAt(i)
            if (view is ViewGroup) {
                setEnabledStateToChildren(view, enable)
            }
            view.isEnabled = enable
            i++
        }
    }

    private fun setupDialogToHandleKeyboard(dialog: Dialog) {
        // The window can be null before the dialog is attached, in which case nothing is changed.
        val window: Window = dialog.window ?: return
        // Resizes the dialog when the soft keyboard opens instead of letting it cover the feedback
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun createStandardErrorView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    override fun finish() {
        dismiss()
    }

    /**
     * Always reads from the negative layout, whichever panel is visible.
     */
    override fun getSwitchableButtonsNameStatePairList(): List<SwitchableButton.NameStatePair> {
        return binding.negativeLayout.getSwitchableButtonsNameStatePairList()
    }

    override fun getUserFeedback(): String {
        return binding.negativeLayout.getUserFeedback()
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    /**
     * Back press or an outside touch reports a cancel to the presenter; onDismiss still runs
     * afterwards.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.onDialogCancelled()
    }

    /**
     * Inflates with no parent and creates the binding here, so any view accessor used before this
     * call would throw.
     */
    private fun createDialog(): Dialog {
        val dialogView: View = View.inflate(activity, R.layout.feedback_dialog, null)
        _binding = FeedbackDialogBinding.bind(dialogView)

        // Negative controls start disabled so they cannot be used while hidden;
        // settleResolvedLayout enables them.
        setEnabledStateToChildren(onNegativeRatingContainer, false)
        initSwitchableButtons(binding.negativeLayout)

        setEnabledStateToChildren(onNegativeRatingContainer, false)
        return AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .create()
                .also {
                    DialogUtils.setTransparentBackground(it)
                    setupDialogToHandleKeyboard(it)
                }
    }

    /**
     * The presenter is assigned inside the setupDependencies callback, and onCancel and
     * onDestroyView depend on that having happened; the source is null when no arguments were set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        setupDependencies { appComponent ->
            presenter = appComponent.feedbackComponentBuilder().build().presenter
            presenter.onViewAttached(this, arguments?.getString(KEY_SOURCE))

            initPresenterListeners()
        }
        return dialog
    }

    /**
     * Forwards rating changes and button taps to the presenter, which answers through the settle
     * and open methods.
     */
    private fun initPresenterListeners() {
        ratingBar.addOnRatingChangedListener { rating, _ -> presenter.onRatingChanged(rating) }
        ratingBar.setOnIndicatorClickListener { presenter.onIndicatorClicked() }
        binding.sendToPlay.setOnClickListener { presenter.onSendToPlayClicked() }
        binding.send.setOnClickListener{ presenter.onSendClicked() }
    }

    /**
     * Notifies the presenter before the binding is cleared; after this point any view accessor
     * throws.
     */
    override fun onDestroyView() {
        presenter.onViewDestroyed()
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissedByUserListener?.run()
    }

    /**
     * Starts the intent only when some activity can handle it, which avoids
     * ActivityNotFoundException; the dialog is dismissed either way.
     */
    override fun openIntent(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
        dismiss()
    }

    override fun setAlternativeHintText(text: String) {
        binding.alternativeHint.text = text
    }

    override fun setSendToPlayButtonText(text: String) {
        binding.sendToPlay.text = text
    }

    override fun settleNegativeRatingLayout() {
        // The title text is set before the transition starts so the new text is what fades in.
        alternativeTitle.text = getString(R.string.feedback_negative_title)
        settleResolvedLayout(resolveFeedackLayout(false), false)
    }

    override fun settlePositiveRatingLayout() {
        alternativeTitle.text = getString(R.string.feedback_positive_title)
        settleResolvedLayout(resolveFeedackLayout(true), true)
    }

    override fun showCongrats() {
        Toasts.show(requireContext(), R.string.feedback_gratitude, Toast.LENGTH_LONG)
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    /**
     * Fills the negative panel's tiles from the fixed option list.
     */
    private fun initSwitchableButtons(feedbackItemsContainer: FeedbackTilesView) {
        feedbackItemsContainer.updateTiles(FeedbackUnhappyOptions.options)
    }

    companion object {
        const val TAG = "feedback_dialog"

        private const val ANIM_DURATION = 300L
        private const val KEY_SOURCE = "source"

        /**
         * Reuses a fragment already registered under TAG without showing it again, so a new source
         * is ignored in that case. The listener is replaced on both paths, and the Java overload
         * without a listener sets it to null.
         */
        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, source: FeedbackSource, onDismissedByUserListener: Runnable? = null): FeedbackDialog {
            val cachedDialog = fragmentManager.findFragmentByTag(TAG)
            val dialog: FeedbackDialog = if (cachedDialog != null) {
                cachedDialog as FeedbackDialog
            } else {
                FeedbackDialog().also {
                    it.initSource(source)
                    it.show(fragmentManager, TAG)
                }
            }
            dialog.onDismissedByUserListener = onDismissedByUserListener
            return dialog
        }

        /**
         * Does nothing unless a FeedbackDialog is registered under TAG; otherwise replaces its
         * listener.
         */
        @JvmStatic
        fun attachDismissListenerIfShown(fragmentManager: FragmentManager, onDismissedByUserListener: Runnable) {
            val feedbackDialog = fragmentManager.findFragmentByTag(TAG)
            if (feedbackDialog is FeedbackDialog) {
                feedbackDialog.onDismissedByUserListener = onDismissedByUserListener
            }
        }
    }

    /**
     * Replaces any existing arguments with a bundle holding only the source's tracking value,
     * which onCreateDialog reads back.
     */
    private fun initSource(source: FeedbackSource) {
        val bundle = Bundle()
        bundle.putString(KEY_SOURCE, source.trackingValue)
        arguments = bundle
    }

}
