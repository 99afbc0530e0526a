package com.yandex.dalveto.androidapp.analytics.domain.gateways

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import jh.b_2
import jh.c0_2
import jh.t_2

/**
 * Repository is used to get and store collection of [SyslogRecord] via saving new one or
 * provide all stored ones and notify if anything changed.
 */
interface SyslogRepository {
    fun save(record: SyslogRecord): b_2
    /**
     * Only error records; print drops an empty result before writing any file.
     */
    fun errorRecords(): c0_2
    fun recordsUpdates(): t_2
}
