/*
 * Turns a language tag string into a java.util.Locale through Locale.forLanguageTag.
 */
package com.yandex.dalveto.androidapp.core.utils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BackendLocale {
    public static final Locale toJavaLocale(String languageTag) {
        Intrinsics.checkNotNullParameter(languageTag, "$this$toJavaLocale");
        // An ill-formed tag does not throw. The result is built only from the tag's well-formed
        // leading part, which may be empty.
        Locale locale = Locale.forLanguageTag(languageTag);
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.forLanguageTag(this)");
        return locale;
    }
}
