/*
 * Builds display labels for a Language from its name, native name and locale.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import com.yandex.dalveto.androidapp.core.utils.BackendLocale;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import java.util.Locale;

import kotlin.k0.k_2;

public final class LanguagesAdapterDelegateKt {
    /**
     * Joins the name and native name with a dash only when both are non-empty. Otherwise plain
     * concatenation yields whichever one exists: "German" and "Deutsch" give "German — Deutsch",
     * while an empty native name gives just "German".
     */
    public static final String toFormattedString(Language $this$toFormattedString) {
        if ($this$toFormattedString.getName().length() <= 0 || $this$toFormattedString.getNativeName().length() <= 0) {
            return "" + $this$toFormattedString.getName() + $this$toFormattedString.getNativeName();
        }
        return "" + $this$toFormattedString.getName() + " — " + $this$toFormattedString.getNativeName();
    }

    public static final String toSimpleFormattedString(Language $this$toSimpleFormattedString) {
        // Uses the native name with the language's own locale via k_2.o, and falls back to the
        // name with the device default locale when that comes out empty.
        String it = k_2.o($this$toSimpleFormattedString.getNativeName(), BackendLocale.toJavaLocale($this$toSimpleFormattedString.getLocale()));
        if (it.length() == 0) {
            String name = $this$toSimpleFormattedString.getName();
            Locale defaultLocale = Locale.getDefault();
            it = k_2.o(name, defaultLocale);
        }
        return it;
    }
}
