/*
 * Resolves string resources from the given context, by id directly or by resource name through an
 * identifier lookup memoised per name.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.content.Context
import java.util.HashMap

class StringsProviderImpl(private val context: Context) : StringsProvider {

    private val idsHash: HashMap<String, Int> = HashMap()

    private fun getIdentifier(name: String): Int {
        // Misses are cached too: an unknown name yields 0, and that 0 is stored, so later calls
        // skip the lookup.
        val id = idsHash.getOrPut(name) {
            context.resources.getIdentifier(name, TYPE_STRING, context.packageName)
        }

        return id
    }

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    override fun getString(name: String): String? {
        val id = getIdentifier(name)
        // Zero is the id Resources.getIdentifier returns when nothing matches, hence null here.
        return if (id != 0) {
            getString(id)
        } else {
            null
        }
    }

    override fun getString(name: String, vararg formatArgs: Any): String? {
        val id = getIdentifier(name)
        return if (id != 0) {
            getString(id, *formatArgs)
        } else {
            null
        }
    }

    companion object {
        private const val TYPE_STRING = "string"
    }
}
