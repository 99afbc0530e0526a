/*
 * Parses the passport JSON response into a PassportInfo. It reads the birthDay and country fields
 * and maps the country string through Country.Code.valueOrNull.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import json.JsonExtensionsKt;

import lombok.SneakyThrows;

import org.json.JSONObject;

class PassportInfoFactory {

    PassportInfoFactory() {
    }

    @SneakyThrows
    PassportInfo createPassportInfo(String source) {
        JSONObject root = new JSONObject(source);
        return createPassportInfo(root);
    }

    private PassportInfo createPassportInfo(final JSONObject object) {
        return createPassportInfo(
                JsonExtensionsKt.optStringOrNull(object, "birthDay"),
                Country.Code.valueOrNull(JsonExtensionsKt.optStringOrNull(object, "country"))
        );
    }

    private PassportInfo createPassportInfo(final String birthDateString, final Country.Code code) {
        return new PassportInfo(birthDateString, code);
    }

}
