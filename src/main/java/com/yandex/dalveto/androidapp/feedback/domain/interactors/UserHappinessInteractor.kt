/*
 * Records user lifecycle and trouble events such as crashes, complaints, sessions and version
 * changes, and answers how new or established the user is.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors

interface UserHappinessInteractor {
    fun registerCrash()
    fun registerLogout()
    fun registerComplaint()
    fun registerBadProjectRate()
    fun registerTaskDone()
    fun registerUnknownError()
    fun registerNewSession()
    fun registerSessionStart()
    fun registerSessionEnd()
    fun registerNewVersion()
    fun registerGreenBalanceSeen()

    fun isUserNewbie(): Boolean
    fun isFirstSession(): Boolean
    fun isUserEldering(): Boolean
}
