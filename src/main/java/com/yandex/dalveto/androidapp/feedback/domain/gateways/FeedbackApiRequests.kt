/*
 * Sends one feedback form with its star count as an API request, finishing or failing through a
 * Completable.
 */
package com.yandex.dalveto.androidapp.feedback.domain.gateways

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import io.reactivex.Completable

interface FeedbackApiRequests {
    fun sendRx(feedback: Feedback, stars: Int): Completable
}
