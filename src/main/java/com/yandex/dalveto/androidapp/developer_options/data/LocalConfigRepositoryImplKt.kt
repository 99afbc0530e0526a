/*
 * List helpers the repository uses to narrow the loaded configs by id or by type.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

/**
 * Returns the first matching config, or null when none matches.
 */
internal fun List<LocalConfig>.findById(id: String): LocalConfig? {
    return this.find { it.id == id }
}

internal fun List<LocalConfig>.filterBy(type: LocalConfig.Type): List<LocalConfig> {
    return this.filter { it.type == type }
}
