/*
 * Immutable pairing of a SpecsRepresentation with the long timestamp of its last update, both
 * stored as given and returned unchanged.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec;

public class SpecsData {

    private final SpecsRepresentation mSpecs;
    private final long mLastUpdateTs;

    public SpecsData(SpecsRepresentation specs, long lastUpdateTs) {
        mSpecs = specs;
        mLastUpdateTs = lastUpdateTs;
    }

    public long getLastUpdateTs() {
        return mLastUpdateTs;
    }

    public SpecsRepresentation getSpecs() {
        return mSpecs;
    }
}
