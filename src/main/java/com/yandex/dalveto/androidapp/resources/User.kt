/*
 * Exposes a user account as typed properties that are computed again on every access from fields
 * stored on the model. The identity provider, the phone and the fallback public name are read from
 * the nested actualUser object instead of the top level. Before the base loading step,
 * populateFrom fills in puid from uid when puid is missing.
 */
package com.yandex.dalveto.androidapp.resources

import auth.AuthProvider
import com.yandex.dalveto.androidapp.utils.DateFormatter
import json.optStringOrNull
import org.json.JSONObject
import java.util.Date

/**
 * Модель данных учетной записи пользователя.
 */
open class User : BaseModel() {

    open val firstName: String
        get() = optString(FIELD_FIRST_NAME)

    open val lastName: String
        get() = optString(FIELD_LAST_NAME)

    /**
     * When actualUser is absent this falls back to an empty object, so each nested read returns
     * its default value instead of failing.
     */
    private val actualUser: JSONObject
        get() = optJSONObject(FIELD_ACTUAL_USER) ?: JSONObject()

    val registrationDate: Date?
        get() {
            val createdDate = optString(FIELD_CREATED_DATE)
            return DateFormatter.parseOrNull(createdDate)
        }

    val identityProvider: AuthProvider?
        get() = with(actualUser) {
            val providerName = optString(FIELD_PROVIDER)
            val providerAlias = optString(FIELD_IDP_ALIAS)

            // A null or blank alias gives null whatever the provider name is. A nonblank alias
            // with an unrecognized provider name gives type UNKNOWN.
            if (providerAlias.isNullOrBlank()) {
                null
            } else {
                AuthProvider(
                    type = AuthProvider.Type.fromValue(providerName, AuthProvider.Type.UNKNOWN),
                    alias = providerAlias
                )
            }
        }

    val phone: String
        get() = actualUser.optString(FIELD_PHONE)

    /**
     * This is UNKNOWN both when no provider is set and when the provider name is not recognized.
     */
    val identityProviderType: AuthProvider.Type
        get() = identityProvider?.type ?: AuthProvider.Type.UNKNOWN

    val defaultEmail: String?
        get() = optStringOrNull(FIELD_DEFAULT_EMAIL)

    val login: String
        get() = optString(FIELD_LOGIN)

    val role: UserRole
        get() {
            val roleValue = optString(FIELD_ROLE)
            return UserRole.valueOfSafe(roleValue)
        }

    val puid: Long
        get() = optLong(FIELD_PUID, ANONYMOUS_PUID)

    /**
     * The top-level publicName is used first. actualUser is read only when optStringOrNull yields
     * null, and "<N/A>" is returned if neither object has the field.
     */
    val publicName: String
        get() = optStringOrNull(FIELD_PUBLIC_NAME)
            ?: actualUser.optString(FIELD_PUBLIC_NAME, "<N/A>")

    val displayName: String
        get() = optString(FIELD_DISPLAY_NAME)

    val avatarUrl: String
        get() = optString(FIELD_AVATAR_URL)

    /**
     * ANONYMOUS_PUID is 0, so a missing puid, which defaults to 0, counts as no puid, and so does
     * a negative one.
     */
    fun hasPuid() = puid > ANONYMOUS_PUID

    fun hasRole() = role != UserRole.UNKNOWN

    fun hasSystemBan(): Boolean {
        return optBoolean(FIELD_SYSTEM_BAN)
    }

    open fun populateFrom(data: JSONObject) {
        // The copy happens only when puid is missing, so an existing puid always wins. It changes
        // the caller's data object, and getLong throws if uid cannot be read as a long.
        if (data.has(FIELD_UID) && !data.has(FIELD_PUID)) {
            data.put(FIELD_PUID, data.getLong(FIELD_UID))
        }

        populateFrom(data, this)
    }

    companion object {

        const val ANONYMOUS_PUID = 0L

        const val FIELD_PUID = "puid"
        const val FIELD_UID = "uid"
        const val FIELD_SYSTEM_BAN = "systemBan"
        const val FIELD_FIRST_NAME = "firstName"
        const val FIELD_LAST_NAME = "lastName"
        const val FIELD_CREATED_DATE = "createdDate"
        const val FIELD_PROVIDER = "provider"
        const val FIELD_IDP_ALIAS = "idpAlias"
        const val FIELD_PHONE = "phone"
        const val FIELD_DEFAULT_EMAIL = "defaultEmail"
        const val FIELD_PUBLIC_NAME = "publicName"
        const val FIELD_DISPLAY_NAME = "displayName"
        const val FIELD_LOGIN = "login"
        const val FIELD_ROLE = "role"
        const val FIELD_AVATAR_URL = "avatarUrl"
        const val FIELD_ACTUAL_USER = "actualUser"

        private const val FIELD_FULL_NAME = "fullName"
    }
}
