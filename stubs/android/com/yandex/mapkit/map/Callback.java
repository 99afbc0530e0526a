// Stand-in for MapKit's completion callback (the maker's SDK is not used): called when an animated change is done.
package com.yandex.mapkit.map;

public interface Callback {
    void onTaskFinished();
}
