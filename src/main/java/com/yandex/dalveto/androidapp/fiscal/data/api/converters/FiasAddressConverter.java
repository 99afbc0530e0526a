/*
 * Builds a FiasAddress from a JSON object and delegates each named address level to
 * FiasAddressFieldConverter.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddress;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddressField;

import shared.common.core.base.data.json.JsonFields;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

final class FiasAddressConverter {
    public static final FiasAddressConverter INSTANCE = new FiasAddressConverter();

    private FiasAddressConverter() {
    }

    public final FiasAddress deserialize(JSONObject json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        // postcode, region and house are required: getString and getJSONObject throw JSONException
        // when the key is missing, and the exception propagates to the caller.
        String postCode = json.getString("postcode");
        JSONObject regionJson = json.getJSONObject("region");
        FiasAddressField region = FiasAddressFieldConverter.INSTANCE.deserialize(regionJson);
        // district, city, settlement and street are optional: optJSONObject returns null when the
        // key is absent or holds a non-object, so "city": "Kazan" yields a null city rather than
        // an error.
        JSONObject districtJson = json.optJSONObject("district");
        FiasAddressField district = districtJson != null ? FiasAddressFieldConverter.INSTANCE.deserialize(districtJson) : null;
        JSONObject cityJson = json.optJSONObject("city");
        FiasAddressField city = cityJson != null ? FiasAddressFieldConverter.INSTANCE.deserialize(cityJson) : null;
        JSONObject settlementJson = json.optJSONObject("settlement");
        FiasAddressField settlement = settlementJson != null ? FiasAddressFieldConverter.INSTANCE.deserialize(settlementJson) : null;
        JSONObject streetJson = json.optJSONObject("street");
        FiasAddressField street = streetJson != null ? FiasAddressFieldConverter.INSTANCE.deserialize(streetJson) : null;
        String house = json.getString("house");
        String building = JsonFields.optNullableString(json, "building");
        String construction = JsonFields.optNullableString(json, "construction");
        String flat = JsonFields.optNullableString(json, "flat");
        // These checks run only after every field has been read; a missing key has already thrown
        // above, so they apply only to a null return.
        Intrinsics.checkNotNullExpressionValue(postCode, "postCode");
        Intrinsics.checkNotNullExpressionValue(house, "house");
        return new FiasAddress(postCode, region, district, city, settlement, street, house, building, construction, flat);
    }
}
