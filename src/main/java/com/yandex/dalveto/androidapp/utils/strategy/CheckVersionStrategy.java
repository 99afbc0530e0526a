/*
 * Provides the single shared strategy for version checks that yield CheckResultData, configured
 * with type KEEP and the id "check_version".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.versions.CheckResultData;

public final class CheckVersionStrategy extends SingleStrategy<CheckResultData> {
    public static final CheckVersionStrategy INSTANCE = new CheckVersionStrategy();

    private CheckVersionStrategy() {
        super(StrategyType.KEEP, "check_version", null);
    }
}
