/*
 * Kotlin property delegate for a nullable property kept in a subclass-supplied Bundle under the
 * property name.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class BundleVar<R, T> implements ReadWriteProperty<R, T> {
    private final Class<T> clazz;

    public BundleVar(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T getValue(R thisRef, KProperty<?> property) {
        // Yields null when the key is absent or holds another type; assigning null removes the
        // key.
        return bundle(thisRef).opt(clazz, property.getName());
    }

    @Override
    public void setValue(R thisRef, KProperty<?> property, T value) {
        bundle(thisRef).put(property.getName(), value);
    }

    protected abstract Bundle bundle(R thisRef);
}
