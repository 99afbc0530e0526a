package com.yandex.toloka.androidapp.profile.domain.interactors

import com.yandex.toloka.androidapp.resources.user.LogoutReason
import wf.b_2

interface LogoutInteractor {
    /**
     * reason decides whether the logout also counts as an account switch.
     */
    fun logout(reason: LogoutReason): b_2
}
