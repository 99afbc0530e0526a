// Stand-in for MapKit runtime's DiskWriteAccessError (the maker's SDK is not used): The folder cannot be written.
package com.yandex.runtime;

public class DiskWriteAccessError extends Error {
    public DiskWriteAccessError(String message) {
        super(message);
    }
}
