/*
 * Declares draft-message storage keyed by a numeric id, read directly and changed through a
 * chainable editor returned by edit().
 */
package com.yandex.dalveto.androidapp.messages.data

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences

interface MessageDraftPreferences : Preferences<MessageDraftPreferences.Editor> {

    /**
     * Null means no draft is stored for the id.
     */
    fun getMessage(id: Long): String?

    interface Editor : Preferences.Editor {
        fun setMessage(id: Long, message: String): Editor

        fun removeMessage(id: Long): Editor
    }
}
