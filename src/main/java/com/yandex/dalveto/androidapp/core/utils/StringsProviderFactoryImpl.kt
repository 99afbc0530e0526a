/*
 * Hands out one cached StringsProvider per locale, reading strings through a context whose
 * configuration carries that locale. The no-argument get uses the JVM default locale, and a locale
 * equal to the app's current configured locale reuses the app context directly.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.HashMap
import java.util.Locale

class StringsProviderFactoryImpl(
        private val appContext: Context
) : StringsProviderFactory {

    /**
     * Entries are never evicted; a provider keeps its context for the factory's lifetime.
     */
    private val localizedProviders: HashMap<Locale, StringsProvider> = HashMap()

    override fun get(): StringsProvider {
        val locale = Locale.getDefault()
        return get(locale)
    }

    override fun get(locale: Locale): StringsProvider {
        return localizedProviders.getOrPut(locale) { createLocalizedProvider(locale) }
    }

    private fun createLocalizedProvider(locale: Locale): StringsProvider {
        val configuration = appContext.resources.configuration
        // Compares only the first configured locale; e.g. a configuration of [fr-FR, en-US] asked
        // for en-US takes the else branch and builds a new context.
        return if (extractLocale(configuration) == locale) {
            StringsProviderImpl(appContext)
        } else {
            val localizedConfiguration = createLocalizedConfiguration(configuration, locale)
            val context = appContext.createConfigurationContext(localizedConfiguration)
            StringsProviderImpl(context)
        }
    }

    private fun createLocalizedConfiguration(config: Configuration, locale: Locale): Configuration {
        // Copied so that setting the locale leaves the app's own configuration untouched.
        val newConfig = Configuration(config)
        newConfig.setLocale(locale)
        return newConfig
    }

    @Suppress("DEPRECATION")
    private fun extractLocale(configuration: Configuration): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else {
            configuration.locale
        }
    }
}
