/*
 * Function0 that captures the tapped polyline MapObject and returns it unchanged from invoke;
 * createSelectPolylineScript hands it to SelectMapObjectCommand as the object to select.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools;

import com.yandex.mapkit.map.MapObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectionTool$createSelectPolylineScript$1 extends Lambda<MapObject> implements Function0<MapObject> {
    final MapObject $mapObject;

    @Override // kotlin.jvm.functions.Function0
    public final MapObject invoke() {
        return this.$mapObject;
    }

    SelectionTool$createSelectPolylineScript$1(MapObject mapObject) {
        super(0);
        this.$mapObject = mapObject;
    }
}
