// Stand-in for MapKit's geodesic helpers (the maker's SDK is not used): great-circle distance on a spherical Earth.
package com.yandex.mapkit.geometry;

public final class Geo {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private Geo() {
    }

    /** Distance in metres between two points (haversine formula). */
    public static double distance(Point first, Point second) {
        double lat1 = Math.toRadians(first.getLatitude());
        double lat2 = Math.toRadians(second.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(second.getLongitude() - first.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
