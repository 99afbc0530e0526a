/*
 * Stores the current user as a JSON string and one session id per auth method in a single
 * preferences file, and runs a one-time migration on construction. userUpdates re-reads the user
 * whenever the tracker reports the user key as invalidated.
 */
package com.yandex.dalveto.androidapp.preferences

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom

import android.content.SharedPreferences

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.resources.User

import com.yandex.dalveto.androidapp.utils.IdGenerator

import json.JsonFieldReader

import auth.AuthServices.Method as AuthType

import org.json.JSONObject

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserRepository(
    private val preferences: SharedPreferences,
    private val tracker: InvalidationTracker,
    private val idGenerator: IdGenerator,
) {

    init {
        applyMigrationFrom1To2()
    }

    private fun applyMigrationFrom1To2() {
        // A missing version counts as 1, so files written before versioning existed are migrated;
        // version 2 returns early.
        val version = preferences.getInt(KEY_VERSION, 1)
        if (version != 1) {
            return
        }

        // setSessionId opens its own edit, so this outer editor writes only the version bump.
        preferences.edit {
            val user = getUser()
            // A null provider gives null, which is not equal to false, so only users with a
            // non-external provider get a generated session id.
            if (user.identityProvider?.isExternal() == false) {
                setSessionId(AuthType.KEYCLOAK, idGenerator.generateStringId())
            }

            putInt(KEY_VERSION, 2)
        }
    }

    private fun sessionIdKeyOf(authType: AuthType): String {
        // The key is the session_id prefix, an underscore, then the method's persisted value.
        return "${KEY_SESSION_ID}_${authType.persistanceValue}"
    }

    fun dropSessionId(authType: AuthType) {
        preferences.edit {
            remove(sessionIdKeyOf(authType))
        }
    }

    fun dropUser() {
        preferences.edit {
            remove(KEY_USER)
        }
    }

    fun getSessionId(authType: AuthType): String? {
        return preferences.getString(sessionIdKeyOf(authType), null)
    }

    fun getUser(): User {
        // Defaults to an empty JSON object, which yields a User with no fields populated.
        val string = preferences.getString(KEY_USER, "{}")!!
        val json: JSONObject = JsonFieldReader.parseObject(string)
        val user = User()
        user.populateFrom(json)
        return user
    }

    fun setSessionId(authType: AuthType, sessionId: String) {
        preferences.edit {
            putString(sessionIdKeyOf(authType), sessionId)
        }
    }

    fun setUser(user: User) {
        preferences.edit {
            putString(KEY_USER, user.toString())
        }
    }

    fun userUpdates(): Observable<User> {
        // Each value the tracker emits is discarded and replaced by a fresh read from preferences.
        return RxRoom.createObservable(tracker, KEY_USER)
            .subscribeOn(Schedulers.io())
            .map { getUser() }
    }

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_VERSION = "version"
    }
}
