/*
 * Carries the free-text comment and the chosen reasons collected when an account is deleted.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason

data class DeleteAccountInput(
        val comment: String,
        val reasons: Set<DeleteAccountReason>,
)
