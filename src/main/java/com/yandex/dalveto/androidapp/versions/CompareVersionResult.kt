/*
 * Lists the three possible outcomes of comparing app versions.
 */
package com.yandex.dalveto.androidapp.versions

enum class CompareVersionResult {
    OK,
    NEW_MIN_VERSION,
    NEW_MAX_VERSION
}
