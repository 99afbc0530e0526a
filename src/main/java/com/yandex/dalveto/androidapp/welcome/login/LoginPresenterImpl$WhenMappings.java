/*
 * Holds lookup tables that turn enum ordinals into small case numbers. $EnumSwitchMapping$0 maps
 * three AgreementsAcceptResult values to 1–3 for AgreementsDialogStep in LoginPresenterImpl, and
 * $EnumSwitchMapping$1 maps seven UserRole values to 1–7. Each array is sized to its enum's
 * values().length, so any constant not listed keeps the default 0.
 */
package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.resources.UserRole;

public final class LoginPresenterImpl$WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[AgreementsAcceptResult.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[AgreementsAcceptResult.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[AgreementsAcceptResult.HANDLED_ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[AgreementsAcceptResult.SECURE_PHONE_DIALOG.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[UserRole.values().length];
        $EnumSwitchMapping$1[UserRole.WORKER.ordinal()] = 1;
        $EnumSwitchMapping$1[UserRole.GUEST.ordinal()] = 2;
        $EnumSwitchMapping$1[UserRole.DELETED_WORKER.ordinal()] = 3;
        $EnumSwitchMapping$1[UserRole.REQUESTER.ordinal()] = 4;
        $EnumSwitchMapping$1[UserRole.ADMIN.ordinal()] = 5;
        $EnumSwitchMapping$1[UserRole.ANONYMOUS.ordinal()] = 6;
        $EnumSwitchMapping$1[UserRole.UNKNOWN.ordinal()] = 7;
    }
}
