package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.function.Function;

/**
 * Keeps the carrier of a mobile wallet while Mobile.isValidCarrier accepts it for that wallet.
 */
public class CarrierMapper implements Function<String, Optional<String>> {

    private final WalletData.Mobile data;

    public CarrierMapper(WalletData.Mobile data) {
        this.data = data;
    }

    @Override
    public Optional<String> apply(String carrier) {
        return Mobile.isValidCarrier(data, carrier) ? Optional.of(carrier) : Optional.empty();
    }
}
