/*
 * A snapshot of one list load, made only through three factories that each fix its state. EMPTY
 * carries a hidden-item count, FILLED carries items and an expanded flag, and NOT_INITIALIZED
 * carries neither. The presenter switches on the state to choose what the view shows.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import com.yandex.dalveto.androidapp.tasks.available.AvailableListItemData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class ItemsFetchResult {

    enum State {
        NOT_INITIALIZED,
        EMPTY,
        FILLED
    }

    /**
     * The caller's items are copied in at construction, so later changes to the caller's
     * collection do not show here.
     */
    private final Collection<AvailableListItemData> items = new ArrayList<>();
    private final int hiddenAvailableItemsCount;
    private final boolean isExpanded;
    private State resultState;

    private ItemsFetchResult(Collection<AvailableListItemData> items,
                             boolean isExpanded,
                             int hiddenAvailableItemsCount) {
        this.items.addAll(items);
        this.isExpanded = isExpanded;
        this.hiddenAvailableItemsCount = hiddenAvailableItemsCount;
    }

    public static ItemsFetchResult createEmpty(int hiddenAvailableItemsCount) {
        // Empty results are always marked expanded and keep the hidden count for the filtered
        // empty layout.
        return new ItemsFetchResult(Collections.emptyList(), true, hiddenAvailableItemsCount)
                .setState(State.EMPTY);
    }

    public static ItemsFetchResult createFilled(Collection<AvailableListItemData> items,
                                                boolean isExpanded) {
        // Filled results always report zero hidden items.
        return new ItemsFetchResult(items, isExpanded, 0)
                .setState(State.FILLED);
    }

    public static ItemsFetchResult createNotInitialized() {
        return new ItemsFetchResult(Collections.emptyList(), true, 0)
                .setState(State.NOT_INITIALIZED);
    }

    /**
     * Sets the only non-final field and returns this, so a factory can chain it. The method is
     * private, so the state cannot change after a factory returns.
     */
    private ItemsFetchResult setState(State state) {
        resultState = state;
        return ItemsFetchResult.this;
    }

    public int getHiddenAvailableItemsCount() {
        return hiddenAvailableItemsCount;
    }

    public Collection<AvailableListItemData> getItems() {
        return Collections.unmodifiableCollection(items);
    }

    public State getState() {
        return resultState;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isFilled() {
        return getState() == State.FILLED;
    }
}
