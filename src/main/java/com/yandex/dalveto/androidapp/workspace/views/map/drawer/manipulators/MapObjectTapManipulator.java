/*
 * Records which map object the user taps and reports each tap to the manipulation-done listeners.
 * The manipulator registers itself with the drawer's map object tap listeners only while it has at
 * least one done-listener. It joins on the first listener and leaves when the last one is removed.
 * On each tap it stores the object and then notifies, so listeners read getMapObject() from inside
 * their callback. Reading before any tap fails, because the value lives in a not-null delegate.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * MapObjects manipulator responds to user taps on map objects only.
 *
 * @param drawer the drawer to manipulate over.
 * @see Manipulator
 */
public final class MapObjectTapManipulator extends Manipulator implements MapObjectTapListener {

    /**
     * Reference to the "mapObject" property, passed to the delegate on every get and set so the
     * delegate can name the property, for example in its error for a read before any write.
     */
    static final KProperty<?>[] $$delegatedProperties = new KProperty<?>[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MapObjectTapManipulator.class, "mapObject",
                    "getMapObject()Lcom/yandex/mapkit/map/MapObject;", 0))
    };

    /**
     * Map object user taps on
     */
    public final MapObject getMapObject() {
        return mapObject$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final Drawer drawer;


    /**
     * Kotlin's notNull delegate throws IllegalStateException from getValue until setValue has been
     * called once.
     */
    private final ReadWriteProperty<Object, MapObject> mapObject$delegate = Delegates.INSTANCE.notNull();


    public final void setMapObject(MapObject mapObject) {
        this.mapObject$delegate.setValue(this, $$delegatedProperties[0], mapObject);
    }

    public MapObjectTapManipulator(Drawer drawer) {
        super();

        this.drawer = drawer;

    }

    @Override
    protected void onManipulationDoneListenerAdded(Function0<Unit> listener) {
        // Registers only when the list holds exactly one listener, so adding more listeners does
        // not register this manipulator with the drawer again.
        if (getManipulationDoneListeners().size() == 1) {
            drawer.addOnMapObjectTapListener(this);
        }

    }

    @Override
    protected void onManipulationDoneListenerRemoved(Function0<Unit> listener) {
        // Unregisters once no listener is left, so the drawer stops sending taps that nobody would
        // receive.
        if (getManipulationDoneListeners().isEmpty()) {
            drawer.removeOnMapObjectTapListener(this);
        }

    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        // Stored before notifying, so listeners reading getMapObject() see the object just tapped.
        setMapObject(mapObject);
        notifyManipulationDone();

        // Returning true marks the tap as handled by this listener.
        return true;
    }

}
