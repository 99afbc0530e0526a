/*
 * Sends a feedback form to the server as a POST to PATH, with a JSON body built from the feedback
 * and the star count. The response string is passed through unchanged and then dropped, so callers
 * only learn success or failure. Any error is replaced by the Completable from
 * AssignmentErrorType.SEND_FEEDBACK_ERROR.wrapCompletable().
 */
package com.yandex.dalveto.androidapp.feedback.data

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Completable

class FeedbackApiRequestsImpl : FeedbackApiRequests {
    private fun buildJson(feedback: Feedback, starsCount: Int) : JSONObject {
        val json = JSONUtils.ObjectBuilder()
        // An empty feedback sends only the stars field; otherwise the disappointments array and
        // the text are added before it.
        if (!feedback.isEmpty) {
            json.put("disappointments", feedback.disappointmentsAsJsonArray)
            json.put("feedback", feedback.userFeedback)
        }

        json.put("stars", starsCount)
        return json.build()
    }

    override fun sendRx(feedback: Feedback, stars: Int): Completable =
            APIRequest.Builder<String>()
                    .withPath(PATH)
                    .withMethod(APIRequest.Method.POST)
                    .withData(buildJson(feedback, stars))
                    .build { x -> x }
                    .runRx()
                    .ignoreElement()
                    .onErrorResumeNext(AssignmentErrorType.SEND_FEEDBACK_ERROR.wrapCompletable())


    companion object {
        const val PATH = "/api/feedback/mobile-app/submit"
    }
}
