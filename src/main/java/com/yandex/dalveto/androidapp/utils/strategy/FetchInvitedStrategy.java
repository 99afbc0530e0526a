/*
 * Provides the single shared strategy for fetching invited-count items as a list, configured with
 * type KEEP and the id "fetch_invited".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem;

import java.util.List;

public final class FetchInvitedStrategy extends SingleStrategy<List<? extends InvitedCountItem>> {
    public static final FetchInvitedStrategy INSTANCE = new FetchInvitedStrategy();

    private FetchInvitedStrategy() {
        super(StrategyType.KEEP, "fetch_invited", null);
    }
}
