package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel;

import java.util.List;

import wf.b_2;
import wf.c0_2;
import wf.j_2;
import wf.t_2;

/**
 * Model behind the available-tasks list, on top of TasksListModel. Only currentUserIsWorker,
 * isWorkerBlocked, onScrolledToTop and updateFiltersMaxPrice return a plain value or nothing.
 */
public interface AvailableTasksListModel extends TasksListModel {

    c0_2 fiscalIdentificationStatus();

    c0_2 getTroubleshootingFormUrl();

    c0_2 resolveReceiptsUrl();

    b_2 announcementClicked(AnnouncementActionControlClickAction controlClickAction);

    b_2 announcementWasShown(String id, RemoteAnnouncementType type);

    b_2 closeAnnouncementClicked(SlimAnnouncementCloseClickAction controlClickAction);

    b_2 addToBookmarks(BookmarkGroupInfo bookmarkGroupInfo);

    b_2 addToIgnore(BookmarkGroupInfo bookmarkGroupInfo);

    boolean currentUserIsWorker();

    b_2 filtersSortUpdates();

    b_2 groupUpdates();

    boolean isWorkerBlocked();

    b_2 nearbyPoolUpdates();

    void onScrolledToTop();

    b_2 removeFromBookmarks(BookmarkGroupInfo bookmarkGroupInfo);

    b_2 removeFromIgnore(BookmarkGroupInfo bookmarkGroupInfo);

    b_2 requestCollapsedHints();

    b_2 saveFromBookmarkedScreen();

    b_2 saveSelectedRefUuid(String refUuid);

    /**
     * Takes the item data being listed, so the filter's maximum price follows the current list.
     */
    void updateFiltersMaxPrice(List<AvailableItemModelData> availableItemModelDataList);

    b_2 updateLocation();

    j_2 updates();

    t_2 fetchTasks();

    /**
     * Each create method builds a new action model for task items.
     */
    SubmitTaskModel createTaskSubmitModel();

    ReturnToActiveModel createReturnToActiveModel();

    ResumeTaskModel createResumeTaskModel();
}
