/*
 * Reacts to the session start and end callbacks from SessionWatcher by passing the current user to
 * UserLifecycleTracker and telling the happiness interactor. When a session ends it also tells the
 * deeplink holder. When a session starts it first enqueues the notification state tracking work.
 */
package com.yandex.dalveto.androidapp

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker
import com.yandex.dalveto.androidapp.resources.user.UserManager

class ApplicationStateWatcher(
        private val userHappinessInteractor: UserHappinessInteractor,
        private val userManager: UserManager,
        private val deeplinkHolder: AssignmentDeeplinkHolder,
) : SessionWatcher() {

    /**
     * This is derived from the counter kept by SessionWatcher; a count of zero or less means
     * closed.
     */
    val isApplicationOpen: Boolean
        get() = activityCounter > 0

    override fun sessionEnded() {
        UserLifecycleTracker.sessionEnded(userManager.getUser())
        userHappinessInteractor.registerSessionEnd()
        deeplinkHolder.onSessionEnded()
    }

    override fun sessionStarted() {
        NotificationsStateTrackingWork.enqueue()
        UserLifecycleTracker.sessionStarted(userManager.getUser())
        userHappinessInteractor.registerSessionStart()
    }
}
