/*
 * Maps each IIdentifierCallback.Reason ordinal to a switch case number: NETWORK gets 1, and every
 * other reason keeps 0.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions;

import com.yandex.metrica.IIdentifierCallback;

public final class IdentifierCallback$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IIdentifierCallback.Reason.values().length];
        mapping[IIdentifierCallback.Reason.NETWORK.ordinal()] = 1;
        $EnumSwitchMapping$0 = mapping;
    }
}
