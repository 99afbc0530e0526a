// Stand-in for MapKit's indoor level (the maker's SDK is not used).
package com.yandex.mapkit.indoor;

public class IndoorLevel {
    private final String id;
    private final String name;

    public IndoorLevel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
