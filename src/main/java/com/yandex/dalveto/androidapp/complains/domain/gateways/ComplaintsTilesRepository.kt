package com.yandex.dalveto.androidapp.complains.domain.gateways

import wf.t_2

interface ComplaintsTilesRepository {
    /**
     * The element type is a star projection, so callers cannot rely on it.
     */
    fun complainsTilesUpdates(): t_2<*>
}
