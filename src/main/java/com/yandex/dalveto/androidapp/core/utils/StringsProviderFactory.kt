package com.yandex.dalveto.androidapp.core.utils

import java.util.Locale

/**
 * This interface produces [StringsProvider]s for provided locales.
 */
interface StringsProviderFactory {
    /**
     * Creates [StringsProvider] in current android locale configuration.
     */
    fun get(): StringsProvider

    /**
     * Creates [StringsProvider] for provided [locale], ignoring current android locale configuration.
     */
    fun get(locale: Locale): StringsProvider
}
