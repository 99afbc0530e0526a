/*
 * Reasons the task screen can show an empty state instead of content.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate

enum class EmptyStateReason {
    VERIFICATION_NEEDED,
    PROFILE_SELF_EMPLOYED,
    WAITING_FOR_VERIFICATION,
    NO_REASON
}
