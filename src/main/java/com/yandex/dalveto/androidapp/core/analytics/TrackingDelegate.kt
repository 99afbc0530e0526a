/*
 * Contract that lets trackers share error-reporting logic, which reports back through each
 * tracker's own event and error callbacks.
 */
package com.yandex.dalveto.androidapp.core.analytics

interface TrackingDelegate {
    fun trackError(
        groupId: String,
        error: Throwable,
        msg: String?,
        trackEvent: (name: String, params: Map<String, Any>?) -> Unit,
        logError: (title: String, _error: Throwable, msg: String?) -> Unit,
    )
}
