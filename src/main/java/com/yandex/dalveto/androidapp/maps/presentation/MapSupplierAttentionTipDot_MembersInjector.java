package com.yandex.dalveto.androidapp.maps.presentation;

import com.yandex.dalveto.androidapp.maps.domain.interactors.MapSuppliersTipsManager;

import di.a_2;

import ug.b_2;

/**
 * Sets the tips manager on an existing MapSupplierAttentionTipDot by writing its field directly.
 * That field must therefore stay non-private and non-final.
 */
public final class MapSupplierAttentionTipDot_MembersInjector implements b_2 {
    private final a_2 mapSupplierTipsManagerProvider;

    public MapSupplierAttentionTipDot_MembersInjector(a_2 mapSupplierTipsManagerProvider) {
        this.mapSupplierTipsManagerProvider = mapSupplierTipsManagerProvider;
    }

    public static b_2 create(a_2 mapSupplierTipsManagerProvider) {
        return new MapSupplierAttentionTipDot_MembersInjector(mapSupplierTipsManagerProvider);
    }

    public static void injectMapSupplierTipsManager(MapSupplierAttentionTipDot mapSupplierAttentionTipDot, MapSuppliersTipsManager mapSuppliersTipsManager) {
        mapSupplierAttentionTipDot.mapSupplierTipsManager = mapSuppliersTipsManager;
    }

    public void injectMembers(Object instance) {
        // This Object overload casts and delegates. Passing any other type throws
        // ClassCastException.
        injectMembers((MapSupplierAttentionTipDot) instance);
    }

    public void injectMembers(MapSupplierAttentionTipDot mapSupplierAttentionTipDot) {
        injectMapSupplierTipsManager(mapSupplierAttentionTipDot, (MapSuppliersTipsManager) this.mapSupplierTipsManagerProvider.get());
    }
}
