/*
 * Abstracts getting a StringsProvider, either for the default locale or for a given Locale.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import java.util.Locale;

public interface StringsProviderFactory {
    StringsProvider get();

    StringsProvider get(Locale locale);
}
