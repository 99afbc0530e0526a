/*
 * Declares what a map task selector screen must expose: read-only state flags, control of map pins
 * and the list bottom sheet, update-error notifications and toasts, search action bar setup, and
 * factory methods that return the view for each task action. Every member is abstract except
 * prepareForGeoPush, which has an empty default body.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import android.view.MenuItem
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskView
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.crowd.core.ui.view.LoadingView as AppBarNotification
import com.yandex.mapkit.geometry.Point as GeoPoint
import io.reactivex.Observable

interface MapSelectorView {
    /**
     * These state flags are read-only because the interface offers no setters. Callers only query
     * them and change the screen through the methods below.
     */
    val isListShown: Boolean
    val loadingIndicator: AppBarNotification
    val isListShowAnimationPending: Boolean
    val isBottomSheetLayoutFullscreen: Boolean

    fun screenId(): Int
    fun initActionBar(searchMenuItem: MenuItem, searchView: MaterialSearchView)
    fun repaintPinsOnMap(pins: List<TaskSuitePinData>)
    fun addPinsToMap(pins: List<TaskSuitePinData>)
    fun removePinsFromMap(pins: List<TaskSuitePinData>)
    fun setDraggableBehavior(isDraggable: Boolean)
    fun showList()
    fun hideList()
    fun setListAdapterAndDecoration(mode: MapListModel.Mode)
    fun updateListLayoutHeight(height: Int)
    fun populateAdapter(items: List<AdapterItem>, forceRebind: Boolean)
    /**
     * Typed as Observable<*>, so subscribers can react to each emission but cannot rely on the
     * value it carries.
     */
    fun adapterUpdates(): Observable<*>
    fun removeUpdateErrorNotification()
    fun showWorkerBlockedMessage()
    fun showUpdateErrorNoConnectionNotification()
    fun showUpdateErrorNoServerConnectionNotification()
    fun showUpdateErrorNoSecureConnectionNotification()
    /**
     * The zoom hint has both a flag-taking show method and a separate hide method, so
     * showZoomHint(false) and hideZoomHint() are distinct calls that every implementation must
     * handle.
     */
    fun showZoomHint(shown: Boolean)
    fun hideZoomHint()
    fun showUpdateErrorToast(event: ErrorEvent)
    fun showTaskSuiteSelectErrorToast(event: ErrorEvent)
    fun centralizeOnPin(point: GeoPoint)
    fun setItemsState(hasActiveAssignment: Boolean, reserveOrTake: Boolean)
    /**
     * Returns a Boolean, which lets the caller act on the outcome of collapsing the search action
     * view.
     */
    fun collapseSearchActionView(): Boolean
    fun showGeoPushHint(show: Boolean)

    /**
     * There is one factory method per task action, each returning that action's view type. Adding
     * an action means adding a method here and in every implementation.
     */
    fun createSubmitTaskView(): SubmitTaskView
    fun createTakeTaskView(): TakeTaskView
    fun createCreateTaskView(): CreateTaskView
    fun createReturnToActiveView(): ReturnToActiveView
    fun createResumeTaskView(): ResumeTaskView
    fun createShowInsctructionsView(): ShowInstructionView
    fun createPreviewTaskView(): PreviewTaskView
    fun createGetDirectionsView(): GetDirectionsView
    fun createReserveTaskView(): ReserveTaskView
    /**
     * The empty default body means implementations need not override this method.
     */
    fun prepareForGeoPush() {

    }
}
