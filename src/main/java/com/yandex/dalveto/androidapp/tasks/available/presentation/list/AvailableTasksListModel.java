/*
 * Contract between the available-tasks list and its data layer. Single methods return one value,
 * and Completable methods perform an action or keep a subscription running. Flowable and
 * Observable methods stream list results. The last three methods create the models used by
 * per-task actions.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface AvailableTasksListModel extends TasksListModel {

    Single<FiscalIdentificationStatus> fiscalIdentificationStatus();

    Single<String> getTroubleshootingFormUrl();

    Single<String> resolveReceiptsUrl();

    Completable announcementClicked(AnnouncementActionControlClickAction controlClickAction);

    Completable announcementWasShown(String id, RemoteAnnouncementType type);

    Completable closeAnnouncementClicked(SlimAnnouncementCloseClickAction controlClickAction);

    Completable addToBookmarks(BookmarkGroupInfo bookmarkGroupInfo);

    Completable addToIgnore(BookmarkGroupInfo bookmarkGroupInfo);

    /**
     * Answers synchronously, unlike the reactive methods, so callers can branch on it without
     * subscribing.
     */
    boolean currentUserIsWorker();

    /**
     * The update methods return Completable, so they produce no values; callers only see
     * completion or an error.
     */
    Completable filtersSortUpdates();

    Completable groupUpdates();

    boolean isWorkerBlocked();

    Completable nearbyPoolUpdates();

    void onScrolledToTop();

    Completable removeFromBookmarks(BookmarkGroupInfo bookmarkGroupInfo);

    Completable removeFromIgnore(BookmarkGroupInfo bookmarkGroupInfo);

    Completable requestCollapsedHints();

    Completable saveFromBookmarkedScreen();

    Completable saveSelectedRefUuid(String refUuid);

    /**
     * Receives the current list items directly and returns nothing, so any work it starts is not
     * visible to the caller.
     */
    void updateFiltersMaxPrice(List<AvailableItemModelData> availableItemModelDataList);

    Completable updateLocation();

    /**
     * Flowable result stream, carrying ItemsFetchResult values rather than raw item lists.
     */
    Flowable<ItemsFetchResult> updates();

    /**
     * Emits whole lists of AvailableItemModelData, one list per emission.
     */
    Observable<List<AvailableItemModelData>> fetchTasks();

    /**
     * Each factory returns a model for one task action: submitting, returning to active, or
     * resuming.
     */
    SubmitTaskModel createTaskSubmitModel();

    ReturnToActiveModel createReturnToActiveModel();

    ResumeTaskModel createResumeTaskModel();
}
