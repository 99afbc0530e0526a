/*
 * Holds four account flags read from the validation response and exposes them as checks. fromJson
 * fills absent flags with defaults that report nothing wrong: email, secure phone and unique
 * number default to true, and the alias flag defaults to false. Two accessors invert their flags
 * so that callers ask about problems, such as a missing or duplicated secure phone.
 */
package com.yandex.dalveto.androidapp.resources.user;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

public class UserValidation {
    private static final String FIELD_DEFAULT_EMAIL = "defaultEmail";
    private static final String FIELD_SECURE_PHONE = "securePhone";
    private final static String FIELD_UNIQUE_NUMBER = "uniqueNumber";
    private static final String FIELD_HAS_PDD_ALIAS = "hasPddAlias";

    private final boolean defaultEmail;
    private final boolean securePhone;
    private final boolean uniqueNumber;
    private final boolean hasPddAlias;

    public UserValidation(boolean defaultEmail, boolean securePhone, boolean uniqueNumber, boolean hasPddAlias) {
        this.defaultEmail = defaultEmail;
        this.securePhone = securePhone;
        this.uniqueNumber = uniqueNumber;
        this.hasPddAlias = hasPddAlias;
    }

    public static UserValidation fromJson(String data) {
        // Parses the string through JSONUtils.ObjectBuilder and delegates to the JSONObject
        // overload.
        return fromJson(new JSONUtils.ObjectBuilder(data).build());
    }

    public static UserValidation fromJson(JSONObject json) {
        return new UserValidation(
                json.optBoolean(FIELD_DEFAULT_EMAIL, true),
                json.optBoolean(FIELD_SECURE_PHONE, true),
                json.optBoolean(FIELD_UNIQUE_NUMBER, true),
                json.optBoolean(FIELD_HAS_PDD_ALIAS, false)
        );
    }

    public boolean hasEmail() {
        return defaultEmail;
    }

    public boolean hasPddAlias() {
        return hasPddAlias;
    }

    public boolean isSecurePhoneDuplication() {
        // A number that is not unique counts as duplicated, so uniqueNumber false makes this
        // return true.
        return !uniqueNumber;
    }

    public boolean isSecurePhoneMissing() {
        return !securePhone;
    }
}
