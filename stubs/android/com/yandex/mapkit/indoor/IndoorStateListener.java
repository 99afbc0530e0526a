// Stand-in for MapKit's indoor plan listener (the maker's SDK is not used; without map data no plan is focused).
package com.yandex.mapkit.indoor;

public interface IndoorStateListener {
    void onActivePlanFocused(IndoorPlan plan);

    void onActivePlanLeft();

    void onActiveLevelChanged(String activeLevelId);
}
