/*
 * View contract for the done-tasks list: besides the shared list calls, it accepts a new cursor of
 * done items together with a flag that turns day headers on or off.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.storage.v2.ReadableCursor;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListView;
import com.yandex.dalveto.androidapp.tasks.done.DoneItem;

interface DoneTasksListView extends TasksListView {

    void changeCursor(ReadableCursor<DoneItem.CursorReader> snippetCursor, boolean showDate);

}
