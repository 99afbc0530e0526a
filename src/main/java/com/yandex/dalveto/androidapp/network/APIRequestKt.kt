/*
 * Lets Kotlin callers pass a plain lambda as the response parser to build().
 */
@file:JvmName("APIRequestKt")

package com.yandex.dalveto.androidapp.network

inline fun <T : Any> APIRequest.Builder<T>.build(crossinline parser: (String) -> T): APIRequest<T> {
    return build(object : APIRequest.Parser<T> {
        override fun parse(str: String): T {
            return parser(str)
        }
    })
}
