package com.yandex.dalveto.androidapp.money.accounts.associated

import wf.c0_2

interface PayoneerApiRequests {
    /**
     * Emits the login link taken from the server response.
     */
    fun requestLoginLink(): c0_2<String>
}
