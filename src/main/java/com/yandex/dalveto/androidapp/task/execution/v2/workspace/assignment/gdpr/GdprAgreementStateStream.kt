package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import xg.a_2

/**
 * Written by the interactor both on the visibility decision and on each checkbox change.
 */
class GdprAgreementStateStream {
    private val stateSubject = a_2.e2<Boolean>()

    fun accepted() = stateSubject.v0(false)

    fun setAccepted(accepted: Boolean) {
        stateSubject.e(accepted)
    }
}
