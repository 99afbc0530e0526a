/*
 * Turns a JSON response body into one flat list of auth provider entities. It reads two optional
 * arrays, visible providers first and then hidden ones flagged isHidden = true. Each element is
 * handed to the injected IdentityProviderParser, and a bad element is dropped on its own without
 * stopping the rest. A failure of the whole parse, such as malformed JSON, gives an empty list
 * instead of throwing.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.data

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakAuthProviderEntity
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import com.yandex.dalveto.androidapp.network.APIRequest
import org.json.JSONArray
import org.json.JSONObject

class KeycloakAuthProviderEntityListParser(
    private val identityProviderParser: IdentityProviderParser,
) : APIRequest.Parser<List<KeycloakAuthProviderEntity>> {

    companion object {
        private const val JSON_KEY_PROVIDERS: String = "providers"
        private const val JSON_KEY_HIDDEN_PROVIDERS: String = "hiddenProviders"
    }

    // Providers that fail to parse are skipped.
    private fun parseAuthProvider(
        json: JSONObject,
        isHidden: Boolean,
    ): KeycloakAuthProviderEntity? {
        return runCatching {
            KeycloakAuthProviderEntity(
                identityProviderParser.parse(json),
                isHidden,
            )
        }.getOrNull()
    }

    private fun parseProviderArray(
        list: MutableList<KeycloakAuthProviderEntity>,
        array: JSONArray,
        isHidden: Boolean,
    ) {
        val size = array.length()
        for (index in 0 until size) {
            // optJSONObject returns null for elements that are not objects, so a string or number
            // inside the array is skipped silently.
            array.optJSONObject(index)?.let { json ->
                parseAuthProvider(json, isHidden)?.also { parsed ->
                    list.add(parsed)
                }
            }
        }
    }

    override fun parse(str: String): List<KeycloakAuthProviderEntity> {
        // A missing key only contributes nothing, while invalid JSON makes the JSONObject
        // constructor throw; that is caught here and turned into an empty list.
        return runCatching {
            val jsonObject = JSONObject(str)
            val providers = jsonObject.optJSONArray(JSON_KEY_PROVIDERS)
            val hiddenProviders = jsonObject.optJSONArray(JSON_KEY_HIDDEN_PROVIDERS)
            // Order is fixed: with 2 visible and 1 hidden provider the result is [v1, v2, h1], and
            // only h1 has isHidden = true.
            mutableListOf<KeycloakAuthProviderEntity>().apply {
                providers?.let { parseProviderArray(this, it, false) }
                hiddenProviders?.let { parseProviderArray(this, it, true) }
            }
        }.getOrNull() ?: listOf()
    }
}
