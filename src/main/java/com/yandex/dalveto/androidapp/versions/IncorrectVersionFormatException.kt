/*
 * Unchecked exception for a malformed version, built from either a message or a cause.
 */
package com.yandex.dalveto.androidapp.versions

class IncorrectVersionFormatException : RuntimeException {

    constructor(msg: String) : super(msg)

    constructor(cause: Throwable) : super(cause)
}
