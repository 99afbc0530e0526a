/*
 * Immutable pair of action-bar flags, whether the search button shows and whether an expanded
 * action view collapses, built by MapSelectorActionBarModel for each mode.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector;

public class ActionBarItemsInfo {
    private final boolean showSearchButton;
    private final boolean collapseActionView;

    public ActionBarItemsInfo(boolean showSearchButton, boolean collapseActionView) {
        this.showSearchButton = showSearchButton;
        this.collapseActionView = collapseActionView;
    }

    public boolean isCollapseActionView() {
        return collapseActionView;
    }

    public boolean isShowSearchButton() {
        return showSearchButton;
    }
}
