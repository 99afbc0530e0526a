package backendvalue

import java.util.NoSuchElementException

/**
 * Finds the value of T that the backend's string stands for.
 */
interface BackendValueConverter<T> {

    fun fromBackendValueOrNull(backendValue: String): T?

    fun fromBackendValueOrElse(backendValue: String, defaultValue: T): T =
        fromBackendValueOrNull(backendValue) ?: defaultValue

    fun fromBackendValueOrThrow(backendValue: String): T
}

/**
 * The converter of an enum by its constants' backend values. Matching ignores case, and the first
 * constant in declaration order wins.
 */
inline fun <reified T> BackendValueConverter(): BackendValueConverter<T> where T : Enum<T>, T : BackendValue =
    EnumBackendValueConverter(enumValues<T>())

class EnumBackendValueConverter<T : BackendValue>(private val values: Array<T>) : BackendValueConverter<T> {

    override fun fromBackendValueOrNull(backendValue: String): T? =
        values.firstOrNull { it.backendValue.equals(backendValue, ignoreCase = true) }

    override fun fromBackendValueOrThrow(backendValue: String): T =
        fromBackendValueOrNull(backendValue) ?: throw NoSuchElementException(
            "'$backendValue' is not any of ${values.joinToString(",", "[", "]") { it.backendValue }}"
        )
}
