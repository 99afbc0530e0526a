/*
 * Turns a payload's providers array into AuthProvider values by handing each element to the
 * injected IdentityProviderParser.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone

import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import auth.AuthProvider
import org.json.JSONArray
import org.json.JSONObject

class SecurePhoneDuplicationPayloadParser(private val identityProviderParser: IdentityProviderParser) {

    fun parse(payload: JSONObject): List<AuthProvider> {
        // A missing or non-array providers key yields an empty list; elements that are not
        // objects, or that parseOrNull returns null for, are dropped, so the result can be shorter
        // than the array.
        return payload.optJSONArray(PROVIDERS_JSON_KEY)?.let { json ->
            List(json.length()) { idx ->
                parseProvider(json, idx)
            }.filterNotNull()
        } ?: emptyList()
    }

    private fun parseProvider(jsonArray: JSONArray, index: Int): AuthProvider? {
        return jsonArray.optJSONObject(index)?.let { providerJson ->
            identityProviderParser.parseOrNull(providerJson)
        }
    }

    companion object {
        const val PROVIDERS_JSON_KEY = "providers"
    }
}
