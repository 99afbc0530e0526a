/*
 * Creates StringsProvider instances bound to a locale and keeps one per locale in a map, so
 * repeated requests for the same locale return the same object. get() resolves Locale.getDefault()
 * and delegates to get(Locale). On a cache miss the provider is built from the application
 * context: the context is used directly when the requested locale matches the resources' current
 * locale, and otherwise a configuration context with the locale overridden is used.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.os;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.StringsProviderFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class StringsProviderFactoryImpl implements StringsProviderFactory {
    private final Context appContext;
    /**
     * Cache keyed by Locale. Entries are never removed, so the map grows by one entry for each
     * distinct locale requested.
     */
    private final HashMap<Locale, StringsProvider> localizedProviders;

    public StringsProviderFactoryImpl(Context appContext) {
        this.appContext = appContext;
        localizedProviders = new HashMap<>();
    }

    @Override
    public StringsProvider get() {
        // The default locale is read on every call, so a later change of the JVM default selects a
        // different cache entry.
        Locale defaultLocale = Locale.getDefault();
        return get(defaultLocale);
    }

    @Override
    public StringsProvider get(Locale locale) {
        Map<Locale, StringsProvider> localizedProviders = this.localizedProviders;
        StringsProvider stringsProvider = localizedProviders.get(locale);
        // A null lookup means there is no provider yet for this locale. The new provider is stored
        // so later calls reuse it.
        if (stringsProvider == null) {
            stringsProvider = createLocalizedProvider(locale);
            localizedProviders.put(locale, stringsProvider);
        }
        return stringsProvider;
    }

    private StringsProvider createLocalizedProvider(Locale locale) {
        Resources resources = appContext.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale currentLocale = extractLocale(configuration);
        // Objects.equals handles a null current locale without throwing.
        if (Objects.equals(currentLocale, locale)) {
            // Just create a plain new StringsProviderImpl for the current locale
            return new StringsProviderImpl(appContext);
        }
        // create new instance of StringsProviderImpl
        Configuration localizedConfiguration = createLocalizedConfiguration(configuration, locale);
        // createConfigurationContext returns a new Context whose resources resolve strings for the
        // overridden locale. appContext is left unchanged.
        Context localizedContext = appContext.createConfigurationContext(localizedConfiguration);
        return new StringsProviderImpl(localizedContext);
    }

    private Locale extractLocale(Configuration configuration) {
        // From API 24 the configuration holds a LocaleList, and its first entry is the primary
        // locale. Older versions expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = configuration.getLocales().get(0);
            return locale;
        } else {
            @SuppressWarnings("deprecation")
            Locale locale = configuration.locale;
            return locale;
        }
    }

    private Configuration createLocalizedConfiguration(Configuration configuration, Locale locale) {
        // Copies the configuration so that setting the locale does not alter the resources' own
        // configuration object.
        Configuration localizedConfiguration = new Configuration(configuration);
        localizedConfiguration.setLocale(locale);
        return localizedConfiguration;
    }
}
