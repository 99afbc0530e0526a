/*
 * Holds two string helpers for localization: joining a list into a comma-separated request
 * parameter, and turning an underscore-separated locale code into a Locale.
 */
package com.yandex.dalveto.androidapp.localization;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ValuesLocalizatorImplKt {

    public static final String NOT_TRANSLATED = "<Not translated>";

    public static String toGetParam(List<String> receiver) {
        // A limit of -1 means nothing is truncated, e.g. ["a","b"] gives "a,b".
        return CollectionsKt.joinToString(receiver, ",", "", "", -1, "...", null);
    }

    // turns a code like "en_US" into a Locale through its language tag
    static Locale toLocale(String receiver) {
        Locale forLanguageTag = Locale.forLanguageTag(StringsKt.replace(receiver, '_', '-', false));
        return forLanguageTag;
    }
}
