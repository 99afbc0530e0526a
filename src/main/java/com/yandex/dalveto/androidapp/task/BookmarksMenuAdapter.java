/*
 * Adapts the TaskMenu show and hide calls for the bookmarks item into one boolean visibility
 * consumer: true to show, false to hide.
 */
package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.utils.Consumer;

public final class BookmarksMenuAdapter implements TaskMenu {

    private final Consumer<Boolean> bookmarksVisibilityConsumer;

    public BookmarksMenuAdapter(Consumer<Boolean> bookmarksVisibilityConsumer) {
        this.bookmarksVisibilityConsumer = bookmarksVisibilityConsumer;
    }

    @Override
    public void hideBookmarksMenuItem() {
        bookmarksVisibilityConsumer.consume(false);
    }

    @Override
    public void showBookmarksMenuItem() {
        bookmarksVisibilityConsumer.consume(true);
    }
}
