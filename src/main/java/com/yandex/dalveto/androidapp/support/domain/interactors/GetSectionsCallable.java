package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * One shared instance is enough because the callable holds no state.
 */
final class GetSectionsCallable<V> implements Callable<List<? extends OtherSection>> {
    public static final GetSectionsCallable INSTANCE = new GetSectionsCallable<>();

    @Override
    public final List<OtherSection> call() {
        // The section set is fixed at these five values; no user or app state is consulted here.
        return CollectionsKt.listOf(new OtherSection[]{OtherSection.REFERRAL, OtherSection.RATE_APP, OtherSection.SUPPORT, OtherSection.CHECK_UPDATES, OtherSection.ABOUT});
    }
}
