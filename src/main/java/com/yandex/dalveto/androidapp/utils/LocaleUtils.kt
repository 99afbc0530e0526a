/*
 * Switches the interface to Locale.ENGLISH when a string resource flag reads "1" but the active
 * locale is not exactly ENGLISH. owerriteConfigurationIfNeed rewrites a configuration that is
 * being applied, and wrapForCheckAndSetCurrentLocale wraps a base context. Both also change the
 * process-wide default locale whenever they switch.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.content.res.Configuration
import com.yandex.dalveto.androidapp.R
import timber.log.Timber
import java.util.Locale

object LocaleUtils {

    private const val DEFAULT_INTERFACE_LOCALE_TEST_VALUE = "1"
    private val DEFALUT_INTERFACE_LOCALE = Locale.ENGLISH
    private val INTERFACE_LOCALE_RES = R.string.is_default_locale

    /**
     * Locale equality includes the country, so en_US does not equal Locale.ENGLISH and still
     * triggers the switch.
     */
    private fun Context.equalToDefaultInterfaceLocale(): Boolean {
        return ConfigurationUtils.getLocale(resources.configuration) == DEFALUT_INTERFACE_LOCALE
    }

    @JvmStatic
    fun isDefaultInterfaceLocale(context: Context) =
            context.getString(INTERFACE_LOCALE_RES) == DEFAULT_INTERFACE_LOCALE_TEST_VALUE

    @JvmStatic
    fun owerriteConfigurationIfNeed(baseContext: Context, configuration: Configuration): Configuration {
        // The flag is read under the incoming configuration, so it reflects the resources for the
        // locale being applied rather than the current one.
        val context = baseContext.createConfigurationContext(configuration)

        return if (isDefaultInterfaceLocale(context) && !context.equalToDefaultInterfaceLocale()) {
            // The configuration is copied so the caller's instance is left unchanged.
            val newConfig = Configuration(configuration)
            // This sets the JVM-wide default locale, which affects Locale.getDefault() everywhere
            // in the process.
            Locale.setDefault(DEFALUT_INTERFACE_LOCALE)
            ConfigurationUtils.setLocale(newConfig, DEFALUT_INTERFACE_LOCALE)
            Timber.d("config was owrrided with: ${ConfigurationUtils.getLocale(newConfig)}")
            newConfig
        } else {
            Timber.d("config was not owrrided: ${ConfigurationUtils.getLocale(configuration)}")
            configuration
        }
    }

    @JvmStatic
    fun wrapForCheckAndSetCurrentLocale(baseContext: Context): Context {
        // This is the same test as above, made against baseContext's current configuration.
        if (!isDefaultInterfaceLocale(baseContext) || baseContext.equalToDefaultInterfaceLocale()) {
            return baseContext
        }
        Locale.setDefault(DEFALUT_INTERFACE_LOCALE)
        val configuration = Configuration(baseContext.resources.configuration)
        ConfigurationUtils.setLocale(configuration, DEFALUT_INTERFACE_LOCALE)
        return baseContext.createConfigurationContext(configuration)
    }
}
