/*
 * Queues pending sync Commands per map object and signals SyncObservers when the queue drains
 * across all objects or when an object's commands are cancelled. Adding commands never notifies;
 * only removals check for completion.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import com.yandex.mapkit.map.MapObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncCommandsDequeue extends MapObjectDequeue<Command> {
    private final List<SyncObserver> observers = new ArrayList<>();

    private final void notifyIfEmpty() {
        // Emptiness is checked across every map object: with one command each for A and B, polling
        // A notifies nobody and polling B completes all observers.
        if (isEmpty()) {
            notifyObservers(new Function1<SyncObserver, Unit>() {
                @Override
                public Unit invoke(SyncObserver observer) {
                    observer.onComplete();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // each observer is notified once and then dropped
    private final void notifyObservers(Function1<? super SyncObserver, Unit> action) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            SyncObserver observer = (SyncObserver) it.next();
            it.remove();
            action.invoke(observer);
        }
    }

    public final void addObserver(SyncObserver observer) {
        this.observers.add(observer);
        // An observer added while nothing is queued receives onComplete at once and is not kept.
        notifyIfEmpty();
    }

    @Override
    public void clear(MapObject mapObject) {
        super.clear(mapObject);
        notifyIfEmpty();
    }

    public final void removeObserver(SyncObserver observer) {
        this.observers.remove(observer);
    }

    @Override
    public Command pollFirst(MapObject mapObject) {
        Command it = super.pollFirst(mapObject);
        notifyIfEmpty();
        return it;
    }

    @Override
    public Command pollLast(MapObject mapObject) {
        Command it = super.pollLast(mapObject);
        notifyIfEmpty();
        return it;
    }

    public final void cancel(MapObject mapObject) {
        // super.clear bypasses the overridden clear, so observers get onCancel rather than
        // onComplete, even if other objects still hold commands.
        super.clear(mapObject);
        notifyObservers(new Function1<SyncObserver, Unit>() {
            @Override
            public Unit invoke(SyncObserver observer) {
                observer.onCancel();
                return Unit.INSTANCE;
            }
        });
    }
}
