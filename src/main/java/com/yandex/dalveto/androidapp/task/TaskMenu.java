package com.yandex.dalveto.androidapp.task;

/**
 * Declares calls that hide or show the bookmarks menu item.
 */
public interface TaskMenu {

    void hideBookmarksMenuItem();
    void showBookmarksMenuItem();
}
