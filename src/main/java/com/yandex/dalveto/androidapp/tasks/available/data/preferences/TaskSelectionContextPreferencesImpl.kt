/*
 * Backs the selection context preferences with one SharedPreferences instance. EditorImpl wraps
 * its editor and writes each field under its own key, and load reads those keys back into a
 * TaskSelectionContext. Changes reach storage only through the editor returned by edit().
 */
package com.yandex.dalveto.androidapp.tasks.available.data.preferences

import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.core.persistence.preferences.AbstractPreferencesEditor
import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences
import com.yandex.dalveto.androidapp.preferences.PreferenceValues
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import com.yandex.dalveto.androidapp.resources.v2.model.pool.SelectedGroupMeta
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext
import com.yandex.dalveto.androidapp.tasks.available.data.PoolSelectionContextJsonSerializer

class TaskSelectionContextPreferencesImpl(private val sharedPreferences: SharedPreferences): TaskSelectionContextPreferences {

    companion object {
        const val POOL_SELECTION_CONTEXT_KEY = "pool-selection-context"
        const val REF_UUID_KEY = "selected-ref-uuid"
        const val PREVIOUSLY_USED_REF_UUID_KEY = "previously-used-ref-uuid"
        const val FROM_BOOKMARKED_SCREEN_KEY = "from-bookmarked-screen"
    }

    class EditorImpl(editor: SharedPreferences.Editor) : AbstractPreferencesEditor(editor), TaskSelectionContextPreferences.Editor {
        override fun savePoolSelectionContext(poolSelectionContext: PoolSelectionContext.TasksList?): EditorImpl {
            // The serializer's result is stored via toString(); for a null context the safe call
            // gives null, whose toString() is the text "null", so a string is still written rather
            // than the key being removed.
            editor.putString(POOL_SELECTION_CONTEXT_KEY,
                poolSelectionContext
                    ?.let { PoolSelectionContextJsonSerializer.toPreferencesJson(it) }
                    .toString())
            return this
        }

        override fun saveRefUuid(refUuid: String?): EditorImpl {
            // With a null refUuid, SharedPreferences treats putString as removing the key.
            editor.putString(REF_UUID_KEY, refUuid)
            return this
        }

        override fun savePreviouslyUsedRefUuid(refUuid: String?): EditorImpl {
            editor.putString(PREVIOUSLY_USED_REF_UUID_KEY, refUuid)
            return this
        }

        override fun clear(): EditorImpl {
            // SharedPreferences applies clear before any puts in the same editor, whatever the
            // call order, so values written alongside it survive while every other key, including
            // the previously used ref UUID, is wiped.
            editor.clear()
            return this
        }

        override fun saveFromBookmarkedScreen(fromBookmarkedScreen: Boolean): Preferences.Editor {
            editor.putBoolean(FROM_BOOKMARKED_SCREEN_KEY, fromBookmarkedScreen)
            return this
        }
    }

    override fun loadPreviouslyUsedRefUuid(): String? {
        return sharedPreferences.getString(PREVIOUSLY_USED_REF_UUID_KEY, null)
    }

    /**
     * Mixes stored and caller-supplied data: refUuid and fromBookmarkedScreen come from storage,
     * the stored pool context is deserialized together with the caller's source, and
     * selectedGroupMeta is built only from taskIsBookmarked.
     */
    override fun load(source: PoolSelectionContext.Source?,
              taskIsBookmarked: Boolean
    ): TaskSelectionContext {
        return TaskSelectionContext(
            refUuid = sharedPreferences.getString(REF_UUID_KEY, null),
            poolSelectionContext = PoolSelectionContextJsonSerializer.fromPreferencesJson(
                sharedPreferences.getString(POOL_SELECTION_CONTEXT_KEY, null), source),
            selectedGroupMeta = SelectedGroupMeta(taskIsBookmarked),
            fromBookmarkedScreen = sharedPreferences.nullableBoolean(FROM_BOOKMARKED_SCREEN_KEY),
        )
    }

    override fun edit(): TaskSelectionContextPreferences.Editor {
        return EditorImpl(sharedPreferences.edit())
    }
}

/**
 * Reads through PreferenceValues.readBoolean; its nullable result is handed straight to
 * fromBookmarkedScreen in load.
 */
private fun SharedPreferences.nullableBoolean(key: String): Boolean? = PreferenceValues.readBoolean(this, key)
