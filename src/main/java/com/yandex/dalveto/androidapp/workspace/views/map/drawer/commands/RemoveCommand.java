/*
 * Takes map objects off the map together with their undo snapshots and their selection entries,
 * for either one object from a selector or the whole selection. For each object, a predicate
 * decides whether a ScheduleDeleteMapServiceGeoObjectCommand runs after the local removal;
 * otherwise EmptyCommand runs in its place. UndoCommand uses this class with the default predicate
 * to delete objects whose newest snapshot is EMPTY.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import android.content.Context;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleDeleteMapServiceGeoObjectCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveCommand implements Command {

    private final Context context;
    private final Drawer drawer;
    private final Function0<MapObject> mapObjectSelector;
    private final Function1<MapObject, Boolean> syncPredicate;


    public RemoveCommand(Context context, Drawer drawer, Function0<? extends MapObject> mapObjectSelector, Function1<? super MapObject, Boolean> syncPredicate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        Intrinsics.checkNotNullParameter(syncPredicate, "syncPredicate");
        this.context = context;
        this.drawer = drawer;
        this.mapObjectSelector = (Function0<MapObject>) mapObjectSelector;
        this.syncPredicate = (Function1<MapObject, Boolean>) syncPredicate;
    }

    private final void remove(MapObject mapObject) {

        // Wraps the captured object as the selector that ScheduleDeleteMapServiceGeoObjectCommand
        // takes.
        final class _remove$command$1 extends Lambda<MapObject> implements Function0<MapObject> {
            @Override
            public final MapObject invoke() {
                return mapObject;
            }

            _remove$command$1() {
                super(0);
            }
        }

        // The predicate is consulted before any removal step, so it sees the object while it is
        // still in its parent, the selection and the snapshot store.
        Command command = (syncPredicate.invoke(mapObject)).booleanValue() ? new ScheduleDeleteMapServiceGeoObjectCommand(context, drawer, new _remove$command$1()) : EmptyCommand.INSTANCE;
        // Dropping the object's snapshots and selection entry here means a later UndoCommand,
        // which walks the selection, no longer finds this object.
        drawer.getSnapshots().clear(mapObject);
        drawer.getSelection().remove(mapObject);
        mapObject.getParent().remove(mapObject);
        // The sync command runs only after the object is detached from its parent, and it goes
        // through the drawer rather than being executed directly.
        drawer.executeCommand(command);

    }

    private final void removeAll() {
        // remove() takes each object out of the selection inside this loop, which walks the list
        // returned by toList().
        for (MapObject mapObject : drawer.getSelection().toList()) {
            remove(mapObject);
        }
    }

    @Override
    public void execute() {
        Function0<MapObject> nullaryFunction = mapObjectSelector;
        // A null selector, which is the default, means the whole current selection is removed.
        if (nullaryFunction == null) {
            removeAll();
        } else {
            remove(nullaryFunction.invoke());
        }
    }

    // Bits of mask select the defaults: no selector (whole selection), sync only objects of user priority 0.
    public RemoveCommand(Context context, Drawer drawer, Function0 mapObjectSelector, Function1 syncPredicate, int mask,
            DefaultConstructorMarker marker) {
        this(context, drawer, (mask & 4) != 0 ? null : mapObjectSelector,
                (mask & 8) != 0 ? DefaultSyncPredicate.INSTANCE : syncPredicate);
    }

    /**
     * Default sync predicate shared by every instance built without one. The untyped invoke casts
     * its argument to MapObject and forwards it to the typed overload.
     */
    static final class DefaultSyncPredicate extends Lambda implements Function1 {
        public static final DefaultSyncPredicate INSTANCE = new DefaultSyncPredicate();

        @Override
        public Object invoke(Object o) {
            return invoke((MapObject) o);
        }

        public final boolean invoke(MapObject it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return MapobjectsKt.getUserPriority(it) == 0;
        }

        DefaultSyncPredicate() {
            super(1);
        }
    }
}
