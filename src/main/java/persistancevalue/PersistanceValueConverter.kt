package persistancevalue

import java.util.NoSuchElementException

/**
 * Finds the value of T that a stored string stands for.
 */
interface PersistanceValueConverter<T> {

    fun fromPersistanceValueOrNull(persistanceValue: String): T?

    fun fromPersistanceValueOrElse(persistanceValue: String, defaultValue: T): T =
        fromPersistanceValueOrNull(persistanceValue) ?: defaultValue

    fun fromPersistanceValueOrThrow(persistanceValue: String): T
}

/**
 * The converter of an enum by its constants' stored values, matched exactly.
 */
inline fun <reified T> PersistanceValueConverter(): PersistanceValueConverter<T> where T : Enum<T>, T : PersistanceValue =
    EnumPersistanceValueConverter(enumValues<T>())

class EnumPersistanceValueConverter<T : PersistanceValue>(private val values: Array<T>) : PersistanceValueConverter<T> {

    override fun fromPersistanceValueOrNull(persistanceValue: String): T? =
        values.firstOrNull { it.persistanceValue == persistanceValue }

    override fun fromPersistanceValueOrThrow(persistanceValue: String): T =
        fromPersistanceValueOrNull(persistanceValue) ?: throw NoSuchElementException(
            "'$persistanceValue' is not any of ${values.joinToString(",", "[", "]") { it.persistanceValue }}"
        )
}
