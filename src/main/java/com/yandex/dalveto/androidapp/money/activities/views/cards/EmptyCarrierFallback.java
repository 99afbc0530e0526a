package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.money.systems.MobilePaymentSystem;

import java.util.function.Function;

/**
 * Turns a carrier name into its operator. A carrier without its own view gives null, so the
 * optional it maps becomes empty and the caller falls back to the card without an operator.
 */
public class EmptyCarrierFallback implements Function<String, MobilePaymentSystem.Operator> {

    @Override
    public MobilePaymentSystem.Operator apply(String carrier) {
        return MobilePaymentSystem.Operator.isSupported(carrier) ? MobilePaymentSystem.Operator.valueOf(carrier) : null;
    }
}
