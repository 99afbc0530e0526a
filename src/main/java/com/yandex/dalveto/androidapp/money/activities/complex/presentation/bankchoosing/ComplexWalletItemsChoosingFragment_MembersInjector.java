/*
 * Dagger members injector for ComplexWalletItemsChoosingFragment that fills its router and
 * complexWalletSelectedItemsUpdates fields from two providers. Build it with create or the
 * constructor. injectMembers then takes one value from each provider and assigns it through the
 * matching static inject method, router first.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing;

import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexWalletItemsChoosingFragment_MembersInjector implements MembersInjector<ComplexWalletItemsChoosingFragment> {
    private final Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider;
    private final Provider<Router> routerProvider;

    /**
     * The router provider comes first and the selected-items provider second, which is the reverse
     * of the field declarations. create forwards its arguments in this same order, so the two
     * signatures must change together.
     */
    public ComplexWalletItemsChoosingFragment_MembersInjector(Provider<Router> routerProvider, Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider) {
        this.routerProvider = routerProvider;
        this.complexWalletSelectedItemsUpdatesProvider = complexWalletSelectedItemsUpdatesProvider;
    }

    public static MembersInjector<ComplexWalletItemsChoosingFragment> create(Provider<Router> routerProvider, Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider) {
        ComplexWalletItemsChoosingFragment_MembersInjector complexWalletItemsChoosingFragment_MembersInjector = new ComplexWalletItemsChoosingFragment_MembersInjector(routerProvider, complexWalletSelectedItemsUpdatesProvider);
        return complexWalletItemsChoosingFragment_MembersInjector;
    }

    /**
     * This is a plain field write with no check: whatever value is passed in, null included, is
     * stored as is.
     */
    public static void injectComplexWalletSelectedItemsUpdates(ComplexWalletItemsChoosingFragment complexWalletItemsChoosingFragment, ComplexWalletSelectedItemsUpdates complexWalletSelectedItemsUpdates) {
        complexWalletItemsChoosingFragment.complexWalletSelectedItemsUpdates = complexWalletSelectedItemsUpdates;
    }

    public static void injectRouter(ComplexWalletItemsChoosingFragment complexWalletItemsChoosingFragment, Router router) {
        complexWalletItemsChoosingFragment.router = router;
    }

    /**
     * Each call takes fresh values from the providers, so injecting the same fragment again
     * overwrites both fields with whatever the providers return at that moment.
     */
    public void injectMembers(ComplexWalletItemsChoosingFragment complexWalletItemsChoosingFragment) {
        injectRouter(complexWalletItemsChoosingFragment, (Router) this.routerProvider.get());
        injectComplexWalletSelectedItemsUpdates(complexWalletItemsChoosingFragment, (ComplexWalletSelectedItemsUpdates) this.complexWalletSelectedItemsUpdatesProvider.get());
    }
}
