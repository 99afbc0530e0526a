/*
 * Provides one shared instance that applies the KEEP strategy to Single-based requests under the
 * id "share_invite_link".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

public final class ShareInviteLinkStrategy extends SingleStrategy<String> {
    public static final ShareInviteLinkStrategy INSTANCE = new ShareInviteLinkStrategy();

    private ShareInviteLinkStrategy() {
        super(StrategyType.KEEP, "share_invite_link", null);
    }
}
