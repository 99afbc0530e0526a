/*
 * Implements DistanceCalculator with MapKit's Geo.distance, and turns domain Positions into MapKit
 * Points first.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.android;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

public final class MapkitDistanceCalculator implements DistanceCalculator {

    @Override
    public double calculate(Position firstPosition, Position secondPosition) {
        // Converts both positions and reuses the Point overload, so both paths return the same
        // value.
        return calculate(firstPosition.toPoint(), secondPosition.toPoint());
    }

    @Override
    public double calculate(Point firstPoint, Point secondPoint) {
        // The result is whatever MapKit's Geo.distance returns for the two points.
        return Geo.distance(firstPoint, secondPoint);
    }

}
