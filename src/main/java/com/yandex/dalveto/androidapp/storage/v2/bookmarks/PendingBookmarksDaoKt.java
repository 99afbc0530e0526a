/*
 * Converts a list of bookmark sync statuses into their integer ids, keeping the same order, for
 * use as query arguments.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PendingBookmarksDaoKt {
    public static final List<Integer> toQueryArgs(List<? extends BookmarkSyncStatus> statuses) {
        Collection<BookmarkSyncStatus> source = (Collection) statuses;
        // Presizes the list to the source size, since a List is a Collection; the fallback
        // capacity of 10 is never used here.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            destination.add(Integer.valueOf(((BookmarkSyncStatus) iterator.next()).getId()));
        }
        return (List) destination;
    }
}
