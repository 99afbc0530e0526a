/*
 * Converts a MimeGroup to and from its stored string by delegating both ways to MimeGroup.
 */
package com.yandex.dalveto.androidapp.storage

import mime.MimeGroup

object MimeGroupConverter {

    @JvmStatic
    fun convertToMimeGroup(persistanceValue: String): MimeGroup {
        return MimeGroup.Companion.fromPersistenceValue(persistanceValue)
    }

    @JvmStatic
    fun convertFromMimeGroup(mimeGroup: MimeGroup): String {
        return mimeGroup.toPersistenceValue()
    }
}
