/*
 * Maps local config records between the Room entity stored in the database and the domain
 * LocalConfig, in both directions. The entity key column is non-null, so TEST_ID configs are
 * stored under a fixed key and read back with a null key.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig

object LocalConfigConverter {

    /**
     * Placeholder key written for TEST_ID rows and never exposed to the domain model.
     */
    const val KEY_TEST_ID = "test-id"

    fun convertToDomainModel(entity: LocalConfigEntity): LocalConfig {
        return LocalConfig(
                id = entity.uid,
                createdDateTime = entity.createdDateTime,
                type = entity.type,
                value = entity.value,
                key = if (entity.type == LocalConfig.Type.TEST_ID) null else entity.key
        )
    }

    fun convertToDataModel(config: LocalConfig): LocalConfigEntity {
        return LocalConfigEntity(
                uid = config.id,
                createdDateTime = config.createdDateTime,
                type = config.type,
                value = config.value,
                key = if (config.type == LocalConfig.Type.TEST_ID) KEY_TEST_ID
                else config.requireKey
        )
    }

}
