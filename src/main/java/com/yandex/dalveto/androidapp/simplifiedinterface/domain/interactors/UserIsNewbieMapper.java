package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.entities.UserHappinessState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Maps the happiness state to the newbie flag, treating a missing value as false
final class UserIsNewbieMapper<T, R> implements Function<UserHappinessState, Boolean> {
    /**
     * The mapper is stateless, so one shared instance serves every subscription.
     */
    public static final UserIsNewbieMapper INSTANCE = new UserIsNewbieMapper<>();

    @Override
    public final Boolean apply(UserHappinessState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean userIsNewbie = it.getUserIsNewbie();
        return userIsNewbie != null ? userIsNewbie.booleanValue() : false;
    }
}
