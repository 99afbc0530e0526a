/*
 * Turns a list of available task groups into rows: each AvailableListItemData becomes a map or
 * regular snippet row, and an optional last row holds a show-more button. The data list is filled
 * only through replaceAll and emptied through clear. Both first tell the tooltip manager that rows
 * went away, then redraw the list. The quota and active-assignment maps are kept by reference and
 * looked up when a row is bound. Each snippet's attach and detach events are routed to the tooltip
 * manager.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.j;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.support.hints.AvailableSnippetTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.OnHintCloseCallback;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.common.MapSnippetItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.common.RegularSnippetItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.common.SnippetTaskItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.taskitem.MapSnippetTaskItemView;
import com.yandex.dalveto.androidapp.tasks.taskitem.RegularSnippetTaskItemView;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AvailableTasksListAdapter extends RecyclerView.a_2<BaseViewHolder> {

    /**
     * Row kinds keyed by an integer id. The ids serve as view-type values, and FOOTER's -1 is also
     * the footer's item id.
     */
    private enum ItemType {
        FOOTER(-1),
        REGULAR(0),
        MAP(1);

        private final int id;

        ItemType(int id) {
            this.id = id;
        }

        private int getId() {
            return id;
        }

        /**
         * Maps a view-type id back to its kind by linear search. Any id not listed falls back to
         * REGULAR, so 7 yields REGULAR.
         */
        private static ItemType valueOf(int id) {
            for (ItemType item: ItemType.values()) {
                if (item.id == id) {
                    return item;
                }
            }

            return REGULAR;
        }
    }

    private final Context context;
    private final List<AvailableListItemData> data = new ArrayList<>();
    /**
     * Maps a project id to its remaining quota. The map is held by reference, so changes made by
     * its owner are seen at the next bind. A project with no entry yields null, which is passed on
     * unchanged.
     */
    private final Map<Long, Integer> projectToQuotaLeft;
    private final Map<String, AssignmentExecution> taskSuiteIdToAssignment;
    private final Callbacks callbacks;
    private final View.OnClickListener onFooterClickListener;
    private final AvailableSnippetTooltipsManager availableSnippetTooltipsManager;
    /**
     * Read only by getItemCount. Setting it does not notify the list, so a refresh must follow, as
     * replaceAll's redraw does.
     */
    private boolean isShowFooter;

    public AvailableTasksListAdapter(
            j fragment,
            ViewGroup tooltipParent,
            OnHintCloseCallback showTipCallback, Observable<Integer> scrollState,
            Map<Long, Integer> projectToQuotaLeft,
            Map<String, AssignmentExecution> taskSuiteIdToAssignment,
            Callbacks callbacks,
            View.OnClickListener onFooterClickListener) {
        this.context = fragment.getContext();
        this.projectToQuotaLeft = projectToQuotaLeft;
        this.taskSuiteIdToAssignment = taskSuiteIdToAssignment;
        this.callbacks = callbacks;
        this.onFooterClickListener = onFooterClickListener;
        // The tooltip manager gets the fragment, the parent to draw tooltips in, the close
        // callback and the scroll-state stream.
        availableSnippetTooltipsManager = new AvailableSnippetTooltipsManager(fragment, tooltipParent, showTipCallback, scrollState);
    }

    @Nullable
    private AssignmentExecution getActiveAssignment(@Nullable String activeTaskSuiteId) {
        // A null id skips the lookup. An id with no entry in the map also gives null.
        return activeTaskSuiteId == null ? null : taskSuiteIdToAssignment.get(activeTaskSuiteId);
    }

    @Nullable
    private TaskSuiteData buildTaskSuiteData(@Nullable AssignmentExecution assignmentExecution) {
        return assignmentExecution == null ? null : assignmentExecution.toTaskSuiteData();
    }

    /**
     * Every removal of rows passes through here, so the tooltip manager learns that the rows it
     * may track are gone.
     */
    private void clearData() {
        data.clear();
        availableSnippetTooltipsManager.onAdapterItemsRemoved();
    }

    public void clear() {
        clearData();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer counts only when it is enabled and at least one data row exists. For example,
        // 5 rows with the footer on gives 6, while 0 rows gives 0 whatever the flag says.
        return data.size() + (isShowFooter && !data.isEmpty() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // Stable id is the first pool'Observable id; the footer row uses -1. Positions past the data can
        // only be the footer.
        return data.size() > position ?
                data.get(position).getGroup().getFirstPool().getPoolId() :
                ItemType.FOOTER.getId();
    }

    @Override
    public int getItemViewType(int position) {
        // A position inside the data picks MAP or REGULAR from the group's map flag. The one extra
        // position is the footer.
        return data.size() > position ?
                data.get(position).getGroup().isMapTask() ?
                        ItemType.MAP.getId() : ItemType.REGULAR.getId()
                : ItemType.FOOTER.getId();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (ItemType.valueOf(holder.getItemViewType())) {
            case REGULAR:
            case MAP:
                SnippetTaskItemViewHolder taskItemViewHolder = (SnippetTaskItemViewHolder) holder;

                // The position indexes data directly, which works because the footer only ever
                // comes after the last data row.
                AvailableListItemData listItemData = data.get(position);
                TaskSuitePoolsGroup group = listItemData.getGroup();
                String refUuid = listItemData.getRefUuid();

                @Nullable
                AssignmentExecution assignmentExecution = getActiveAssignment(listItemData.getActiveTaskSuiteId());

                List<Optional<SkillDynamicPricingData>> dynamicPricing = listItemData.getDynamicPricing();

                taskItemViewHolder.setTask(
                        group,
                        buildTaskSuiteData(assignmentExecution),
                        assignmentExecution,
                        dynamicPricing,
                        projectToQuotaLeft.get(group.getProjectId()),
                        refUuid,
                        PreviewType.GROUP_INFO
                );

                // Availability is captured now, so the attach callback reports the state as of
                // this bind, not as of attach time.
                final boolean isAvailable = group.getAvailability().isAvailable();
                taskItemViewHolder.setOnAttachListener(view -> availableSnippetTooltipsManager.onViewAttached(view, isAvailable));
                taskItemViewHolder.setOnDetachListener(view -> availableSnippetTooltipsManager.onViewDetached(view));
                break;

            case FOOTER:
                FooterItemViewHolder footerViewHolder = (FooterItemViewHolder) holder;
                footerViewHolder.bindListener(onFooterClickListener);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (ItemType.valueOf(viewType)) {
            case MAP:
                return new MapSnippetItemViewHolder(new MapSnippetTaskItemView(context, callbacks));
            case REGULAR:
                return new RegularSnippetItemViewHolder(new RegularSnippetTaskItemView(context, callbacks));
            case FOOTER:
            default:
                // FOOTER gets the expand-button layout, inflated without a parent view.
                return new FooterItemViewHolder(LayoutInflater.from(context).inflate(R.layout.expand_button, null));
        }
    }

    /**
     * The old rows are reported to the tooltip manager before the new ones are added, and then the
     * whole list is redrawn.
     */
    public void replaceAll(Collection<AvailableListItemData> items) {
        clearData();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Ignores the argument and always turns stable ids on. getItemId supports this by
        // returning each row's first pool id, with -1 for the footer.
        super.setHasStableIds(true);
    }

    public void switchFooter(boolean isVisible) {
        isShowFooter = isVisible;
    }

    private static class FooterItemViewHolder extends BaseViewHolder {

        private final Button footerButton;

        private FooterItemViewHolder(View itemView) {
            super(itemView);

            // The inflated layout must contain a Button with id show_more_button, or this cast
            // fails.
            footerButton = (Button) itemView.findViewById(R.id.show_more_button);
        }

        private void bindListener(View.OnClickListener onClickListener) {
            footerButton.setOnClickListener(onClickListener);
        }
    }
}
