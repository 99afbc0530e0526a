package com.yandex.dalveto.androidapp.profile.domain.interactors

import wf.b_2

interface DeleteAccountInteractor {
    /**
     * A failure in any deletion step surfaces as DELETE_ACCOUNT_ERROR.
     */
    fun delete(input: DeleteAccountInput): b_2
}
