package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.money.systems.MobilePaymentSystem;

import java.util.function.Function;

/**
 * The carrier string of an operator: its constant name, which Operator.isSupported matches.
 */
public class CarrierNameExtractor implements Function<MobilePaymentSystem.Operator, String> {

    @Override
    public String apply(MobilePaymentSystem.Operator operator) {
        return operator.name();
    }
}
