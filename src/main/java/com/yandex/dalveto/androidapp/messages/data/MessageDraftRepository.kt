/*
 * Loads and saves message draft text per numeric id; load may yield null.
 */
package com.yandex.dalveto.androidapp.messages.data

interface MessageDraftRepository {
    fun load(id: Long): String?

    fun save(id: Long, message: String)
}
