package com.yandex.dalveto.androidapp.money.systems;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.cards.CarrierMapper;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.function.Function;

/**
 * The carrier of a mobile wallet, when the wallet has one that its card accepts.
 */
class MobileMapper implements Function<WalletData.Mobile, Optional<String>> {

    @Override
    public Optional<String> apply(WalletData.Mobile data) {
        return data.getOptionalCarrier().flatMap(new CarrierMapper(data));
    }
}
