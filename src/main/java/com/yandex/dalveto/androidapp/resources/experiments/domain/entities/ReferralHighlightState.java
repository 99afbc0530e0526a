/*
 * Possible states of the referral highlight experiment, each with the string under which it is
 * saved in preferences.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities;

public enum ReferralHighlightState {
    CHECK_REQUIREMENTS("check_requirements"),
    DO_NOT_SHOW("do_not_show"),
    HIGHLIGHT("highlight"),
    REFERRAL_VISITED("referral_visited");


    /**
     * Stored strings are matched back to constants by this value.
     */
    private final String persistValue;

    ReferralHighlightState(String persistValue) {
        this.persistValue = persistValue;
    }

    public final String getPersistValue() {
        return this.persistValue;
    }
}
