package com.yandex.dalveto.androidapp.settings.interaction.interactors

import wf.t_2

interface GetAppSettingsUseCase {
    /**
     * Yields settings where every field is resolved and non-null.
     */
    fun get(): t_2<AppSettingsOutput>
}
