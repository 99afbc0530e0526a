// Stand-in for MapKit's offline region (the maker's SDK is not used): one downloadable area of the catalogue.
package com.yandex.mapkit.offline_cache;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Point;

public class Region {
    private final int id;
    private final String name;
    private final LocalizedValue size;
    private final Point center;

    public Region(int id, String name, LocalizedValue size, Point center) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.center = center;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LocalizedValue getSize() {
        return size;
    }

    public Point getCenter() {
        return center;
    }
}
