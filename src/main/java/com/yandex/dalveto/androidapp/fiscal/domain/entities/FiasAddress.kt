package com.yandex.dalveto.androidapp.fiscal.domain.entities

/**
 * Адрес в структуре адресного поиска ФИАС плюс спец. поле для хранения индекса.
 */
internal data class FiasAddress(
    val postCode: String,
    val region: FiasAddressField,
    val district: FiasAddressField?,
    val city: FiasAddressField?,
    val settlement: FiasAddressField?,
    val street: FiasAddressField?,
    val house: String,
    val building: String?,
    val construction: String?,
    val flat: String?
)
