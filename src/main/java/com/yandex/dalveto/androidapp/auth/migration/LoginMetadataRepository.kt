package com.yandex.dalveto.androidapp.auth.migration

import wf.b_2
import wf.c0_2

interface LoginMetadataRepository {

    /**
     * Rows with the same puid are merged with the new values.
     */
    fun save(loginMetadata: LoginMetadata): b_2

    fun logins(): c0_2<List<LoginMetadata>>
}
