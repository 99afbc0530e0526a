/*
 * Builds SnippetTaskItemView cards for the available list, the map, map search and reserved tasks,
 * each given its own mix of bookmark, available-attribute and pricing behaviours plus a
 * TaskControlsImpl. The TaskControlsImpl holds one button group per task state. Builders that get
 * a parent inflate card_view_task_snippet and then call init. The reserved builders have no parent
 * and pass the same kind of arguments straight to the SnippetTaskItemView constructor. Actions are
 * read from the callback objects once, when the card is built, and handed to ItemControlsFactory,
 * so the buttons keep those action instances for the life of the view.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTaskCallbacks
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener
import com.yandex.dalveto.androidapp.tasks.control.ItemControlsFactory
import com.yandex.dalveto.androidapp.tasks.map.listadapter.TaskSearchCallbacks
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.CommonAvailableAttrsBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.HideAvailableAttrsBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.HideBookmarksBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.ShowAllMetaBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.HideDynamicPricingBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.ShowCollapsedPricingBehavior

object SnippetTaskItemFactory {

    @JvmStatic
    fun createRegularAvailableSnippet(
        context: Context,
        parent: ViewGroup,
        onSnippetSelectListener: OnSnippetSelectListener,
        bookmarksCallbacks: BookmarksCallbacks,
        callbacks: AvailableTaskCallbacks
    ): SnippetTaskItemView {
        val view = inflateView(context, parent)

        view.init(
            context,
            onSnippetSelectListener,
            ShowAllMetaBehavior(bookmarksCallbacks),
            CommonAvailableAttrsBehavior(),
            ShowCollapsedPricingBehavior(),
            TaskControlsImpl(
                reservedButtons = ItemControlsFactory.buildReserved(
                    context,
                    callbacks.resumeTaskAction(),
                    callbacks.showInstructionAction()
                ),
                pendingButtons = ItemControlsFactory.buildTaskPendingControls(
                    context,
                    callbacks.returnToActiveAction(),
                    callbacks.taskSubmitAction()
                ),
                finishingButtons = ItemControlsFactory.buildTaskFinishingControls(context)
            )
        )
        return view
    }

    fun createMapAvailableSnippet(
        context: Context,
        parent: ViewGroup,
        onSnippetSelectListener: OnSnippetSelectListener,
        bookmarksCallbacks: BookmarksCallbacks
    ): SnippetTaskItemView {
        val view = inflateView(context, parent)

        view.init(
            context,
            onSnippetSelectListener,
            ShowAllMetaBehavior(bookmarksCallbacks),
            CommonAvailableAttrsBehavior(),
            ShowCollapsedPricingBehavior(),
            TaskControlsImpl()
        )
        return view
    }

    /**
     * attachToRoot is false, so the parent is used only for layout params and the caller must add
     * the view itself. The cast throws ClassCastException if the layout's root is not a
     * SnippetTaskItemView.
     */
    private fun inflateView(context: Context, parent: ViewGroup): SnippetTaskItemView {
        return LayoutInflater.from(context)
            .inflate(R.layout.card_view_task_snippet, parent, false) as SnippetTaskItemView
    }

    /**
     * Nothing is inflated here and the listener is OnSnippetSelectListener.EMPTY. Bookmarks and
     * dynamic pricing are hidden, and only the reserved button group comes from the given actions.
     */
    @JvmStatic
    fun createRegularReservedSnippet(
        context: Context,
        resumeTaskAction: ResumeTaskAction,
        showInstructionAction: ShowInstructionAction
    ): SnippetTaskItemView {
        return SnippetTaskItemView(
            context,
            OnSnippetSelectListener.EMPTY,
            HideBookmarksBehavior(),
            CommonAvailableAttrsBehavior(),
            HideDynamicPricingBehavior(),
            TaskControlsImpl(reservedButtons = ItemControlsFactory.buildReserved(context, resumeTaskAction, showInstructionAction))
        )
    }

    /**
     * Bookmarks, available attributes and pricing are all hidden. Four button groups are filled
     * from TaskSearchCallbacks, and the bookmark group keeps its default. The reserved group uses
     * buildMapReserved with getDirectionsAction in place of the instruction action.
     */
    fun createMapSearchSnippet(
        context: Context,
        parent: ViewGroup,
        callbacks: TaskSearchCallbacks
    ): SnippetTaskItemView {
        val view = inflateView(context, parent)

        view.init(
            context,
            OnSnippetSelectListener.EMPTY,
            HideBookmarksBehavior(),
            HideAvailableAttrsBehavior(),
            HideDynamicPricingBehavior(),
            TaskControlsImpl(
                availableButtons = ItemControlsFactory.buildAvailableForMapTask(
                    context,
                    callbacks.reserveTaskAction(),
                    callbacks.takeTaskAction()
                ),
                reservedButtons = ItemControlsFactory.buildMapReserved(
                    context,
                    callbacks.resumeTaskAction(),
                    callbacks.getDirectionsAction()
                ),
                pendingButtons = ItemControlsFactory.buildTaskPendingControls(
                    context,
                    callbacks.returnToActiveAction(),
                    callbacks.taskSubmitAction()
                ),
                finishingButtons = ItemControlsFactory.buildTaskFinishingControls(context)
            )
        )
        return view
    }

    /**
     * Builds the same configuration as createRegularReservedSnippet, including buildReserved with
     * the resume and instruction actions.
     */
    @JvmStatic
    fun createMapReservedSnippet(
        context: Context,
        resumeTaskAction: ResumeTaskAction,
        showInstructionAction: ShowInstructionAction
    ): SnippetTaskItemView {
        return SnippetTaskItemView(
            context,
            OnSnippetSelectListener.EMPTY,
            HideBookmarksBehavior(),
            CommonAvailableAttrsBehavior(),
            HideDynamicPricingBehavior(),
            TaskControlsImpl(reservedButtons = ItemControlsFactory.buildReserved(context, resumeTaskAction, showInstructionAction)))
    }
}
