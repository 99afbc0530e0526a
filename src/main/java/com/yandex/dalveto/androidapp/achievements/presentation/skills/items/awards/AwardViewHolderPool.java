/*
 * Keeps released award view holders in a first-in, first-out queue so the pager adapter can reuse
 * them.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards;

import com.yandex.dalveto.androidapp.core.recycle.ObjectPool;

import java.util.ArrayDeque;
import java.util.Queue;

public final class AwardViewHolderPool implements ObjectPool<AwardViewHolder> {
    private final Queue<AwardViewHolder> queue = new ArrayDeque();

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public AwardViewHolder get() {
        // Throws NoSuchElementException when the pool is empty; optGet returns null in that case
        // instead.
        AwardViewHolder e = this.queue.remove();
        return e;
    }

    @Override
    public AwardViewHolder optGet() {
        return this.queue.poll();
    }

    @Override
    public void put(AwardViewHolder obj) {
        this.queue.offer(obj);
    }
}
