package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import com.yandex.dalveto.androidapp.utils.Optional as f_2

/**
 * Each location is wrapped unchanged in an f_2.
 */
internal object LocationToOptionalFunction : (Location) -> f_2<Location> {
    override fun invoke(it: Location) = f_2.ofNullable(it)
}
