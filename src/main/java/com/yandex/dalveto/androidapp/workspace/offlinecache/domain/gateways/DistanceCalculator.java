/*
 * Computes a distance as a double between two locations, given either as app Position values or as
 * MapKit Points.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways;

import com.yandex.mapkit.geometry.Point;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;

public interface DistanceCalculator {

    double calculate(Position from, Position to);

    double calculate(Point from, Point to);
}
