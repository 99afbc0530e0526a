/*
 * Contract for resolving string resources by id or by resource name, with optional format
 * arguments; name lookups return null for a missing resource. The companion EMPTY returns an empty
 * string for every call.
 */
package com.yandex.dalveto.androidapp.core.utils

interface StringsProvider {

    fun getString(id: Int): String

    fun getString(id: Int, vararg formatArgs: Any): String

    /*
       Returns String if exist or null
    */
    fun getString(name: String): String?

    /*
        Returns String if exist or null
     */
    fun getString(name: String, vararg formatArgs: Any): String?

    companion object EMPTY : StringsProvider {
        override fun getString(id: Int): String {
            return ""
        }

        override fun getString(id: Int, vararg formatArgs: Any): String {
            return ""
        }

        // The non-null return narrows the interface type, so this stub never reports a missing
        // name.
        override fun getString(name: String): String {
            return ""
        }

        override fun getString(name: String, vararg formatArgs: Any): String {
            return ""
        }
    }

}
