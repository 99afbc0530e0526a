package com.yandex.dalveto.androidapp.feedback.presentation

import android.content.Intent
import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import wf.b_2

/**
 * Stores the rating with its positive flag, collects feedback, reports opening events and supplies
 * the store intent.
 */
interface FeedbackModel {
    fun setRating(rating: Int, isPositive: Boolean)
    fun isFeedbackPositive(): Boolean
    fun collectFeedback(feedback: Feedback): b_2
    fun sendPlayOpenedToMetrica(): b_2
    fun reportFeedbackOpened(feedbackSource: FeedbackSource?): b_2
    fun getServiceName(): String
    fun getDalvetoStoreIntent(): Intent
}
