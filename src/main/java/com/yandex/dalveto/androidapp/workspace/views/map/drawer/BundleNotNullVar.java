/*
 * Kotlin property delegate that keeps a non-null property in a Bundle under the property name,
 * with the subclass choosing the Bundle for each owner object.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class BundleNotNullVar<R, T> implements ReadWriteProperty<R, T> {
    private final Class<T> clazz;
    private final T defaultValue;

    public BundleNotNullVar(Class<T> clazz, T defaultValue) {
        this.clazz = clazz;
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(R thisRef, KProperty<?> property) {
        Bundle bundle = bundle(thisRef);
        // Without a default, a missing or mistyped value throws IllegalArgumentException; with a
        // default, that default is returned instead.
        return defaultValue == null ? bundle.get(clazz, property.getName()) : bundle.opt(clazz, property.getName(), defaultValue);
    }

    @Override
    public void setValue(R thisRef, KProperty<?> property, T value) {
        bundle(thisRef).put(property.getName(), value);
    }

    protected abstract Bundle bundle(R thisRef);
}
