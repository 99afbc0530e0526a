/*
 * Two-value sort order: ascending or descending, with no default chosen here.
 */
package com.yandex.dalveto.androidapp.utils

enum class SortDirection {
    ASC, DESC
}
