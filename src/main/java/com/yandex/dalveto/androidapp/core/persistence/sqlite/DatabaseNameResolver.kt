/*
 * Supplies the database name on demand; it can be written as a lambda.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite

fun interface DatabaseNameResolver {
    fun databaseName(): String
}
