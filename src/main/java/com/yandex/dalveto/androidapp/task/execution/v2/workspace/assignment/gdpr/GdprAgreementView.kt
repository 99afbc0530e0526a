/*
 * A sliding consent panel: a checkbox plus disclaimer text with a link, shown and hidden by a
 * presenter through setAgreementVisibility, setAgreementState and setAgreementHighlight. User
 * actions flow the other way, as UiEvents pushed into a subject and exposed by uiEvents(). The
 * panel starts offset below its laid-out position by its own height and GONE, and show() and
 * hide() slide it in and out. The hiding flag is shared by hide(), show() and
 * setAgreementVisibility, so a show requested while a hide is still sliding is not dropped.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import links.TextLinks
import views.setCheckedState
import views.setEnabledState
import views.setErrorState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GdprAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), GdprAgreementPresenter {

    private val cbGdprAgreement: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_gdrp_agreement) }
    private val tvGdprAgreement: TextView by lazy { findViewById<TextView>(R.id.tv_gdpr_agreement) }
    private val uiEventsSubject: PublishSubject<GdprAgreementPresenter.UiEvent> = PublishSubject.create()
    /**
     * True from the start of hide() until its end action runs; during that window visibility is
     * still VISIBLE.
     */
    private var hiding = false

    init {
        // A view inflated without an id gets a generated one, so id is never NO_ID after
        // construction.
        if (id == NO_ID) {
            id = View.generateViewId()
        }
    }

    /**
     * Returns the view's own height, which as a translationY moves the panel down by exactly its
     * height. Before layout, measuredHeight is 0, so the view is measured first: for a 1080 px
     * wide screen, width is exactly 1080 and height is unbounded.
     */
    private fun calculateHiddenTranslationY(): Float {
        // Not laid out yet: measure against the full screen width
        val actualHeight = if (measuredHeight > 0) {
            measuredHeight
        } else {
            measure(
                View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            measuredHeight
        }
        return actualHeight.toFloat()
    }

    private fun hide() {
        // Starting from 0 makes the slide begin at the shown position, even if a show() slide is
        // still partway through.
        translationY = 0f
        hiding = true
        animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(VISIBILITY_ANIMATION_DURATION)
            .translationY(calculateHiddenTranslationY())
            .withStartAction {
                // The checkbox is disabled for the whole slide, so it can't be toggled while it
                // leaves.
                cbGdprAgreement.setEnabledState(false)
            }
            .withEndAction {
                hiding = false
                // GONE is set only after the slide ends; until then the panel stays VISIBLE and
                // can be seen moving.
                ViewUtils.updateVisibility(this, View.GONE)
            }
            .start()
    }

    private fun show() {
        // Moves the panel to the hidden offset first, so it slides up into place from below.
        translationY = calculateHiddenTranslationY()
        hiding = false
        animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(VISIBILITY_ANIMATION_DURATION)
            .translationY(0f)
            .withStartAction {
                ViewUtils.updateVisibility(this, View.VISIBLE)
                cbGdprAgreement.setEnabledState(false)
            }
            .withEndAction {
                // The checkbox takes input again only once the panel has fully arrived.
                cbGdprAgreement.setEnabledState(true)
            }
            .start()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Initial state: the panel is hidden offscreen, ready for the first show() to slide it in.
        translationY = calculateHiddenTranslationY()

        ViewUtils.updateVisibility(this, View.GONE)

        // A click on the link does not navigate; it emits MoreInfoClicked for the presenter to
        // handle.
        TextLinks.setTextWithLinks(
            tvGdprAgreement,
            R.string.gdpr_photo_upload_disclaimer_content,
            arrayOf(MORE_INFO_URL)
        ) { uiEventsSubject.onNext(GdprAgreementPresenter.UiEvent.MoreInfoClicked) }
        setAgreementState(false)
        // A click clears any error highlight, then reports the checked state the CheckBox has
        // after the click.
        cbGdprAgreement.setOnClickListener {
            setAgreementHighlight(false)
            uiEventsSubject.onNext(GdprAgreementPresenter.UiEvent.AgreementStateChanged(cbGdprAgreement.isChecked))
        }
    }

    override fun setAgreementHighlight(highlighted: Boolean) {
        cbGdprAgreement.setErrorState(highlighted)
    }

    override fun setAgreementState(checked: Boolean) {
        cbGdprAgreement.setCheckedState(checked)
    }

    override fun setAgreementVisibility(visible: Boolean) {
        val targetVisibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(visible)

        // Calls matching the current visibility are ignored, except a show during hide(), where
        // visibility stays VISIBLE until the slide ends.
        if (this.visibility == targetVisibility && !hiding) return
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    /**
     * hide() gives callers a read-only Observable, so only this view can push events.
     */
    override fun uiEvents(): Observable<GdprAgreementPresenter.UiEvent> = uiEventsSubject.hide()

    companion object {
        private const val MORE_INFO_URL = "more_gdpr_info"
        private const val VISIBILITY_ANIMATION_DURATION = 300L
    }
}
