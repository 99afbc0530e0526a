/*
 * Displays reserved task items in a RecyclerView and diffs each submitted list so that only
 * changed rows rebind. getItemViewType sorts items into map and regular kinds using the pool's map
 * flag. onCreateViewHolder turns that id back into an ItemType and builds the matching reserved
 * snippet. onBindViewHolder then fills either kind through the same SnippetTaskItemViewHolder
 * calls. The callbacks object supplies the resume and instruction actions when a holder is
 * created, and the preview action on every bind.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.common.SnippetTaskItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.TaskItemAggregation;
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory;

import java.util.Collections;

public class ReservedTasksListAdapter extends ListAdapter<TaskItemAggregation, BaseViewHolder> {

    private final Context context;
    /**
     * The resume and instruction actions are read once for each created holder, while
     * previewTaskAction() is read again on every bind.
     */
    private final ReservedTaskCallbacks callbacks;

    public ReservedTasksListAdapter(Context context, ReservedTaskCallbacks callbacks) {
        super(createDiffCallback());
        this.context = context;
        this.callbacks = callbacks;
    }

    @NonNull
    private static DiffUtil.ItemCallback<TaskItemAggregation> createDiffCallback() {
        return new DiffUtil.ItemCallback<TaskItemAggregation>() {
            @Override
            public boolean areItemsTheSame(@NonNull TaskItemAggregation oldItem, @NonNull TaskItemAggregation newItem) {
                // Decides whether a row moved or changed; when it is false, DiffUtil treats the
                // pair as one removal plus one insertion.
                return oldItem.sameAs(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TaskItemAggregation oldItem, @NonNull TaskItemAggregation newItem) {
                return oldItem.exactlyMatches(newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(@NonNull TaskItemAggregation oldItem, @NonNull TaskItemAggregation newItem) {
                // Any non-null payload, even a bare Object, lets the default item animator rebind
                // the existing holder in place instead of cross-fading a second copy. The payload
                // overload of onBindViewHolder is not overridden, so the full bind below still
                // runs.
                return new Object();
            }
        };
    }


    @Override
    public int getItemViewType(final int position) {
        final TaskItemAggregation item = getItem(position);
        // Map pools get id 1 and all other pools get id 0; onCreateViewHolder maps the id back
        // through ItemType.valueOf.
        final ItemType itemType = item.getTaskSuitePool().isMapTask() ? ItemType.MAP : ItemType.REGULAR;
        return itemType.getId();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        // The cast holds because both branches of onCreateViewHolder return a
        // SnippetTaskItemViewHolder.
        final SnippetTaskItemViewHolder viewHolder = (SnippetTaskItemViewHolder) holder;
        final TaskItemAggregation item = getItem(position);

        final TaskSuitePool taskSuitePool = item.getTaskSuitePool();
        final Integer projectAssignmentsQuotaLeft = taskSuitePool.getProjectAssignmentsQuotaLeft();
        // The group is built from this single pool and passed to both bind calls below.
        final TaskSuitePoolsGroup taskSuitePoolsGroup = TaskSuitePoolsGroup.fromPool(taskSuitePool);
        final AssignmentExecution assignment = item.getAssignment();

        viewHolder.bind(
                taskSuitePoolsGroup,
                item.getTaskSuite(),
                assignment,
                null,
                projectAssignmentsQuotaLeft,
                false,
                true,
                Collections.emptyList(),
                item.getBookmarkFeatureEnabled()
        );

        // The preview action is read from callbacks on each bind, unlike the actions captured when
        // the holder was created.
        viewHolder.bindPreview(
                taskSuitePoolsGroup,
                PreviewType.RESERVED_LIST,
                null,
                assignment,
                callbacks.previewTaskAction());

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Unknown ids resolve to REGULAR, so the REGULAR case and the default branch share one
        // snippet.
        final ItemType itemType = ItemType.valueOf(viewType);
        switch (itemType) {
            case MAP:
                return new SnippetTaskItemViewHolder(SnippetTaskItemFactory.createMapReservedSnippet(context, callbacks.resumeTaskAction(),
                        callbacks.showInstructionAction()));
            case REGULAR:
            default:
                return new SnippetTaskItemViewHolder(SnippetTaskItemFactory.createRegularReservedSnippet(context, callbacks.resumeTaskAction(),
                        callbacks.showInstructionAction()));
        }
    }

    /**
     * The ids are what RecyclerView sees as view types, and they must stay distinct because
     * valueOf returns the first match.
     */
    private enum ItemType {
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
         * Scans the two constants in order; an id such as 7 matches neither and falls back to
         * REGULAR, where the name-based valueOf would throw.
         */
        private static ItemType valueOf(int id) {
            for (ItemType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return REGULAR;
        }
    }
}
