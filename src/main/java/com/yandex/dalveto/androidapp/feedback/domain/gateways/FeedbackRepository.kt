/*
 * Stores the rating-dialog history: the last chosen stars and when, the last dialog show, the
 * store visit and the last rated app version. FeedbackInteractorImpl treats a null last show time
 * as never shown.
 */
package com.yandex.dalveto.androidapp.feedback.domain.gateways

import androidx.annotation.WorkerThread

interface FeedbackRepository {
    fun loadLastStarsCount(): Int?
    fun loadLastStarsChosenTs(): Long?
    fun loadLastShowTs(): Long?
    fun loadLastRatedVersion(): String?

    @WorkerThread
    fun saveChosenStars(starsCount: Int)

    @WorkerThread
    fun savePlayOpenedTs(lastPlayOpenedTs: Long)

    @WorkerThread
    fun saveFeedbackShownTs(feedbackShownTs: Long)

    @WorkerThread
    fun saveLastRatedVersion(lastRatedVersion: String)
}
