/*
 * Lists the modes of the withdrawal screens, each holding a string resource id for its title;
 * three of the modes share the withdraw-money title.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.yandex.dalveto.androidapp.R;

public enum Mode {
    WITHDRAW_MONEY(R.string.money_withdraw_money_title),
    CREATE_WALLET_AND_WITHDRAW_MONEY(R.string.money_withdraw_money_title),
    EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY(R.string.money_withdraw_money_title),
    EDIT_ASSOTIATTED_WALLET(R.string.money_edit_wallet_title),
    CREATE_WALLET_AND_OPEN_PAYONEER_LOGIN_LINK(R.string.money_wallet_payoneer);

    final int titleId;

    Mode(int titleId) {
        this.titleId = titleId;
    }
}
