/*
 * Builds error and event records for the local system log and saves them through SyslogInteractor
 * without blocking the caller. Every public call ends in log, which takes the first connection
 * status from the network manager and uses it to build a record. Each record gets a fresh id, the
 * current puid, the provider's time and the app version, and is then saved. Any failure along that
 * chain is dropped. Error records are built from a throwable's cause chain, while event records
 * carry optional params stored as indented JSON text.
 */
package com.yandex.dalveto.androidapp.analytics.android

import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.utils.IdGenerator
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Provider
import org.json.JSONException
import org.json.JSONObject
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.ConnectionStatus
import java.util.Date

class SystemMessageLogger(
    private val syslogInteractor: SyslogInteractor,
    private val dateTimeProvider: DateTimeProvider,
    private val puidProvider: Provider<Long?>,
    private val idGenerator: IdGenerator,
    private val networkManager: NetworkManager,
    private val appVersion: String,
) {

    fun logError(groupId: String, exception: Throwable) {
        // Name and message come from the innermost cause, but the request id is searched from the
        // outer exception down, so a wrapped or wrapping DalvetoHttpException is still found.
        val error = getRootCause(exception)
        // groupId is stored as the record's error code.
        logError(
            errorName = error.javaClass.name,
            traceCode = groupId,
            message = error.message,
            requestId = getRequestId(exception),
        )
    }

    fun logEvent(eventName: String, jsonObject: JSONObject? = null) {
        // The id, puid and time are read inside the mapper, so they are taken once a connection
        // status is available rather than at the call. A null jsonObject leaves params null.
        log { connectionStatus ->
            SyslogRecord.Event(
                id = idGenerator.generateStringId(),
                puid = puidProvider.get(),
                createdDateTime = Date(dateTimeProvider.now()),
                appVersion = appVersion,
                title = eventName,
                connectionStatus = connectionStatus,
                params = jsonObject?.toString(INDENT_SPACES),
            )
        }
    }

    fun logEvent(eventName: String, map: Map<String, Any>?) {
        // The map is passed to the JSONObject constructor. A null map produces an event without
        // params.
        tryLogEvent(eventName, map, ::JSONObject)
    }

    /**
     * The first DalvetoHttpException along the cause chain wins; null when the chain has none.
     */
    private fun getRequestId(throwable: Throwable): String? {
        var error: Throwable? = throwable
        while (error != null) {
            when (error) {
                is DalvetoHttpException -> return error.requestId
                else -> error = error.cause
            }
        }
        return null
    }

    /**
     * A throwable with no cause is its own root.
     */
    private fun getRootCause(throwable: Throwable): Throwable {
        var error = throwable
        while (true) {
            // The elvis operator returns as soon as a cause is null, so for A caused by B caused
            // by C the result is C.
            error = error.cause ?: return error
        }
    }

    /**
     * The Disposable returned by subscribeBy is not kept, which this lint annotation allows.
     */
    @SuppressLint("CheckResult")
    private fun log(mapper: (connectionStatus: ConnectionStatus) -> SyslogRecord) {
        // Only the first status emitted is used. If the stream completes without emitting,
        // firstOrError fails and the record is silently not saved, like any other error passed to
        // the empty onError.
        networkManager.connectionStatus
            .firstOrError()
            .map(mapper)
            .flatMapCompletable(syslogInteractor::save)
            .subscribeBy(onError = {})
    }

    /**
     * A JSONException thrown while building the JSONObject is logged instead as an error record
     * titled with the event name, with no code, message or request id.
     */
    private fun <T> tryLogEvent(eventName: String, params: T, mapper: (T) -> JSONObject) {
        try {
            logEvent(eventName, params?.let(mapper))
        } catch (e: JSONException) {
            logError(eventName)
        }
    }

    private fun logError(
        errorName: String,
        traceCode: String? = null,
        message: String? = null,
        requestId: String? = null,
    ) {
        log { connectionStatus ->
            SyslogRecord.Error(
                id = idGenerator.generateStringId(),
                puid = puidProvider.get(),
                createdDateTime = Date(dateTimeProvider.now()),
                appVersion = appVersion,
                title = errorName,
                connectionStatus = connectionStatus,
                errorCode = traceCode,
                systemMessage = message,
                requestId = requestId,
            )
        }
    }

    companion object {
        private const val INDENT_SPACES = 4
    }

}
