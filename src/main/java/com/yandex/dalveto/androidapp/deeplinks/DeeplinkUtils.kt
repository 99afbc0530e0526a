/*
 * Provides list-matching helpers used on URI path segments, a helper that joins a Uri's host and
 * path, and read and write helpers for a LinkSource stored by its enum name under one extra key,
 * plus static wrappers for Java callers.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Returns the first start index where other matches as a contiguous run, trying starts only up to
 * offsetLimit. For [a,b,c,d] and [c,d], the match at 2 is found by default but not with
 * offsetLimit 1. An empty other matches at 0.
 */
fun <T> List<T>.indexOf(other: List<T>, offsetLimit: Int = Int.MAX_VALUE): Int {
    if (other.size > this.size) return -1
    val lastItemIndex = (this.size - other.size).coerceAtMost(offsetLimit)
    outer@ for (i in 0..lastItemIndex) {
        for (j in other.indices) {
            if (this[i + j] != other[j]) {
                continue@outer
            }
        }
        return i
    }

    return -1
}

fun <T> List<T>.startsWith(other: List<T>): Boolean {
    if (other.size > this.size) return false
    for (index in other.indices) {
        if (this[index] != other[index]) {
            return false
        }
    }

    return true
}

/**
 * True when other occurs after skipping at most allowedSkipCount leading items.
 */
fun <T> List<T>.startsWith(other: List<T>, allowedSkipCount: Int): Boolean {
    val index = this.indexOf(other, offsetLimit = allowedSkipCount)
    return index != -1 && index <= allowedSkipCount
}

/**
 * Checks that the last occurrence starts at size minus other.size: [a,b,c] with [b,c] gives index
 * 1, which equals 2 minus 1.
 */
fun <T> List<T>.endsWith(other: List<T>): Boolean {
    val index = java.util.Collections.lastIndexOfSubList(this, other)
    return index != -1 && index == this.lastIndex - other.lastIndex
}

/**
 * The host becomes the first segment, so a URI with host task and path /42 yields [task, 42]. The
 * result is null when both host and path are empty.
 */
fun Uri.getPathWithHost(): List<String>? {
    val pathSegments = this.pathSegments ?: emptyList()
    val host = this.host
    return ArrayList<String>(pathSegments.size + (if (host == null) 0 else 1))
        .also { list ->
            if (host != null) list.add(host)
            list.addAll(pathSegments)
        }
        .takeIf { it.isNotEmpty() }
}

// Source link extras

private const val SOURCE_EXTRA = "source"

fun Intent.putLinkSourceExtra(source:LinkSource):Intent {
    return this.apply {
        putExtra(SOURCE_EXTRA, source.name)
    }
}

fun Bundle.putLinkSource(source:LinkSource): Bundle {
    putString(SOURCE_EXTRA, source.name)

    return this
}

/**
 * An empty string reads as null, and any other name not in LinkSource makes valueOf throw
 * IllegalArgumentException.
 */
fun Intent.getLinkSourceExtra(): LinkSource? {
    return this.getStringExtra(SOURCE_EXTRA)?.let {
        if (it.isEmpty()) {
            null
        } else {
            LinkSource.valueOf(it)
        }
    }
}

/**
 * The functions above called in the static form, DeeplinkUtils.putLinkSource(bundle, source), as
 * Java and part of the Kotlin code call them.
 */
object DeeplinkUtils {

    @JvmStatic
    fun <T> startsWith(list: List<T>, other: List<T>): Boolean = list.startsWith(other)

    @JvmStatic
    fun putLinkSourceExtra(intent: Intent, source: LinkSource): Intent = intent.putLinkSourceExtra(source)

    @JvmStatic
    fun putLinkSource(bundle: Bundle, source: LinkSource): Bundle = bundle.putLinkSource(source)

    @JvmStatic
    fun getLinkSourceExtra(intent: Intent): LinkSource? = intent.getLinkSourceExtra()
}
