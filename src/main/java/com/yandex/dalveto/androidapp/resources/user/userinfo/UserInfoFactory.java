/*
 * Parses a JSON string and passes its birthDay and country fields to UserInfo. The string field
 * becomes the birth date, and the country goes through Country.Code.valueOrNull.
 */
package com.yandex.dalveto.androidapp.resources.user.userinfo;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoFactory {

    /**
     * This is the only public entry. It throws JSONException when the text is not a JSON object;
     * the single field reads go through JsonFieldReader.
     */
    public UserInfo createUserInfo(String json) throws JSONException {
        return createUserInfo(new JSONObject(json));
    }

    private UserInfo createUserInfo(JSONObject json) {
        return createUserInfo(
                JsonFieldReader.readString(json, "birthDay"),
                Country.Code.valueOrNull(JsonFieldReader.readString(json, "country"))
        );
    }

    private UserInfo createUserInfo(String birthDay, Country.Code country) {
        return new UserInfo(birthDay, country);
    }
}
