package com.yandex.dalveto.androidapp.money.accounts.associated

import io.reactivex.Single

interface PayoneerApiRequests {
    /**
     * Emits the login link taken from the server response.
     */
    fun requestLoginLink(): Single<String>
}
