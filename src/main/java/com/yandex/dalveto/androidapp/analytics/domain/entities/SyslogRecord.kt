/*
 * Defines the two kinds of syslog entry, errors and events, as a sealed hierarchy that shares
 * common metadata; the repository maps each kind to one storage entity and back.
 */
package com.yandex.dalveto.androidapp.analytics.domain.entities

import com.yandex.dalveto.androidapp.ConnectionStatus

import java.util.Date

sealed class SyslogRecord {

    abstract val id: String
    /**
     * Nullable, so a record can be built without this id.
     */
    abstract val puid: Long?
    abstract val createdDateTime: Date
    abstract val appVersion: String
    abstract val title: String
    abstract val connectionStatus: ConnectionStatus

    /**
     * All error detail fields are nullable, and storage keeps them while leaving params null.
     */
    data class Error(
        override val id: String,
        override val puid: Long?,
        override val createdDateTime: Date,
        override val appVersion: String,
        override val title: String,
        override val connectionStatus: ConnectionStatus,
        val errorCode: String?,
        val systemMessage: String?,
        val requestId: String?,
    ) : SyslogRecord()

    data class Event(
        override val id: String,
        override val puid: Long?,
        override val createdDateTime: Date,
        override val appVersion: String,
        override val title: String,
        override val connectionStatus: ConnectionStatus,
        val params: String?
    ) : SyslogRecord()
}
