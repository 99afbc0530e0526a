/*
 * Turns a ListUpdateInfo into one flat RecyclerView list. The list starts with an arrow row, then
 * has one pack per distinct ItemKey, each a header followed by a snippet row per pin, with loading
 * stubs for tail entries. populateFrom groups items by key in first-seen order, adds stubs for
 * tail entries that match a pack, collapses runs of stubs and submits the result for diffing.
 * Binding reads neighbouring rows: a header counts the item rows after it, and an item gets
 * rounded corners when it ends a pack. The arrow shows the total item count and the state stored
 * by the latest populateFrom.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.GroupCommonDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.ArrowViewHolder;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapEmptyItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTaskCallbacks;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTaskItemViewHolder;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTasksBundleHeaderViewHolder;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaskSuitesListAdapter extends AdapterWithPopulateFrom<ItemTypeIndex, BaseViewHolder> {
    /**
     * Stays null until the first populateFrom. It is set before submitList, so arrow rows bound
     * for the new list see the matching state.
     */
    private MapListModel.ArrowState arrowState = null;
    /**
     * Applied only to item rows that end a pack; every other item row is reset to 0.
     */
    private final int cornerRadius;
    /**
     * Run from onCurrentListChanged, so it fires only after the differ has committed a new list.
     */
    private final Runnable onListUpdatedCallback;
    private final MapTaskCallbacks callbacks;

    public TaskSuitesListAdapter(
            final MapTaskCallbacks mapTaskCallbacks,
            final int cornerRadius,
            final Runnable onListUpdatedCallback) {
        // The diff callback comes from a static factory because it is needed before any instance
        // field exists.
        super(createDiffCallback());
        this.callbacks = mapTaskCallbacks;
        this.cornerRadius = cornerRadius;
        this.onListUpdatedCallback = onListUpdatedCallback;
    }

    @Override
    @SuppressWarnings({"unchecked", "CheckReturnValue"})
    public void populateFrom(final ListUpdateInfo listUpdateInfo) {
        // LinkedHashMap keeps packs in the order their key first appears: items keyed A, B, A give
        // pack A then pack B, with both A items in the first pack.
        Map<ItemKey, List<ItemTypeIndex>> packs = new LinkedHashMap<>();
        addTaskPacksFromItems(packs, listUpdateInfo);
        // Must run after the items pass, because a tail entry only gets a stub when a pack with
        // its key already exists.
        boolean hasUndefinedItems = addTaskPacksFromTail(packs, listUpdateInfo.getTail());
        List<ItemTypeIndex> data = buildDataWithoutConsecutiveStub(packs.values(), hasUndefinedItems);
        arrowState = listUpdateInfo.getArrowState();
        this.submitList(data);
    }

    /**
     * For items x1(A), x2(B), x3(A) this yields A: [header(x1,x3), snippet x1, snippet x3] and B:
     * [header(x2), snippet x2]. The header accumulates the pin data of every item in its pack.
     */
    private void addTaskPacksFromItems(Map<ItemKey, List<ItemTypeIndex>> packs, ListUpdateInfo info) {
        List<PinItemData> dataCopy = info.getData();
        for (int i = 0; i < dataCopy.size(); i++) {
            PinItemData item = dataCopy.get(i);
            ItemKey k = buildItemKey(item.getPinData().getData());
            List<ItemTypeIndex> pack = packs.get(k);
            HeaderItemType header;

            if (pack == null) {
                header = new HeaderItemType();
                pack = CollectionUtils.newLinkedList(header);
                packs.put(k, pack);
            } else {
                // Index 0 is always the header, because a pack is created holding it and is only
                // appended to afterwards, including by tail stubs.
                header = (HeaderItemType) pack.get(0);
            }

            header.appendData(item.getPinData());

            final SnippetItemType snippetItemType = new SnippetItemType(item);
            pack.add(snippetItemType);
        }
    }

    /**
     * Each tail entry whose key matches a pack adds one stub at that pack's end. Entries with no
     * matching pack only set the returned flag, which later becomes a single trailing stub after
     * all packs.
     */
    private boolean addTaskPacksFromTail(Map<ItemKey, List<ItemTypeIndex>> packs, List<PinTaskSuitesTailItem> tail) {
        boolean hasUndefinedItems = false;

        for (PinTaskSuitesTailItem tailItem : tail) {
            List<ItemTypeIndex> pack = packs.get(buildItemKey(tailItem.getData()));
            if (pack == null) {
                hasUndefinedItems = true;
            } else {
                pack.add(SnippetItemType.getStub());
            }
        }

        return hasUndefinedItems;
    }

    /**
     * Emits the arrow row, then every pack's rows in order, dropping any stub that directly
     * follows another stub. previous carries across pack boundaries, so packs [H,S,stub,stub] and
     * [stub] become arrow,H,S,stub. The arrow row is never tracked as previous.
     */
    private List<ItemTypeIndex> buildDataWithoutConsecutiveStub(
            final Collection<? extends Collection<ItemTypeIndex>> packs,
            final boolean hasTail) {
        final List<ItemTypeIndex> data = new ArrayList<>();
        data.add(ArrowItemType.getStub());

        ItemTypeIndex previous = null;
        for (Collection<ItemTypeIndex> pack : packs) {
            for (ItemTypeIndex index : pack) {
                // A row is kept unless both it and the last kept row are stubs.
                if (previous == null || !previous.getType().isStub() || !index.getType().isStub()) {
                    previous = index;
                    data.add(index);
                }
            }
        }

        // previous is null when there are no packs. In that case an unmatched tail gives just the
        // arrow followed by one stub, and no tail gives the arrow alone.
        boolean showTail = previous != null && previous.getType().isStub();
        // Append a trailing stub unless the list already ends with one
        if (hasTail && !showTail) {
            data.add(SnippetItemType.getStub());
        }
        return data;
    }

    /**
     * Items share a pack only when the pool's group details, the item's dynamic pricing data and
     * the reward from the pool's assignment config all compare equal under ItemKey.equals.
     */
    private ItemKey buildItemKey(final PinTaskSuiteItemData pinTaskSuiteItemData) {
        final LightweightTec tec = pinTaskSuiteItemData.getTaskSuitePool().getLightweightTec();
        return new ItemKey(
                GroupCommonDetails.fromPool(pinTaskSuiteItemData.getTaskSuitePool()),
                pinTaskSuiteItemData.getDynamicPricingData(),
                tec.getAssignmentConfig().getReward()
        );
    }


    @SuppressWarnings("CheckReturnValue")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The view type id is turned back into an ItemType. STUB and any other type fall through
        // to the loading binding.
        final ItemType type = ItemType.valueOf(holder.getItemViewType());
        switch (type) {
            case ITEM:
                bindItemView(holder, position);
                break;
            case HEADER:
                bindHeaderView(holder, position);
                break;
            case ARROW:
                // The arrow's count is recomputed over the whole current list on every arrow bind,
                // not taken from the position.
                bindArrowView(holder, calcTaskCount());
                break;
            case STUB:
            default:
                bindEmptyView(holder, position);
        }
    }

    @SuppressWarnings({"unchecked", "CheckReturnValue"})
    private void bindItemView(final RecyclerView.ViewHolder holder, int position) {
        final SnippetItemType item = (SnippetItemType) getItem(position);
        PinItemData pinItemData = item.getData();
        PinTaskSuiteItemData data = pinItemData.getPinData().getData();
        BalloonTaskSuite taskSuiteData = pinItemData.getPinData().getTaskSuite();
        TaskSuitePool taskSuitePool = data.getTaskSuitePool();
        // Looked up by the balloon's task suite id. A null result reaches the view holder, which
        // then binds an empty status.
        AssignmentExecution assignmentExecution = data.getActiveAssignment(taskSuiteData.getTaskSuiteId());
        Integer quotaLeft =
                data.getProjectQuotaLeft(data.getTaskSuitePool().getProjectId());
        // When true, the view holder shows its blocking loading overlay over the row.
        boolean freezeAssignment = pinItemData.getBlockInteraction();

        MapTaskItemViewHolder viewHolder = ((MapTaskItemViewHolder) holder);
        viewHolder.setTask(
            taskSuitePool,
            taskSuiteData,
            assignmentExecution,
            quotaLeft,
            freezeAssignment
        );

        int id = holder.getItemViewType();
        // Holders are recycled, so the radius is set both ways on every bind. A row that ends a
        // pack gets cornerRadius, and the others are reset to 0.
        if (lastItemOrNextItemIsHeader(position)) {
            viewHolder.setRadius(cornerRadius);
        } else if (ItemType.valueOf(id).isItem()) {
            viewHolder.setRadius(0f);
        }
    }

    private boolean lastItemOrNextItemIsHeader(final int position) {
        // The end-of-list check runs first and short-circuits, so getItem is never called past the
        // last position. An item followed by a stub is not treated as ending its pack.
        return ((position + 1) == getItemCount()) || getItem(position + 1).getType().isHeader();
    }

    private void bindHeaderView(final RecyclerView.ViewHolder holder, int position) {
        final HeaderItemType item = (HeaderItemType) getItem(position);
        int tasksCount = countBundleTasksCount(position);
        ((MapTasksBundleHeaderViewHolder) holder).initHeaderView(
                item.getData(),
                tasksCount
        );
    }

    /**
     * Counts consecutive ITEM rows after the header, stopping at the list end or the first other
     * row. For H,S,S,stub,H the first header gets 2.
     */
    private int countBundleTasksCount(final int position) {
        int loop = position + 1;
        int tasksCount = 0;
        while (loop != getItemCount() && getItem(loop).getType().isItem()) {
            loop++;
            tasksCount++;
        }
        return tasksCount;
    }

    private void bindArrowView(final RecyclerView.ViewHolder holder,  int tasksCount) {
        final ArrowViewHolder viewHolder = (ArrowViewHolder) holder;
        viewHolder.setTasksCount(tasksCount);
        viewHolder.setArrow(arrowState);
    }

    /**
     * Stub rows only start the loading indicator. The position is not used.
     */
    private void bindEmptyView(final RecyclerView.ViewHolder holder, int position) {
        ((MapEmptyItemViewHolder) holder).showLoading();
    }

    /**
     * Returns true when data has no ITEM row, including when data is empty.
     */
    private boolean isEmpty(final List<ItemTypeIndex> data) {
        for (ItemTypeIndex index : data) {
            if (index.getType() == ItemType.ITEM) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each factory inflates with attachToRoot false, because RecyclerView attaches the row itself.
     * Header and item holders receive the adapter's shared callbacks.
     */
    public MapTasksBundleHeaderViewHolder createMapTasksBundleHeaderViewHolder(final ViewGroup parent) {
        return new MapTasksBundleHeaderViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.map_tasks_bundle_layout, parent, false),
                callbacks
        );
    }

    public MapTaskItemViewHolder createMapTaskItemViewHolder(final ViewGroup parent) {
        return new MapTaskItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.map_task_item_view, parent, false),
                callbacks
        );
    }

    public MapEmptyItemViewHolder createMapEmptyItemViewHolder(final ViewGroup parent) {
        return new MapEmptyItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.map_empty_item_view, parent, false)
        );
    }

    public ArrowViewHolder createArrowViewHolder(final ViewGroup parent) {
        return new ArrowViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.map_tasks_arrow_down, parent, false)
        );
    }

    /**
     * Counts only ITEM rows of the committed list. Arrow, header and stub rows are excluded.
     */
    private int calcTaskCount() {
        int taskCount = 0;
        List<ItemTypeIndex> items = getCurrentList();
        for (ItemTypeIndex item : items) {
            if (item.getType().isItem()) {
                taskCount++;
            }
        }
        return taskCount;
    }

    @SuppressWarnings("CheckReturnValue")
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemType type = ItemType.valueOf(viewType);

        switch (type) {
            case ITEM:
                return createMapTaskItemViewHolder(parent);
            case HEADER:
                return createMapTasksBundleHeaderViewHolder(parent);
            case ARROW:
                return createArrowViewHolder(parent);
            case STUB:
            default:
                return createMapEmptyItemViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // The id of the row's ItemType serves as the view type, and the create and bind methods
        // map it back with ItemType.valueOf.
        final ItemTypeIndex item = getItem(position);
        return item.getType().getId();
    }

    /**
     * sameAs decides row identity and exactlyMatches decides whether content changed. The non-null
     * payload marks every change as partial, so RecyclerView rebinds the existing holder in place.
     * The payload carries no data, and the full onBindViewHolder still runs.
     */
    private static DiffUtil.ItemCallback<ItemTypeIndex> createDiffCallback() {
        return new DiffUtil.ItemCallback<ItemTypeIndex>() {
            @Override
            public boolean areItemsTheSame(@NonNull ItemTypeIndex oldItem, @NonNull ItemTypeIndex newItem) {
                return oldItem.sameAs(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ItemTypeIndex oldItem, @NonNull ItemTypeIndex newItem) {
                return oldItem.exactlyMatches(newItem);
            }

            @Override
            public Object getChangePayload(@NonNull ItemTypeIndex oldItem, @NonNull ItemTypeIndex newItem) {
                return new Object();
            }
        };
    }

    @Override
    public void onCurrentListChanged(@NonNull List<ItemTypeIndex> previousList, @NonNull List<ItemTypeIndex> currentList) {
        // Call the superclass first, then notify, so the listener sees the committed list.
        super.onCurrentListChanged(previousList, currentList);
        onListUpdatedCallback.run();
    }

    /**
     * Grouping key for packs, with value equality over reward, dynamic pricing data and group
     * details. dynamicPricingData may be null, while reward and group details are compared
     * directly and so must be non-null.
     */
    public static class ItemKey {
        private final BigDecimal rewardRepresentation;
        private final SkillDynamicPricingData dynamicPricingData;
        private final GroupCommonDetails commonDetails;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            ItemKey itemKey = (ItemKey) o;
            return rewardRepresentation.equals(itemKey.rewardRepresentation)
                    && Objects.equals(dynamicPricingData, itemKey.dynamicPricingData)
                    && commonDetails.equals(itemKey.commonDetails);
        }

        @Override
        public int hashCode() {
            return Objects.hash(rewardRepresentation, dynamicPricingData, commonDetails);
        }

        private ItemKey(GroupCommonDetails commonDetails, SkillDynamicPricingData dynamicPricingData, BigDecimal reward) {
            this.commonDetails = commonDetails;
            this.dynamicPricingData = dynamicPricingData;
            // Scale is fixed at 10 because BigDecimal.equals and hashCode depend on scale. With
            // it, 1.5 and 1.50 both become 1.5000000000 and land in the same pack.
            this.rewardRepresentation = reward.setScale(10, RoundingMode.HALF_UP);
        }
    }
}
