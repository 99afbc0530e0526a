/*
 * Dagger members injector for ComplexWalletWthdrawFragment. It keeps one provider per injected
 * field, and injectMembers takes a value from each one and writes it straight into the fragment's
 * navigatorHolder and router fields, holder first. The static inject methods do the single
 * assignments and can also be called on their own.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation;

import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexWalletWthdrawFragment_MembersInjector implements MembersInjector<ComplexWalletWthdrawFragment> {
    private final Provider<ComplexWalletNavigationHolder> navigatorHolderProvider;
    private final Provider<Router> routerProvider;

    public ComplexWalletWthdrawFragment_MembersInjector(Provider<ComplexWalletNavigationHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
        this.navigatorHolderProvider = navigatorHolderProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * This factory only wraps the constructor, so both take the two providers in the same order.
     */
    public static MembersInjector<ComplexWalletWthdrawFragment> create(Provider<ComplexWalletNavigationHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
        ComplexWalletWthdrawFragment_MembersInjector complexWalletWthdrawFragment_MembersInjector = new ComplexWalletWthdrawFragment_MembersInjector(navigatorHolderProvider, routerProvider);
        return complexWalletWthdrawFragment_MembersInjector;
    }

    /**
     * Assigning the field directly like this needs navigatorHolder to be non-private and reachable
     * from this package.
     */
    public static void injectNavigatorHolder(ComplexWalletWthdrawFragment complexWalletWthdrawFragment, ComplexWalletNavigationHolder complexWalletNavigationHolder) {
        complexWalletWthdrawFragment.navigatorHolder = complexWalletNavigationHolder;
    }

    public static void injectRouter(ComplexWalletWthdrawFragment complexWalletWthdrawFragment, Router router) {
        complexWalletWthdrawFragment.router = router;
    }

    /**
     * get() is called on each provider at every injection, so whether fragments share one holder
     * or router depends on how those providers are scoped, not on this class.
     */
    public void injectMembers(ComplexWalletWthdrawFragment complexWalletWthdrawFragment) {
        injectNavigatorHolder(complexWalletWthdrawFragment, (ComplexWalletNavigationHolder) this.navigatorHolderProvider.get());
        injectRouter(complexWalletWthdrawFragment, (Router) this.routerProvider.get());
    }
}
