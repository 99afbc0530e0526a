package com.yandex.dalveto.androidapp.settings.interaction.interactors

import wf.t_2

interface AvailableSettingsProvider {
    /**
     * The element type is a star projection, so callers receive no typed value.
     */
    fun availableSettingsUpdates(): t_2<*>
}
