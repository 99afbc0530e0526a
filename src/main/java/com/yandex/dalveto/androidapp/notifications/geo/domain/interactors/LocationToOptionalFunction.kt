package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import com.yandex.dalveto.androidapp.utils.Optional

/**
 * Each location is wrapped unchanged in an Optional.
 */
internal object LocationToOptionalFunction : (Location) -> Optional<Location> {
    override fun invoke(it: Location) = Optional.ofNullable(it)
}
