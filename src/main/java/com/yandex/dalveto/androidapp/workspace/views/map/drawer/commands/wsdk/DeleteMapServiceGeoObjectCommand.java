/*
 * Deletes a drawn object on the service side and brings local state in line with the result. The
 * object's user id goes to the geo-object listener, the result is observed on the Android main
 * thread, and the subscription is kept in the drawer's subscriptions. On success the id and synced
 * snapshot are dropped and the object's next queued sync command runs. On failure the object's
 * queue and history are cleared, it is redrawn from its synced snapshot, the selection tool is set
 * and an error dialog is shown.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk;

import android.content.Context;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeleteMapServiceGeoObjectCommand implements Command {

    @NotNull private final Context context;
    @NotNull private final Drawer drawer;
    @NotNull private final MapObject mapObject;

    public DeleteMapServiceGeoObjectCommand(
            @NotNull Context context,
            @NotNull Drawer drawer,
            @NotNull MapObject mapObject) {
        this.context = context;
        this.drawer = drawer;
        this.mapObject = mapObject;
    }

    @Override
    public void execute() {
        final String id = MapobjectsKt.getUserId(mapObject);
        // An object without a user id cannot be deleted remotely, so execute fails before any
        // request is sent.
        if (id == null) throw new IllegalArgumentException("Required value was null.");

        drawer.getSubscriptions().add(drawer
                .getGeoObjectListener()
                .onDeleteGeoObject(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    drawer.getMapObjectIds().remove(s);
                    drawer.getSyncedSnapshot().remove(mapObject);
                    // pollFirst runs before executeNextSyncCommand, so the head of the object's
                    // queue is removed before the next queued command for that object starts.
                    drawer.getSyncCommands().pollFirst(mapObject);
                    drawer.executeNextSyncCommand(mapObject);
                }, throwable -> {
                    drawer.getSyncCommands().cancel(mapObject);
                    drawer.getSnapshots().clear(mapObject);
                    // The synced snapshot is needed to redraw the object. If it is missing, the
                    // error callback throws instead of restoring anything.
                    Snapshot snapshot = drawer.getSyncedSnapshot().remove(mapObject);
                    if (snapshot == null) throw new IllegalArgumentException("Required value was null.");
                    drawer.executeCommand(new CompositeCommand()
                            .add(new AddMapObjectFromSnapshotCommand(
                                    context,
                                    drawer,
                                    id,
                                    snapshot))
                            .add(new SetToolCommand(
                                    drawer,
                                    drawer.getToolFactory().getSelectionTool()))
                            .add(new ShowWsdkErrorDialog(context, drawer)));
                }));
    }

}
