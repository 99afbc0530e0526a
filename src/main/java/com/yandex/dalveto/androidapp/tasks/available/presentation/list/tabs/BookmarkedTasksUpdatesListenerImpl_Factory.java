/*
 * Creates BookmarkedTasksUpdatesListenerImpl objects, which need no dependencies. Because the
 * factory holds no state, create returns one shared factory from a lazily loaded holder class,
 * while each get() still builds a new listener.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs;

import dagger.internal.Factory;

public final class BookmarkedTasksUpdatesListenerImpl_Factory implements Factory<BookmarkedTasksUpdatesListenerImpl> {

    private static final class InstanceHolder {
        private static final BookmarkedTasksUpdatesListenerImpl_Factory INSTANCE = new BookmarkedTasksUpdatesListenerImpl_Factory();

        private InstanceHolder() {
        }
    }

    public static BookmarkedTasksUpdatesListenerImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BookmarkedTasksUpdatesListenerImpl newInstance() {
        return new BookmarkedTasksUpdatesListenerImpl();
    }

    @Override
    public BookmarkedTasksUpdatesListenerImpl get() {
        return newInstance();
    }
}
