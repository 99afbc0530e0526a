/*
 * Stores message drafts in Android SharedPreferences as one string entry per id. Reads go straight
 * to the preferences. Writes go through EditorImpl, which wraps a SharedPreferences.Editor and
 * returns itself so that calls chain; as with any SharedPreferences.Editor, changes are not
 * persisted until it is applied or committed.
 */
package com.yandex.dalveto.androidapp.messages.data

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.core.persistence.preferences.AbstractPreferencesEditor

class MessageDraftPreferencesImpl constructor(private val preferences: SharedPreferences) : MessageDraftPreferences {

    override fun getMessage(id: Long): String? = preferences.getString(buildKey(id), null)

    override fun edit(): MessageDraftPreferences.Editor {
        return EditorImpl(preferences.edit())
    }

    /**
     * Each setter returns this same editor, so several drafts can be set or removed before a
     * single write.
     */
    private class EditorImpl(editor: SharedPreferences.Editor) : AbstractPreferencesEditor(editor), MessageDraftPreferences.Editor {

        override fun setMessage(id: Long, message: String): MessageDraftPreferences.Editor {
            editor.putString(buildKey(id), message)
            return this
        }

        override fun removeMessage(id: Long): MessageDraftPreferences.Editor {
            editor.remove(buildKey(id))
            return this
        }

    }

    companion object {
        private const val KEY_DRAFT_MESSAGE_PREFIX = "message-draft-"

        /**
         * The key is the prefix followed by the decimal id: id 42 gives "message-draft-42" and id
         * -5 gives "message-draft--5".
         */
        private fun buildKey(id: Long) = KEY_DRAFT_MESSAGE_PREFIX + id

    }
}
