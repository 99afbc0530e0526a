/*
 * Maps a user to display strings: every name comes from publicName and the readable identifier
 * comes from phone.
 */
package com.yandex.dalveto.androidapp.resources

/**
 * Вычисляет отображаемые имена и идентификаторы пользователя.
 */
class UserDataResolver {

    fun getUserFullName(user: User): String = user.publicName

    /**
     * A blank phone falls back to publicName.
     */
    fun getUserIdentifierFallbackFullName(user: User): String =
        getUserReadableIdentifier(user).takeIf { it.isNotBlank() } ?: getUserFullName(user)

    fun getUserMainMenuIdentifier(user: User): String = user.publicName

    fun getUserReadableIdentifier(user: User): String = user.phone
}
