package com.yandex.dalveto.androidapp.resources.v2.assignment

/**
 * One flag per assignment identifier. Saving the same identifier again replaces the earlier flag.
 */
interface MockLocationProviderStateRepository {
    /**
     * Save state for special assignment
     *
     * @param assignmentId - assignment identifier
     * @param state - true if location provider is mocked false otherwise
     */
    fun save(assignmentId: String, state: Boolean)

    /**
     * Get provider state for special assignment
     *
     * @param assignmentId - assignment identifier
     *
     * @return true if location provider is mocked false otherwise
     */
    fun state(assignmentId: String): Boolean

    /**
     * Remove location provider state for assignment
     *
     * @param assignmentId - assignment identifier
     */
    fun remove(assignmentId: String)
}
