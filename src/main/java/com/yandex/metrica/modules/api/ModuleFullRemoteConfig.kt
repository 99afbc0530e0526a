package com.yandex.metrica.modules.api

/**
 * moduleConfig is untyped and may be null.
 */
data class ModuleFullRemoteConfig(

    /** Общие идентификаторы. */
    val commonIdentifiers: CommonIdentifiers,

    /** Мета-информация конфига. */
    val remoteConfigMetaInfo: RemoteConfigMetaInfo,

    /** Полный конфиг модуля. */
    val moduleConfig: Any?
)
