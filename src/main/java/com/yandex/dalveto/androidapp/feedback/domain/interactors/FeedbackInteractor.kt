/*
 * Drives the rating dialog. It decides whether to show the dialog, records stars, store visits,
 * dialog openings and the rated version, and sends written feedback, each as a deferred Rx result.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import io.reactivex.Completable
import io.reactivex.Single

interface FeedbackInteractor {
    fun shouldShowFeedbackDialog(): Single<Boolean>
    fun updateRatedVersion(): Completable
    fun saveChosenStars(stars: Int): Completable
    fun sendFeedback(feedback: Feedback, stars: Int): Completable
    fun setPlayOpened(): Completable
    fun setFeedbackOpened(feedbackSource: FeedbackSource?): Completable
}
