// Stand-in for MapKit's offline cache move listener (the maker's SDK is not used).
package com.yandex.mapkit.offline_cache;

import com.yandex.runtime.Error;

public interface DataMoveListener {
    void onDataMoveProgress(int percent);

    void onDataMoveCompleted();

    void onDataMoveError(Error error);
}
