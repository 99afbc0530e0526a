/*
 * Holds a local config entry being edited and derives form behaviour from its type. Test-id
 * entries hide the key field, take phone-style input and must be a comma-separated list of
 * integers. Other types only need a non-blank key.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit

import android.text.InputType
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import java.util.Date

data class EditLocalConfigState(
    val type: LocalConfig.Type,
    val key: String,
    val value: String,
    val id: String?,
    val createdDateTime: Date?
) {
    fun isKeyFieldVisible() =
        type != LocalConfig.Type.TEST_ID

    fun getValueInputType() =
        if (type != LocalConfig.Type.TEST_ID) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_PHONE
        }

    fun isValid() =
        when (type) {
            LocalConfig.Type.TEST_ID -> value.isNotBlank() && value.matches(COMMA_SEPARATED_TEST_IDS_REGEX)
            else -> key.isNotBlank()
        }

    companion object {
        /**
         * Full-match pattern: "12, 345 ,6" passes; "", "12," and "1 2" fail, because every digit
         * run needs exactly one comma between it and the next.
         */
        private val COMMA_SEPARATED_TEST_IDS_REGEX = Regex("([ ]*[0-9]+[ ]*,)*[ ]*[0-9]+[ ]*")

        val EMPTY = EditLocalConfigState(
            type = LocalConfig.Type.TEST_ID,
            key = "",
            value = "",
            id = null,
            createdDateTime = null
        )
    }
}
