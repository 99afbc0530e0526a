package com.yandex.dalveto.androidapp.utils

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

import geo.BoundingBox
import geo.GeoPoint

import kotlin.math.cos

internal object GeometryUtils {
    /**
     * 1000 m gives 1000 / 111319.49 ≈ 0.008983° of latitude.
     */
    private const val METERS_PER_DEGREE_LAT = 111319.490793274 // Станадартная длина 1 градуса широты

    /**
     * @param position - центр окружности
     * @param tolerance - радиус окружности
     * @return Прямоугольник, в который полностью вписана наша окружность -
     * окружность вписана в него, касаясь всех четырех границ.
     */
    fun toleratingBoundingBox(position: Position, tolerance: Double) = BoundingBox(
        GeoPoint(
            latitude = position.latitude - tolerance / METERS_PER_DEGREE_LAT,
            longitude = position.longitude - (tolerance / METERS_PER_DEGREE_LAT) / cos(Math.toRadians(position.latitude))
        ),
        GeoPoint(
            latitude = position.latitude + (tolerance / METERS_PER_DEGREE_LAT),
            longitude = position.longitude + (tolerance / METERS_PER_DEGREE_LAT) / cos(Math.toRadians(position.latitude))
        )
    )
}
