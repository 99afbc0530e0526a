package com.yandex.dalveto.androidapp.analytics.domain.interactors

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import jh.b_2
import jh.l_2
import jh.t_2

interface SyslogInteractor {
    fun save(record: SyslogRecord): b_2
    /**
     * Writes stored errors, headed by prefix, to a log file.
     */
    fun print(prefix: String): l_2
    fun recordsUpdates(): t_2
}
