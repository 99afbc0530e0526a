/*
 * The button itself acts as the presenter. Clicks are pushed as SubmitClicked events onto a relay,
 * and visibility goes through the setVisible helper.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import io.reactivex.Observable
import relay.ActionRelay
import views.setVisible

class ControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle), ControlsPresenter {

    private val uiEventsSubject = ActionRelay.create<ControlsPresenter.UiEvent>()

    init {
        // An id set in the layout is kept. A generated one is assigned only when none was given.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every click emits the same SubmitClicked object, so events carry no data beyond their
        // type.
        setOnClickListener { uiEventsSubject.accept(ControlsPresenter.UiEvent.SubmitClicked) }
    }

    override fun setVisibility(visible: Boolean) {
        setVisible(visible)
    }

    /**
     * hide() stops callers from casting the stream back to the relay and pushing events
     * themselves.
     */
    override fun uiEvents(): Observable<ControlsPresenter.UiEvent> = uiEventsSubject.hide()
}
