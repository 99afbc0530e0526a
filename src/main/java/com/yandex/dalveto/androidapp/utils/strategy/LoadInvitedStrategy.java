/*
 * Provides the single shared strategy for loading invited-count items as a list, configured with
 * type KEEP and the id "load_invited".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem;

import java.util.List;

public final class LoadInvitedStrategy extends SingleStrategy<List<? extends InvitedCountItem>> {
    public static final LoadInvitedStrategy INSTANCE = new LoadInvitedStrategy();

    private LoadInvitedStrategy() {
        super(StrategyType.KEEP, "load_invited", null);
    }
}
