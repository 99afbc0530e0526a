package com.yandex.dalveto.androidapp.fiscal.domain.entities

/**
 * FIAS address field
 * Represents administrative area field.
 * - `formal_name` - formal administrative area name, for example: 'Московская', 'Мосвоское',
 * - `short_name` - short administrative area name, for example: 'мск', 'проезд'
 */
internal data class FiasAddressField(
    val formalName: String,
    val shortName: String
)
