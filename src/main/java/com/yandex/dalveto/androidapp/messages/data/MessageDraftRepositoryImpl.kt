/*
 * Each save runs as one preferences edit that is applied immediately, and each load is delegated
 * to the preferences.
 */
package com.yandex.dalveto.androidapp.messages.data

class MessageDraftRepositoryImpl(private val preferences: MessageDraftPreferences) : MessageDraftRepository {

    override fun load(id: Long): String? = preferences.getMessage(id)

    override fun save(id: Long, message: String) {
        preferences
            .edit()
            .apply {
                // Blank text such as "  " removes the stored draft instead of storing whitespace,
                // so the next load returns null.
                if (message.isBlank()) {
                    removeMessage(id)
                } else {
                    setMessage(id, message)
                }
            }
            .apply()
    }
}
