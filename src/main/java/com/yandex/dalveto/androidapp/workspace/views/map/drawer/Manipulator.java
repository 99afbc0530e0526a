/*
 * Base for gesture handlers: subclasses receive taps through onTap, call notifyManipulationDone
 * when finished, and may react to listener registration through the two hook methods.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Manipulator {
    private final List<Function0<Unit>> manipulationDoneListeners = new ArrayList<>();

    protected final List<Function0<Unit>> getManipulationDoneListeners() {
        return manipulationDoneListeners;
    }

    public void onTap(Point point) {
    }

    public final void addOnManipulationDoneListener(Function0<Unit> listener) {
        // Duplicates are kept, so a listener added twice runs twice and needs two removals.
        manipulationDoneListeners.add(listener);
        onManipulationDoneListenerAdded(listener);
    }

    public final void removeOnManipulationDoneListener(Function0<Unit> listener) {
        manipulationDoneListeners.remove(listener);
        onManipulationDoneListenerRemoved(listener);
    }

    protected final void notifyManipulationDone() {
        // Listeners run in registration order and must not add or remove listeners meanwhile,
        // because the ArrayList iterator would throw ConcurrentModificationException.
        for (Object onManipulationDone : this.manipulationDoneListeners) {
            ((Function0) onManipulationDone).invoke();
        }
    }

    protected void onManipulationDoneListenerAdded(Function0<Unit> listener) {
    }

    protected void onManipulationDoneListenerRemoved(Function0<Unit> listener) {
    }
}
