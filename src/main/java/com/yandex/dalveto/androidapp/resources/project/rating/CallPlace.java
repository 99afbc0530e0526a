/*
 * Places from which the rating popup can be shown. Each carries the popup's header and button
 * string resource ids and a manual-action flag.
 */
package com.yandex.dalveto.androidapp.resources.project.rating;

import com.yandex.dalveto.androidapp.R;

public enum CallPlace {
    /**
     * Only POOL_EXHAUSTED uses a different header. All four constants share the same submit button
     * text.
     */
    POOL_EXHAUSTED(R.string.rating_popup__title_tasks_runout, R.string.rating_popup__submit, false),
    ASSIGNMENT_FINISH(R.string.rating_popup__title, R.string.rating_popup__submit, false),
    /**
     * DONE_ITEM and DONE_TASK are the only constants with manualAction set to true.
     */
    DONE_ITEM(R.string.rating_popup__title, R.string.rating_popup__submit, true),
    DONE_TASK(R.string.rating_popup__title, R.string.rating_popup__submit, true);

    private final int headerTextId;
    private final int buttonTextId;
    private final boolean manualAction;

    CallPlace(int headerTextId, int buttonTextId, boolean manualAction) {
        this.headerTextId = headerTextId;
        this.buttonTextId = buttonTextId;
        this.manualAction = manualAction;
    }

    public int getButtonTextId() {
        return buttonTextId;
    }

    public int getHeaderTextId() {
        return headerTextId;
    }

    public boolean isManualAction() {
        return manualAction;
    }
}
