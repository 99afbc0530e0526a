/*
 * Records that a thread was marked read locally: the event's own local id and read time, plus the
 * thread's local id, remote id, update time and read state. The static helpers project a list of
 * events into id lists in event order through one shared unchecked mapping helper.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.List;

public class ReadEvent {
    private final long localId;
    private final long localReadTs;
    private final long threadLocalId;
    private final long threadUpdateTs;
    private final String threadRemoteId;
    private final boolean threadIsRead;

    public ReadEvent(long localId, long localReadTs, long threadLocalId, String threadRemoteId, long threadUpdateTs, boolean threadIsRead) {
        this.localId = localId;
        this.localReadTs = localReadTs;
        this.threadLocalId = threadLocalId;
        this.threadRemoteId = threadRemoteId;
        this.threadUpdateTs = threadUpdateTs;
        this.threadIsRead = threadIsRead;
    }

    /**
     * Generic helper over the untyped Function. The cast to T is unchecked, so each caller's
     * mapper must return the element type its list declares.
     */
    private static <T> List<T> map(List<ReadEvent> events, Function mapper) {
        List<T> ids = new ArrayList<>();
        for (ReadEvent event : events) {
            ids.add((T) mapper.apply(event));
        }
        return ids;
    }

    /**
     * One id per event in input order; the lambda casts its raw argument back to ReadEvent because
     * the mapper is an untyped Function.
     */
    public static List<Long> toLocalIds(List<ReadEvent> events) {
        return map(events, event -> ((ReadEvent) event).getLocalId());
    }

    public static List<Long> toThreadLocalIds(List<ReadEvent> events) {
        return map(events, event -> ((ReadEvent) event).getThreadLocalId());
    }

    /**
     * The remote-id getter is private, so this helper is how remote ids leave the class.
     */
    public static List<String> toThreadRemoteIds(List<ReadEvent> events) {
        return map(events, event -> ((ReadEvent) event).getThreadRemoteId());
    }

    /**
     * Package-private, used by the static helpers and other classes in the package.
     */
    long getLocalId() {
        return localId;
    }

    public long getLocalReadTs() {
        return localReadTs;
    }

    long getThreadLocalId() {
        return threadLocalId;
    }

    public long getThreadUpdateTs() {
        return threadUpdateTs;
    }

    private String getThreadRemoteId() {
        return threadRemoteId;
    }

    public boolean getThreadIsRead() {
        return threadIsRead;
    }
}
