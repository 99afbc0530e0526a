/*
 * Base for requesters that ask the user only when needed: request runs isRequestRequired, then
 * either calls onRequest or returns Granted at once.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class ConditionRequiermentRequester : RequiermentRequester {

    abstract fun isRequestRequired(): Single<Boolean>

    protected abstract fun onRequest(): Single<UserInteractionResult>

    /**
     * Final, so subclasses supply only the check and the request and cannot skip the check.
     */
    final override fun request(): Single<UserInteractionResult> =
        isRequestRequired()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
            if (it) {
                onRequest()
            } else {
                Single.just(UserInteractionResult.Granted)
            }
        }
}
