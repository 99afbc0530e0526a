/*
 * Provides the single shared Maybe strategy for fetching tail items of the map list, configured
 * with type REPLACE and the id "fetch_tail_items".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo;

public final class MapTailItemsFetchStrategy extends MaybeStrategy<ListUpdateInfo> {
    public static final MapTailItemsFetchStrategy INSTANCE = new MapTailItemsFetchStrategy();

    private MapTailItemsFetchStrategy() {
        super(StrategyType.REPLACE, "fetch_tail_items", null);
    }
}
