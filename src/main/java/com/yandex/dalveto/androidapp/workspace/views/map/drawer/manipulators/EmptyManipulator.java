package com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;

/**
 * Empty manipulator does nothing.
 *
 * @see Manipulator
 */
public final class EmptyManipulator extends Manipulator {

    /**
     * Singleton EmptyManipulator instance.
     */
    public static final EmptyManipulator INSTANCE = new EmptyManipulator();

    /**
     * Private so that INSTANCE stays the only instance; having no state, one shared object serves
     * every caller.
     */
    private EmptyManipulator() { }
}
