package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.entities.UserHappinessState;

import j.b.p0.o_2;

import kotlin.e0.d.m_2;

// Maps the happiness state to the newbie flag, treating a missing value as false
final class UserIsNewbieMapper<T, R> implements o_2<UserHappinessState, Boolean> {
    /**
     * The mapper is stateless, so one shared instance serves every subscription.
     */
    public static final UserIsNewbieMapper INSTANCE = new UserIsNewbieMapper<>();

    @Override
    public final Boolean apply(UserHappinessState it) {
        m_2.f(it, "it");
        Boolean userIsNewbie = it.getUserIsNewbie();
        return userIsNewbie != null ? userIsNewbie.booleanValue() : false;
    }
}
