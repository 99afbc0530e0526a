/*
 * Keeps the map point of the latest tap and notifies the manipulation-done listeners, overriding
 * Manipulator's onTap hook. Unlike the object tap manipulator, it subscribes to nothing itself.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators;

import com.yandex.mapkit.geometry.Point;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Tap map manipulator responds to user taps on map and stores the point where user taps.
 *
 * @see Manipulator
 */
public final class TapMapManipulator extends Manipulator {

    static final KProperty<?>[] $$delegatedProperties = new KProperty<?>[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(TapMapManipulator.class, "point",
                    "getPoint()Lcom/yandex/mapkit/geometry/Point;", 0))
    };

    /**
     * Point on the map user taps on.
     */
    public final Point getPoint() {
        return point$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Kotlin's notNull delegate makes getPoint() throw IllegalStateException until the first tap
     * has set a point.
     */
    private final ReadWriteProperty<Object, Point> point$delegate = Delegates.INSTANCE.notNull();


    public final void setPoint(Point point) {
        this.point$delegate.setValue(this, $$delegatedProperties[0], point);
    }

    public TapMapManipulator() {
        super();

    }


    @Override
    public void onTap(Point point) {
        // The point is set before notifying, so listeners reading getPoint() get this tap and not
        // the previous one.
        setPoint(point);
        notifyManipulationDone();

    }

}
