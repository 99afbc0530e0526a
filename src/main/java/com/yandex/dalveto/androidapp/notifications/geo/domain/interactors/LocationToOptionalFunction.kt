package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.location.Location
import jb.f_2
import jb.g_2

/**
 * Each location is passed unchanged to g_2.a for the f_2 type.
 */
internal object LocationToOptionalFunction : (Location) -> f_2<Location> {
    override fun invoke(it: Location) = g_2.a(it)
}
