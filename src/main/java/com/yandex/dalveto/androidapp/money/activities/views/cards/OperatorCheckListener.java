/*
 * Wraps Mobile.checkOperatorRadio as a Consumer bound to one operators group, so it can be passed
 * wherever an operator consumer is taken.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.ConstraintRadioGroup;
import com.yandex.dalveto.androidapp.money.systems.MobilePaymentSystem;

import java.util.function.Consumer;

/**
 * Checks the radio button of the given operator in the operators group.
 */
public class OperatorCheckListener implements Consumer<MobilePaymentSystem.Operator> {

    /**
     * The group whose radio button gets checked; it is fixed for the life of this listener.
     */
    private final ConstraintRadioGroup group;

    public OperatorCheckListener(ConstraintRadioGroup group) {
        this.group = group;
    }

    @Override
    public void accept(MobilePaymentSystem.Operator operator) {
        Mobile.checkOperatorRadio(group, operator);
    }
}
