package com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectDragListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.OnSelectionChangedListener;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Gesture manipulator responds to 'tap' and drag gestures.
 *
 * @param drawer the drawer to manipulate over.
 * @see Manipulator
 */
public final class GestureManipulator extends Manipulator implements MapObjectDragListener, OnSelectionChangedListener {

    /**
     * Metadata for the notNull delegate; index 0 describes point and is passed on every read and
     * write.
     */
    static final KProperty<?>[] $$delegatedProperties = new KProperty<?>[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(GestureManipulator.class, "point",
                    "getPoint()Lcom/yandex/mapkit/geometry/Point;", 0))
    };

    /**
     * Geometry from drag start events and tap events.
     */
    public final Point getPoint() {
        // Throws IllegalStateException until a tap or drag start has set the point, although
        // gesture already reads TAP.
        return point$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * 'Tap' or drag gestures.
     * <p>
     * tap - map point user taps on;
     * drag_start - drag of a selected placemark starts;
     * drag_end - drag of a selected placemark ends;
     */
    public final GestureManipulator.Gesture getGesture() {
        return gesture;
    }

    /**
     * Gesture event defines kind of user interaction with map.
     */
    public enum Gesture {
        /**
         * tap - map point user taps on
         */
        TAP,
        /**
         * drag_start - drag of a selected placemark starts
         */
        DRAG_START,
        /**
         * drag_end - drag of a selected placemark ends
         */
        DRAG_END
    }

    private final Drawer drawer;


    /**
     * Starts as TAP, but point stays unset until the first event, so read point only after a
     * notification.
     */
    private GestureManipulator.Gesture gesture;
    private final ReadWriteProperty<Object, Point> point$delegate = Delegates.INSTANCE.notNull();


    private void setPoint(Point point) {
        this.point$delegate.setValue(this, $$delegatedProperties[0], point);
    }

    public GestureManipulator(Drawer drawer) {
        super();

        this.drawer = drawer;
        gesture = GestureManipulator.Gesture.TAP;

    }

    /**
     * Size 1 after the add means this is the first listener, so the selection subscription is made
     * only once.
     */
    @Override
    protected void onManipulationDoneListenerAdded(Function0<Unit> listener) {
        if (getManipulationDoneListeners().size() == 1) {
            drawer.getSelection().addOnSelectionChangedListener(this);
        }

    }

    /**
     * Unsubscribes only when the last listener is gone, pairing with the single subscription made
     * on the first add.
     */
    @Override
    protected void onManipulationDoneListenerRemoved(Function0<Unit> listener) {
        if (getManipulationDoneListeners().isEmpty()) {
            drawer.getSelection().removeOnSelectionChangedListener(this);
        }

    }


    /**
     * Intermediate drag positions are ignored; only drag start and drag end notify listeners.
     */
    @Override
    public void onMapObjectDrag(MapObject mapObject, Point point) {
    }

    /**
     * Point is not updated here, so after DRAG_END it still holds the pre-drag geometry from
     * DRAG_START.
     */
    @Override
    public void onMapObjectDragEnd(MapObject mapObject) {
        gesture = GestureManipulator.Gesture.DRAG_END;
        notifyManipulationDone();

    }

    @Override
    public void onMapObjectDragStart(MapObject mapObject) {
        gesture = GestureManipulator.Gesture.DRAG_START;
        // The cast holds because this listener is attached only to placemarks in
        // onSelectionChanged.
        setPoint(MapobjectsKt.getUserPreDragGeometry((PlacemarkMapObject) mapObject));
        notifyManipulationDone();

    }

    /**
     * Only a selected placemark carries this drag listener; deselecting detaches it, so unselected
     * objects never report drags.
     */
    @Override
    public void onSelectionChanged(MapObject mapObject, boolean selected) {
        // only placemarks can be dragged
        if ((mapObject instanceof PlacemarkMapObject)) {
            if (selected)
                mapObject.setDragListener(this);
            else
                mapObject.setDragListener(null);
        }
    }

    @Override
    public void onTap(Point point) {
        // Gesture and point are set before notifying so that listeners read this tap's values.
        gesture = GestureManipulator.Gesture.TAP;
        setPoint(point);
        notifyManipulationDone();

    }

}
