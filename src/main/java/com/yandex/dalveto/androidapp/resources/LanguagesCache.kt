/*
 * Holds a language list with a JSON string; isForKey matches by plain equality, null included.
 */
package com.yandex.dalveto.androidapp.resources

internal data class LanguagesCache(
    val jsonString: String?,
    val languages: List<String>
) {
    fun isForKey(key: String?): Boolean = jsonString == key
}
