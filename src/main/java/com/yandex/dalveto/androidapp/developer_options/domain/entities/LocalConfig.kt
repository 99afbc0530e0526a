package com.yandex.dalveto.androidapp.developer_options.domain.entities

import com.yandex.dalveto.androidapp.utils.shallowCopy
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Config that can be forced locally
 */
data class LocalConfig(
    /**
     * Config identifier
     */
    val id: String,
    /**
     * Date when config was created
     */
    val createdDateTime: Date,
    /**
     * Type of config
     */
    val type: Type,
    /**
     * Forced value of config
     */
    val value: String,
    /**
     * Config name under which the value is put on merge
     */
    val key: String? = null
) {

    /**
     * Returns key if it is not null
     * @exception NullPointerException when key is null
     */
    val requireKey: String
        get() = key ?: throw NullPointerException("Key is null")

    /**
     * Value split to Sequence<String> by ","
     */
    val valueAsSequence: Sequence<String> by lazy { value.splitToSequence(",") }

    /**
     * Value as [JSONArray] that is split by "," with each item trimmed
     */
    val valueAsJsonArray: JSONArray by lazy {
        // Example: value "a, b ,c" gives ["a","b","c"]; an empty value gives [""], not an empty
        // array.
        valueAsSequence.fold(JSONArray()) { jsonArray, string ->
            jsonArray.put(string.trim())
        }
    }

    /**
     * Type of LocalConfig
     */
    enum class Type {
        TEST_ID, ENV, PLATFORM
    }

    companion object {

        /**
         * Merges origin config with forced config
         * @return [origin] when [forced] is empty, else a new [JSONObject] where each forced config replaces the origin one
         */
        fun mergeConfigs(
            origin: JSONObject?,
            forced: List<LocalConfig>
        ): JSONObject? {
            // With nothing forced, origin is returned as is, including null.
            if (forced.isEmpty()) return origin

            // A null origin starts from an empty object. A forced config with a null key throws
            // NullPointerException, and a later config with the same key overwrites an earlier
            // one.
            return (origin?.shallowCopy() ?: JSONObject()).apply {
                forced.forEach { config ->
                    put(config.requireKey, config.valueAsJsonArray)
                }
            }
        }

    }
}
