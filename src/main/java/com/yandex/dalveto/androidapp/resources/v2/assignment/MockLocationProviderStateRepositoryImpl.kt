/*
 * Keeps one Boolean per assignment in the dedicated preferences, keyed by the raw assignment id; a
 * missing or removed key reads as false.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

class MockLocationProviderStateRepositoryImpl(
        private val preferences: MockLocationProviderStatePreferences
) : MockLocationProviderStateRepository {

    /**
     * apply() updates memory at once and writes to disk in the background, with no success result.
     */
    override fun save(assignmentId: String, state: Boolean) {
        preferences.edit().run {
            putBoolean(assignmentId, state)
            apply()
        }
    }

    override fun state(assignmentId: String): Boolean = preferences.getBoolean(assignmentId, false)

    override fun remove(assignmentId: String) {
        preferences.edit().run {
            remove(assignmentId)
            apply()
        }
    }
}
