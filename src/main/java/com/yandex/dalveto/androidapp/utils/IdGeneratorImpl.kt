/*
 * Produces identifiers as the string form of a random UUID.
 */
package com.yandex.dalveto.androidapp.utils

import java.util.UUID

class IdGeneratorImpl : IdGenerator {

    override fun generateStringId(): String {
        return UUID.randomUUID().toString()
    }
}
