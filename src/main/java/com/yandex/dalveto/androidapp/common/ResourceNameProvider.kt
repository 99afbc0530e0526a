/*
 * Maps a resource id to a string name through two variants, get and getSafe.
 */
package com.yandex.dalveto.androidapp.common

interface ResourceNameProvider {
    fun get(resId: Int): String
    fun getSafe(resId: Int): String
}
