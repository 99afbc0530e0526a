/*
 * Immutable record pairing a local item's id and read timestamp with its thread's local id, remote
 * id, update timestamp and read flag. The static to...Ids helpers turn a list of events into id
 * lists through the private map. The i-th element of each result belongs to the i-th event, so
 * lists built from the same input line up.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import com.yandex.dalveto.androidapp.utils.Function;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ReadEvent {
    private final long localId;
    private final long localReadTs;

    private final long threadLocalId;
    private final String threadRemoteId;
    private final long threadUpdateTs;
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
     * Applies mapper to each event in iteration order and collects the results in a new ArrayList,
     * so the result has the same size and order as the input. An empty input gives an empty list,
     * and a null input throws NullPointerException from the for-each.
     */
    private static <T> List<T> map(List<ReadEvent> readEvents, Function<ReadEvent, T> mapper) {
        List<T> list = new ArrayList<>();
        for (ReadEvent readEvent : readEvents) {
            list.add(mapper.apply(readEvent));
        }
        return list;
    }

    /**
     * Package-private, like the getters below, so only code in this package can use these
     * projections.
     */
    static List<Long> toLocalIds(List<ReadEvent> readEvents) {
        return map(readEvents, ReadEvent::getLocalId);
    }

    static List<Long> toThreadLocalIds(List<ReadEvent> readEvents) {
        return map(readEvents, ReadEvent::getThreadLocalId);
    }

    static List<String> toThreadRemoteIds(List<ReadEvent> readEvents) {
        return map(readEvents, ReadEvent::getThreadRemoteId);
    }

    long getLocalId() {
        return localId;
    }

    long getLocalReadTs() {
        return localReadTs;
    }

    boolean getThreadIsRead() {
        return threadIsRead;
    }

    long getThreadLocalId() {
        return threadLocalId;
    }

    String getThreadRemoteId() {
        return threadRemoteId;
    }

    long getThreadUpdateTs() {
        return threadUpdateTs;
    }
}
