/*
 * The root layout of the task-execution screen, also acting as its TaskExecutionPresenter. It
 * gives out the app bar, workspace, controls and toolbar children, which are looked up lazily by
 * id. It shows or hides a loading view and rebuilds the toolbar menu. Clicks on the toolbar
 * navigation icon become BackClicked events on a relay, exposed through uiEvents. It also inserts
 * banner views next to the controls area, with constraints built at runtime.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.MenuCompat
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import views.setVisible
import io.reactivex.Observable
import relay.ActionRelay
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionPresenter.UiEvent

class TaskExecutionView : ConstraintLayout, TaskExecutionPresenter {

    /**
     * Lazy lookups run on first access, after inflation has added the children; accessing one
     * earlier gets null from findViewById, which fails against the non-null type.
     */
    val appbarLayout : ViewGroup by lazy { findViewById<ViewGroup>(R.id.appbar_layout) }

    val workspaceLayout : ViewGroup by lazy { findViewById<ViewGroup>(R.id.workspace_layout) }

    val controlsLayout : ViewGroup by lazy { findViewById<ViewGroup>(R.id.controls_layout) }

    val toolbar : Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    private val loadingView : LoadingView by lazy { findViewById<LoadingView>(R.id.loading_view) }

    /**
     * The relay stays private, so only this view can emit UI events.
     */
    private val uiEventsSubject = ActionRelay.create<UiEvent>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes)

    // With top = true the banner is drawn over the controls and pinned to the bottom of the parent;
    // otherwise it goes below the controls in drawing order and sits right above them.
    fun addBannerView(bannerView: View, top: Boolean = false) {
        // Example: with controlsLayout at index 2, top = false inserts the banner at 2 and pushes
        // the controls to 3, so the controls are drawn over the banner. top = true inserts the
        // banner at 3, after the controls.
        var controlsLayoutIndex = indexOfChild(controlsLayout)
        if (top) {
            controlsLayoutIndex++
        }
        addView(bannerView, controlsLayoutIndex)

        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints of every child, so applyTo keeps the other
        // children's layout while adding the banner's constraints. The banner needs a view id for
        // these constraints to refer to it.
        constraintSet.clone(this)
        // MATCH_CONSTRAINT width with start and end tied to the parent makes the banner span the
        // full width; its height wraps its content.
        constraintSet.constrainWidth(bannerView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(bannerView.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.connect(
            bannerView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            bannerView.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        if (top) {
            constraintSet.connect(
                bannerView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.connect(
                bannerView.id,
                ConstraintSet.BOTTOM,
                controlsLayout.id,
                ConstraintSet.TOP
            )
        }
        constraintSet.applyTo(this)
    }

    fun removeBannerView(bannerView: View) {
        removeView(bannerView)
    }

    override fun invalidateMenu() {
        toolbar.invalidateMenu()
    }

    override fun setProgressVisibility(visible: Boolean) {
        loadingView.setVisible(visible)
    }

    override fun uiEvents() : Observable<UiEvent> {
        // hide() returns a plain Observable, so subscribers cannot cast it back and push events
        // themselves.
        return uiEventsSubject.hide()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation setup for the toolbar runs again on every configuration change.
        ActivityUtils.setupOrientation(toolbar, newConfig, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the children exist, so the toolbar is found here, and the navigation listener
        // is set once per inflation.
        MenuCompat.setGroupDividerEnabled(toolbar.menu, true)
        toolbar.setNavigationIcon(R.drawable.navigation_arrow)
        toolbar.setNavigationOnClickListener { uiEventsSubject.accept(UiEvent.BackClicked) }
    }
}
