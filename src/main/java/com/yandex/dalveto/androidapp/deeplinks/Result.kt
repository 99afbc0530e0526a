/*
 * The kind of outcome held by a ParseResult; only its factory methods set it.
 */
package com.yandex.dalveto.androidapp.deeplinks

enum class Result {
    PARTIAL, SUCCESS, FAILURE
}
