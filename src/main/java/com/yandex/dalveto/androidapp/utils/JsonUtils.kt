/*
 * Kotlin extensions over org.json for iterating, converting and building JSON values. toMap and
 * toCollection call each other through toPlatformType, turning nested JSON into nested Maps and
 * Lists and dropping JSON nulls along the way. The index-based helpers walk 0 until length(), and
 * they differ in whether a non-object element throws or is skipped.
 */
package com.yandex.dalveto.androidapp.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Elements are compared with equals on the stored objects, so an Int 1 does not match a stored
 * Long 1. This operator also enables `value in array`.
 */
operator fun JSONArray.contains(value: Any?) = (0 until length())
    .any { get(it) == value }

/**
 * Each element is compared through its optString form, so a stored number 5 matches "5" or any
 * casing of a string.
 */
fun JSONArray.containsIgnoreCase(value: String?) = (0 until length())
    .any { value.equals(optString(it, null), ignoreCase = true) }

/**
 * getJSONObject throws JSONException on the first element that is not an object, and the loop
 * stops there. mapNotNullObjects skips such elements instead.
 */
inline fun JSONArray.forEach(consumer: (value: JSONObject) -> Unit) {
    for (i in 0 until length()) {
        val value = getJSONObject(i)
        consumer(value)
    }
}

/**
 * With a nullable receiver, a null object counts as empty. The JvmName on the functions below
 * avoids a JVM signature clash with this getter.
 */
val JSONObject?.isEmpty
    get() = this == null || length() == 0

val JSONObject?.isNotEmpty
    get() = !isEmpty

fun jsonArrayOf(vararg elements: Any) = JSONArray().apply {
    elements.forEach { put(it) }
}

/**
 * In org.json, put with a null value removes the key, so pairs whose value is null are left out of
 * the result.
 */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply {
    pairs.forEach { put(it.first, it.second) }
}

fun <T> JSONArray.map(mapper: (JSONArray, position: Int) -> T): List<T> {
    return mutableListOf<T>().also { list ->
        for (i in 0 until length()) {
            list.add(mapper(this, i))
        }
    }
}

fun <T : Any> JSONArray.mapNotNull(mapper: (JSONArray, position: Int) -> T?): List<T> {
    return mutableListOf<T>().also { list ->
        for (i in 0 until length()) {
            mapper(this, i)?.let { list.add(it) }
        }
    }
}

/**
 * Elements that are not objects are skipped, and so are null mapper results.
 */
fun <T : Any> JSONArray.mapNotNullObjects(mapper: (JSONObject) -> T?): List<T> {
    return mutableListOf<T>().also { list ->
        for (i in 0 until length()) {
            optJSONObject(i)
                ?.let(mapper)
                ?.let { list.add(it) }
        }
    }
}

fun JSONObject.shallowCopy(): JSONObject = JSONUtils.copyContent(this)

/**
 * Nested objects and arrays are converted recursively. For example, parsed [1, null, {"a":[2]}]
 * gives [1, {a=[2]}].
 */
fun JSONArray.toCollection(): Collection<Any> {
    return List(length()) { get(it) }
        .filterNot { it == null || it == JSONObject.NULL }
        .map { it.toPlatformType() }
}

fun JSONArray.toJSONObjectSequence(): Sequence<JSONObject> {
    return (0 until this.length())
        .asSequence()
        .map { this.optJSONObject(it) }
        .filterNotNull()
}

fun <T> Iterable<T>.toJsonArray(): JSONArray {
    return fold(JSONUtils.ArrayBuilder()) { builder, value -> builder.put(value) }.build()
}

fun <T> Map<String, T>.toJsonObject(): JSONObject {
    return entries.fold(JSONUtils.ObjectBuilder()) { builder, entry -> builder.put(entry.key, entry.value) }.build()
}

/**
 * optLong coerces numeric strings and yields 0 otherwise. For example, ["7", "x"] gives [7, 0].
 */
fun JSONArray.toLongList(): List<Long> = List(this.length()) { optLong(it) }

/**
 * Keys mapped to JSONObject.NULL are omitted, so {"a":null,"b":1} gives {b=1}. The result is a
 * HashMap, so key order is not kept.
 */
fun JSONObject.toMap(): Map<String, Any> =
    HashMap<String, Any>(length()).apply {
        this@toMap.keys().forEach {
            val value = this@toMap.get(it)
            if (value != null && value != JSONObject.NULL) {
                put(it, value.toPlatformType())
            }
        }
    }

private fun Any.toPlatformType(): Any = when (this) {
    is JSONObject -> toMap()
    is JSONArray -> toCollection()
    else -> this
}

fun JSONArray.toStringList(): List<String> = List(this.length()) { optString(it) }

fun JSONObject.toStringMap(): Map<String, String> = keys()
    .asSequence()
    .map { it to this.optString(it) }
    .toMap()

fun JSONArray.toStringSequence(): Sequence<String> {
    return (0 until this.length())
        .asSequence()
        .map { this.optString(it) }
}

@JvmName("isEmptyObject")
fun JSONObject.isEmpty(): Boolean = length() == 0

@JvmName("isNotEmptyObject")
fun JSONObject.isNotEmpty(): Boolean = length() != 0
