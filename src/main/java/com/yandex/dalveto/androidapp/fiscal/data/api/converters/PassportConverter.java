/*
 * Builds a Passport from a JSON object in which series, number, issuedBy and departmentCode are
 * all required. A missing key makes getString throw JSONException, which is declared and passed to
 * the caller rather than replaced by a default.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.Passport;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

final class PassportConverter {
    public static final PassportConverter INSTANCE = new PassportConverter();

    private PassportConverter() {
    }

    public final Passport deserialize(JSONObject json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        String series = json.getString("series");
        Intrinsics.checkNotNullExpressionValue(series, "getString(\"series\")");
        String number = json.getString("number");
        Intrinsics.checkNotNullExpressionValue(number, "getString(\"number\")");
        String issuedBy = json.getString("issuedBy");
        Intrinsics.checkNotNullExpressionValue(issuedBy, "getString(\"issuedBy\")");
        String departmentCode = json.getString("departmentCode");
        Intrinsics.checkNotNullExpressionValue(departmentCode, "getString(\"departmentCode\")");
        return new Passport(series, number, issuedBy, departmentCode);
    }
}
