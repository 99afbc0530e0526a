/*
 * Stores the rating and positive flag from setRating and later uses that rating when
 * collectFeedback builds the feedback requests, so setRating must be called first or 0 is sent.
 * The store name and store intent come from the installs interactor, and open events pass straight
 * to the feedback interactor.
 */
package com.yandex.dalveto.androidapp.feedback.presentation

import android.content.Context
import android.content.Intent

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor

import appinstalls.AppInstallsInteractor
import appinstalls.MarketType

import io.reactivex.Completable

class FeedbackModelImpl(
    private val feedbackInteractor: FeedbackInteractor,
    private val context: Context,
    private val marketsInteractor: AppInstallsInteractor
) : FeedbackModel {

    private var feedbackPositive: Boolean = false
    private var rating: Int = 0

    /**
     * mergeArray subscribes to all three at once and completes once each has completed, while the
     * first error ends the whole result. The rating is read when this method is called, not when
     * the result is subscribed.
     */
    override fun collectFeedback(feedback: Feedback): Completable = Completable.mergeArray(
        feedbackInteractor.saveChosenStars(rating),
        feedbackInteractor.sendFeedback(feedback, rating),
        feedbackInteractor.updateRatedVersion()
    )

    override fun isFeedbackPositive() = feedbackPositive

    override fun setRating(rating: Int, isFeedbackPositive: Boolean) {
        this.rating = rating
        this.feedbackPositive = isFeedbackPositive
    }

    override fun getServiceName(): String {
        return marketsInteractor.getMarket(MarketType.DALVETO).getName(context)
    }

    override fun getDalvetoStoreIntent(): Intent {
        return marketsInteractor.getMarket(MarketType.DALVETO).storeIntent
    }

    override fun reportFeedbackOpened(feedbackSource: FeedbackSource?) =
        feedbackInteractor.setFeedbackOpened(feedbackSource)

    override fun sendPlayOpenedToMetrica() = feedbackInteractor.setPlayOpened()
}
