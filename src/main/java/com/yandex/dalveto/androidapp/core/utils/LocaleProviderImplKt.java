/*
 * Builds, once at class load, a fixed priority-ordered list of language code names and the subset
 * of those names that carry a country part. It also offers a helper that copies a LocaleListCompat
 * into a plain Java List.
 */
package com.yandex.dalveto.androidapp.core.utils;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LocaleProviderImplKt {
    static final HashSet<String> langsWithCountry;
    static final List<String> proiritizedList;

    static {
        // The order of this list is the priority order. Entries become the enum constant names,
        // for example "EN" or "PT_BR".
        Iterable<Language.Code> codes = CollectionsKt.listOf(new Language.Code[]{Language.Code.EN, Language.Code.RU, Language.Code.TR, Language.Code.PT_BR, Language.Code.UZ, Language.Code.VI, Language.Code.ID, Language.Code.FR, Language.Code.DE, Language.Code.IT, Language.Code.ES, Language.Code.PL, Language.Code.HI, Language.Code.JA});
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
        for (Language.Code code : codes) {
            names.add(code.name());
        }
        proiritizedList = names;
        // languages whose code carries a country part, e.g. PT_BR
        Collection<String> withCountry = new ArrayList<>();
        for (String name : proiritizedList) {
            // Of the listed codes, only PT_BR contains '_', so langsWithCountry ends up holding
            // that single name.
            if (StringsKt.contains(name, '_', false)) {
                withCountry.add(name);
            }
        }
        // The result is a HashSet, so checking whether a name has a country part is a
        // constant-time lookup.
        langsWithCountry = CollectionsKt.toHashSet(withCountry);
    }

    /**
     * Copies the locales by index, keeping their order. An empty LocaleListCompat yields an empty
     * ArrayList.
     */
    static final List<Locale> toList(LocaleListCompat localeListCompat) {
        int size = localeListCompat.size();
        ArrayList<Locale> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(localeListCompat.get(i));
        }
        return list;
    }
}
