// Stand-in for MapKit's indoor plan (the maker's SDK is not used): a building's levels and the one shown.
package com.yandex.mapkit.indoor;

import java.util.List;

public class IndoorPlan {
    private final List<IndoorLevel> levels;
    private String activeLevelId;

    public IndoorPlan(List<IndoorLevel> levels, String activeLevelId) {
        this.levels = levels;
        this.activeLevelId = activeLevelId;
    }

    public List<IndoorLevel> getLevels() {
        return levels;
    }

    public String getActiveLevelId() {
        return activeLevelId;
    }

    public void setActiveLevelId(String activeLevelId) {
        this.activeLevelId = activeLevelId;
    }
}
