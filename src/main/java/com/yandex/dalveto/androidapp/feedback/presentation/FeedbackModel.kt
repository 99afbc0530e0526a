/*
 * Declares the data side of the feedback flow: storing a rating with its positivity, sending
 * feedback and analytics events as RxJava Completables, and supplying the service name and the
 * store Intent.
 */
package com.yandex.dalveto.androidapp.feedback.presentation

import android.content.Intent
import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import io.reactivex.Completable

interface FeedbackModel {
    fun setRating(rating: Int, isPositive: Boolean)
    fun isFeedbackPositive(): Boolean
    fun collectFeedback(feedback: Feedback): Completable
    fun sendPlayOpenedToMetrica(): Completable
    fun reportFeedbackOpened(feedbackSource: FeedbackSource?): Completable
    fun getServiceName(): String
    fun getDalvetoStoreIntent(): Intent
}
