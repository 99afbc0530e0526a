// Stand-in for MapKit runtime's NetworkError (the maker's SDK is not used): the network could not be reached.
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public class NetworkError extends Error {
    public NetworkError(String message) {
        super(message);
    }
}
