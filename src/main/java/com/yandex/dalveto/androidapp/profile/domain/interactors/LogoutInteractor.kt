package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import wf.b_2

interface LogoutInteractor {
    /**
     * reason decides whether the logout also counts as an account switch.
     */
    fun logout(reason: LogoutReason): b_2
}
