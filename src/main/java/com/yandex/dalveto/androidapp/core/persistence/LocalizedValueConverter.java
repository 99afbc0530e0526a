/*
 * Converts maps from language code to text into a JSON string and back, for storing localized
 * values. Both directions hand the work to LocalizedValues, after a null check on the argument.
 */
package com.yandex.dalveto.androidapp.core.persistence;

import com.yandex.dalveto.androidapp.localization.LocalizedValues;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedValueConverter {
    public static final LocalizedValueConverter INSTANCE = new LocalizedValueConverter();

    private LocalizedValueConverter() {
    }

    public static final String convertToJsonString(Map<Language.Code, String> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return LocalizedValues.toJsonString(map);
    }

    public static final Map<Language.Code, String> convertToLocalizedValue(String value) {
        // A null value fails here with an exception, before LocalizedValues is called.
        Intrinsics.checkNotNullParameter(value, "value");
        return LocalizedValues.fromJsonString(value);
    }

}
