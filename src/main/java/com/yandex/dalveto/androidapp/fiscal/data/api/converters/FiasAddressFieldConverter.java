/*
 * Reads one address level's formal and short names from JSON and puts an empty string in place of
 * either key that is missing, so absent fields never make it throw.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddressField;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

final class FiasAddressFieldConverter {
    public static final FiasAddressFieldConverter INSTANCE = new FiasAddressFieldConverter();

    private FiasAddressFieldConverter() {
    }

    public final FiasAddressField deserialize(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String formalName = json.optString("formalName", "");
        Intrinsics.checkNotNullExpressionValue(formalName, "formalName");
        String shortName = json.optString("shortName", "");
        Intrinsics.checkNotNullExpressionValue(shortName, "shortName");
        return new FiasAddressField(formalName, shortName);
    }
}
