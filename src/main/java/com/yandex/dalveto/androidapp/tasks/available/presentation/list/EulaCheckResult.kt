/*
 * Outcome of the EULA check: accepted, or self-employed EULA not accepted.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

enum class EulaCheckResult {
    EULA_ACCEPTED,
    SELF_EMPLOYED_EULA_NOT_ACCEPTED
}
