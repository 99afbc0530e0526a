/*
 * Turns MapKit points into a dot-shaped Polyline, and converts them to and from JSON arrays in
 * [longitude, latitude] order. toJsonArray and toMapkitPoint use the same order, so one undoes the
 * other.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;

public final class PointsKt {
    // A polyline of two almost identical points, rendered as a single dot.
    public static final Polyline toDot(Point toDot) {
        Intrinsics.checkNotNullParameter(toDot, "$this$toDot");
        // The second point is moved east by 1e-9 degrees of longitude, about 0.1 mm at the
        // equator, which keeps the two points distinct.
        return new Polyline(CollectionsKt.i(new Point[]{toDot, new Point(toDot.getLatitude(), toDot.getLongitude() + 1.0E-9d)}));
    }

    public static final JSONArray toJsonArray(Point $this$toJsonArray) {
        Intrinsics.checkNotNullParameter($this$toJsonArray, "$this$toJsonArray");
        JSONArray build = new JSONUtils.ArrayBuilder().put(Double.valueOf($this$toJsonArray.getLongitude())).put(Double.valueOf($this$toJsonArray.getLatitude())).build();
        Intrinsics.checkNotNullExpressionValue(build, "JSONUtils.ArrayBuilder()\u2026atitude)\n        .build()");
        return build;
    }

    public static final Point toMapkitPoint(JSONArray jSONArray) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONArray, "$this$toMapkitPoint");
        // Index 0 is longitude and index 1 is latitude, so [37.6, 55.7] becomes Point(55.7, 37.6).
        // getDouble throws JSONException when an index is missing or not a number.
        double longitude = jSONArray.getDouble(0);
        double latitude = jSONArray.getDouble(1);
        return new Point(latitude, longitude);
    }
}
