package com.yandex.dalveto.androidapp.money.systems;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;

import java.util.function.Predicate;

/**
 * Lets through only an associated mobile wallet; any other gets the card without an operator.
 */
class MobileFilter implements Predicate<WalletData.Mobile> {

    @Override
    public boolean test(WalletData.Mobile data) {
        return data.isAssociated();
    }
}
