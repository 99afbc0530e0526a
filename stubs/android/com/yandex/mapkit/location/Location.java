// Stand-in for MapKit's location fix (the maker's SDK is not used): position and the optional measurements.
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

public class Location {
    private final Point position;
    private final Double accuracy;
    private final Double altitude;
    private final Double altitudeAccuracy;
    private final Double heading;
    private final Double speed;
    private final String indoorLevelId;
    private final long absoluteTimestamp;
    private final long relativeTimestamp;

    public Location(Point position, Double accuracy, Double altitude, Double altitudeAccuracy, Double heading,
                    Double speed, String indoorLevelId, long absoluteTimestamp, long relativeTimestamp) {
        this.position = position;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.altitudeAccuracy = altitudeAccuracy;
        this.heading = heading;
        this.speed = speed;
        this.indoorLevelId = indoorLevelId;
        this.absoluteTimestamp = absoluteTimestamp;
        this.relativeTimestamp = relativeTimestamp;
    }

    public Point getPosition() {
        return position;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Double getAltitudeAccuracy() {
        return altitudeAccuracy;
    }

    public Double getHeading() {
        return heading;
    }

    public Double getSpeed() {
        return speed;
    }

    public String getIndoorLevelId() {
        return indoorLevelId;
    }

    public long getAbsoluteTimestamp() {
        return absoluteTimestamp;
    }

    public long getRelativeTimestamp() {
        return relativeTimestamp;
    }
}
