/*
 * Maps a supplier name to MapSupplier, giving null for names fromStringOrNull rejects.
 */
@file:JvmName("MapSupplierConfigKt")

package com.yandex.dalveto.androidapp.maps.domain.entities

import ve.MapSupplier

internal fun String.toMapSupplier(): MapSupplier? = MapSupplier.fromStringOrNull(this)
