/*
 * Maps the config Type enum to and from its stored string form. For the three known values the two
 * functions are exact inverses.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig.Type

internal object LocalConfigTypeConverter {

    private const val TYPE_TEST_ID = "test-id"
    private const val TYPE_ENV = "env"
    private const val TYPE_PLATFORM = "platform"

    @JvmStatic
    fun convertToDataModel(type: Type): String = when (type) {
        Type.TEST_ID -> TYPE_TEST_ID
        Type.ENV -> TYPE_ENV
        Type.PLATFORM -> TYPE_PLATFORM
    }

    @JvmStatic
    fun convertToDomainModel(type: String): Type = when (type) {
        TYPE_TEST_ID -> Type.TEST_ID
        TYPE_ENV -> Type.ENV
        TYPE_PLATFORM -> Type.PLATFORM
        else -> throw IllegalArgumentException("Unknown config type: $type")
    }

}
