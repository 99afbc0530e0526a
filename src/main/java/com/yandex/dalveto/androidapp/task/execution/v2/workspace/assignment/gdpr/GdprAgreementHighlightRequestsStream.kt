package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import io.reactivex.Observable
import relay.ActionRelay

/** Notifies that GDPR agreement block needs to be highlighted. */
class GdprAgreementHighlightRequestsStream {

    /**
     * Private, so only highlight() can emit; callers just subscribe through requests().
     */
    private val requestsSubject: ActionRelay<Unit> = ActionRelay.create()

    fun highlight() = requestsSubject.accept(Unit)

    fun requests(): Observable<Unit> = requestsSubject.hide()
}
