/*
 * Pairs the string resource ids for a store's display name and its URL.
 */
package com.yandex.dalveto.androidapp

data class MobileServiceResources(
    val nameResId: Int,
    val storeUrlResId: Int
)
