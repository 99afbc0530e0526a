// Stand-in for MapKit runtime's DiskFullError (the maker's SDK is not used): No space left on the disk.
package com.yandex.runtime;

public class DiskFullError extends Error {
    public DiskFullError(String message) {
        super(message);
    }
}
