// Stand-in for MapKit runtime's error type (the maker's SDK is not used): what an offline-cache operation reports.
package com.yandex.runtime;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + message;
    }
}
