/*
 * Static string helpers: conversions between null and empty, string-resource lookup by name,
 * joining, and HTML parsing. The HTML helpers pick the Html.fromHtml overload that matches the
 * running Android version.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

/**
 * Set of string utility methods
 */

public class DalvetoTextUtils {

    private DalvetoTextUtils() {}

    public static String emptyToNull(String input) {
        // Only an empty string changes; null and non-empty input pass through, so emptyToNull("")
        // gives null while emptyToNull(" ") stays " ".
        return input != null && input.isEmpty() ? null : input;
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }

    public static CharSequence nullToEmpty(CharSequence input) {
        return input == null ? "" : input;
    }

    public static String fromIdentifier(Context context, String identifier) {
        // getIdentifier returns 0 when no string resource has that name, and that case gives null
        // instead of the exception getString would throw.
        int resId = context.getResources().getIdentifier(identifier, "string", context.getPackageName());
        return resId == 0 ? null : context.getString(resId);
    }

    public static <T> String joinToString(@NonNull Iterable<T> list, @NonNull String separator) {
        // No prefix or postfix is added, and limit -1 means no truncation, so "..." never appears;
        // the null transform uses each element's toString.
        return CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }

    public static String setHtmlLineBreaks(@NonNull String text) {
        return text.replace("\n", "<br/>");
    }

    public static Spanned fromHtml(String input) {
        // FROM_HTML_MODE_LEGACY gives the same result as the single-argument call
        // used below API 24.
        return isLegacySdk() ? Html.fromHtml(input) : Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Uses the same API-level split as the single-argument fromHtml, passing the image getter and
     * tag handler through.
     */
    public static Spanned fromHtml(String input, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return isLegacySdk() ? Html.fromHtml(input, imageGetter, tagHandler) : Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }

    private static boolean isLegacySdk() {
        // Build.VERSION_CODES.N is API 24.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
