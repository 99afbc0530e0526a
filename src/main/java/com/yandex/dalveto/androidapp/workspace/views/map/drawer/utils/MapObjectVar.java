/*
 * Provides variables whose values are stored in a MapKit map object. Each MapObjectVar is bound to
 * one value class, and on every access it resolves the object's Bundle through
 * MapobjectsKt.getUserBundle, which attaches an empty Bundle the first time.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Bundle;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.BundleVar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class MapObjectVar<T> extends BundleVar<MapObject, T> {
    public static final Companion Companion = new Companion(null);

    public MapObjectVar(Class<T> cls) {
        super(cls);
    }

    @Override
    protected Bundle bundle(MapObject mapObject) {
        Intrinsics.checkNotNullParameter(mapObject, "thisRef");
        // Every var used on the same map object resolves to this one attached Bundle, so each var
        // keeps a separate value per object.
        return MapobjectsKt.getUserBundle(mapObject);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T> MapObjectVar<T> of() {
            Intrinsics.reifiedOperationMarker(4, "T");
            throw null;
        }
    }
}
