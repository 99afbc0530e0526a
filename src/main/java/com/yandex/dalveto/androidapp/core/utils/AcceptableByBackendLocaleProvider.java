/*
 * Declares access to the device's current locale and its list of locales, as strings.
 */
package com.yandex.dalveto.androidapp.core.utils;

import java.util.List;

public interface AcceptableByBackendLocaleProvider {

    String getDeviceCurrentLocale();

    List<String> getDeviceLocales();
}
