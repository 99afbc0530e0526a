package com.yandex.dalveto.androidapp.feedback.domain.interactors

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import wf.b_2
import wf.c0_2

interface FeedbackInteractor {
    /**
     * Emits true only when the show period has passed, impressions suffice and no recent negative
     * event exists.
     */
    fun shouldShowFeedbackDialog(): c0_2<Boolean>
    fun updateRatedVersion(): b_2
    fun saveChosenStars(stars: Int): b_2
    fun sendFeedback(feedback: Feedback, stars: Int): b_2
    fun setPlayOpened(): b_2
    fun setFeedbackOpened(feedbackSource: FeedbackSource?): b_2
}
