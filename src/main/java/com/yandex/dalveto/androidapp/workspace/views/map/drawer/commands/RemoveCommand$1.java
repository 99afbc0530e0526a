package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default sync predicate for RemoveCommand. It is true only for objects whose user priority is 0,
 * so only those get a delete scheduled on the map service.
 */
final class RemoveCommand$1 extends Lambda implements Function1 {
    public static final RemoveCommand$1 INSTANCE = new RemoveCommand$1();

    @Override
    public Object invoke(Object o) {
        // Routes the untyped Function1 call to the typed overload below.
        return invoke((MapObject) o);
    }

    public final boolean invoke(MapObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return MapobjectsKt.getUserPriority(it) == 0;
    }

    RemoveCommand$1() {
        super(1);
    }
}
