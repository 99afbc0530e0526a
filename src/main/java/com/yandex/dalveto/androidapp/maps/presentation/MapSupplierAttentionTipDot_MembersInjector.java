/*
 * Injects a MapSuppliersTipsManager into the mapSupplierTipsManager field of an existing
 * MapSupplierAttentionTipDot, using Dagger member injection rather than constructor injection. The
 * field is assigned directly, so it must be visible from this package.
 */
package com.yandex.dalveto.androidapp.maps.presentation;

import com.yandex.dalveto.androidapp.maps.domain.interactors.MapSuppliersTipsManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MapSupplierAttentionTipDot_MembersInjector implements MembersInjector {
    private final Provider mapSupplierTipsManagerProvider;

    public MapSupplierAttentionTipDot_MembersInjector(Provider mapSupplierTipsManagerProvider) {
        this.mapSupplierTipsManagerProvider = mapSupplierTipsManagerProvider;
    }

    public static MembersInjector create(Provider mapSupplierTipsManagerProvider) {
        return new MapSupplierAttentionTipDot_MembersInjector(mapSupplierTipsManagerProvider);
    }

    /**
     * Writes the given manager into the field without any checks, so a null argument leaves the
     * field null.
     */
    public static void injectMapSupplierTipsManager(MapSupplierAttentionTipDot mapSupplierAttentionTipDot, MapSuppliersTipsManager mapSuppliersTipsManager) {
        mapSupplierAttentionTipDot.mapSupplierTipsManager = mapSuppliersTipsManager;
    }

    /**
     * Untyped entry point. The cast throws a ClassCastException for anything that is not a
     * MapSupplierAttentionTipDot.
     */
    public void injectMembers(Object instance) {
        injectMembers((MapSupplierAttentionTipDot) instance);
    }

    public void injectMembers(MapSupplierAttentionTipDot mapSupplierAttentionTipDot) {
        injectMapSupplierTipsManager(mapSupplierAttentionTipDot, (MapSuppliersTipsManager) this.mapSupplierTipsManagerProvider.get());
    }
}
