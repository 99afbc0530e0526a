/*
 * Feeds a RecyclerView with available-task rows, tooltip hints, ignored-hint rows and a "show
 * more" footer, all held as AvailableListData in a ListAdapter that diffs each new list. Each
 * entry's DataType, and for task entries the isIgnoredHint and isMapTask flags, picks an ItemType
 * id. getItemViewType returns that id and onCreateViewHolder maps it back to a holder. Binding
 * passes the group, assignment and flags into snippet holders and routes clicks to the presenter,
 * the callbacks or the footer listener. When only projectMetaInfo changes, the diff emits a
 * payload so bookmarks animate before the full rebind. New data enters through replaceAll, which
 * also reports whether the list is empty.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.item.AvailableListData
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.item.AvailableListItemData
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.item.AvailableListData.DataType
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.item.IgnoredHintViewHolder
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.item.TooltipListItemData
import com.yandex.dalveto.androidapp.tasks.common.SnippetTaskItemViewHolder
import com.yandex.dalveto.androidapp.tasks.common.TooltipItemViewHolder
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.utils.Consumer

/**
 * The presenter is passed twice to each snippet factory, and only regular snippets also get the
 * callbacks. The Runnable and Consumer parameters are wrapped below and not kept as fields.
 */
class AvailableTasksListAdapter(
    private val context: Context,
    private val presenter: AvailableTasksListPresenter,
    onFooterClickListener: Runnable,
    private val hintController: HintController,
    private val callbacks: AvailableTaskCallbacks,
    onEmptyStateCallback: Consumer<Boolean>
) : ListAdapter<AvailableListData, BaseViewHolder>(createDiffCallback()) {
    /**
     * Built once, so every footer holder receives the same lambda on bind.
     */
    private val footerClickListener: () -> Unit = { onFooterClickListener.run() }
    private val emptyStateCallback: (Boolean) -> Unit = { onEmptyStateCallback.consume(it) }

    /**
     * A null assignment yields null task-suite data, which is passed on to snippet.bind unchanged.
     */
    private fun buildTaskSuiteData(execution: AssignmentExecution?): TaskSuiteData? =
        execution?.toTaskSuiteData()

    /**
     * Goes through replaceAll so the empty-state callback also fires, with true.
     */
    fun clear() {
        replaceAll(emptyList(), null)
    }

    /**
     * Each id serves as the RecyclerView view type, and the HINT and FOOTER ids also serve as
     * their item ids in getItemId.
     */
    enum class ItemType(val id: Int) {
        HINT(-2),
        FOOTER(-1),
        REGULAR(0),
        MAP(1),
        IGNORED_HINT(2);

        companion object {
            /**
             * Unknown ids fall back to REGULAR instead of failing; for example, 7 matches no entry
             * and returns REGULAR.
             */
            fun valueOf(id: Int): ItemType {
                for (type in values()) {
                    if (type.id == id) return type
                }
                return REGULAR
            }
        }
    }

    fun createFooterViewHolder(parent: ViewGroup): FooterItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.expand_button, parent, false)
        return FooterItemViewHolder(view)
    }

    fun createHintViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.snippet_hint_layout, parent, false)
        return TooltipItemViewHolder(view)
    }

    fun createIgnoredHintViewHolder(parent: ViewGroup): IgnoredHintViewHolder {
        // Inflates with the parent's context, while the other holders use the adapter's context.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ignored_hint_snippet, parent, false)
        return IgnoredHintViewHolder(view)
    }

    fun createMapViewHolder(parent: ViewGroup): BaseViewHolder {
        return SnippetTaskItemViewHolder(
            SnippetTaskItemFactory.createMapAvailableSnippet(context, parent, presenter, presenter)
        )
    }

    fun createRegularViewHolder(parent: ViewGroup): BaseViewHolder {
        return SnippetTaskItemViewHolder(
            SnippetTaskItemFactory.createRegularAvailableSnippet(context, parent, presenter, presenter, callbacks)
        )
    }

    /**
     * Task rows take the first pool's poolId, and the hint and footer take the constant ids -2 and
     * -1.
     */
    override fun getItemId(position: Int): Long {
        val data = getItem(position)
        return when (data.type) {
            DataType.ITEM -> (data as AvailableListItemData).group.firstPool.poolId
            DataType.HINT -> ItemType.HINT.id.toLong()
            DataType.FOOTER -> ItemType.FOOTER.id.toLong()
        }
    }

    /**
     * The ignored-hint check comes first, so an ignored map task is shown as IGNORED_HINT, not
     * MAP.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data.type) {
            DataType.ITEM -> when {
                (data as AvailableListItemData).isIgnoredHint -> ItemType.IGNORED_HINT.id
                data.group.isMapTask -> ItemType.MAP.id
                else -> ItemType.REGULAR.id
            }
            DataType.HINT -> ItemType.HINT.id
            DataType.FOOTER -> ItemType.FOOTER.id
        }
    }

    /**
     * submitList diffs the list and commits it later, invoking callback once it is applied.
     * Emptiness is read from the argument right away, not after the commit.
     */
    fun replaceAll(items: List<AvailableListData>, callback: Runnable?) {
        submitList(items, callback)
        emptyStateCallback(items.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (ItemType.valueOf(viewType)) {
            ItemType.MAP -> createMapViewHolder(parent)
            ItemType.REGULAR -> createRegularViewHolder(parent)
            ItemType.IGNORED_HINT -> createIgnoredHintViewHolder(parent)
            ItemType.FOOTER -> createFooterViewHolder(parent)
            ItemType.HINT -> createHintViewHolder(parent)
        }
    }

    /**
     * Only the first payload is checked. It must be the Int BOOKMARKS_PAYLOAD and the holder must
     * be a snippet. Even then super still runs, and RecyclerView's default forwards to the
     * two-argument bind, so the full rebind follows the animation.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() &&
            payloads[0] is Int &&
            holder is SnippetTaskItemViewHolder &&
            payloads[0] == BOOKMARKS_PAYLOAD
        ) {
            val project = getItem(position) as AvailableListItemData
            holder.bindBookmarksWithAnimation(
                project.group.projectMetaInfo
            )
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // holder.itemViewType is the id that getItemViewType returned when the holder was created,
        // so each cast matches the holder's type.
        when (ItemType.valueOf(holder.itemViewType)) {
            ItemType.IGNORED_HINT -> (holder as IgnoredHintViewHolder).bind(
                (getItem(position) as AvailableListItemData).group
            ) {
                // The clicked value from the holder goes straight to the presenter, which is
                // expected to update the list.
                presenter.onRemoveFromIgnoreClicked(it)
            }

            ItemType.MAP, ItemType.REGULAR -> {
                val snippet = holder as SnippetTaskItemViewHolder
                val availableData = getItem(position) as AvailableListItemData
                val group: TaskSuitePoolsGroup = availableData.group
                // The group's refUuid serves as the requester id for both the highlight and the
                // preview bindings.
                val requesterId = group.refUuid

                val execution = availableData.assignment
                snippet.bind(
                    group,
                    buildTaskSuiteData(execution),
                    execution,
                    availableData.dynamicPricing,
                    group.projectAssignmentsQuotaLeft,
                    availableData.blockInteraction,
                    availableData.showTaskDescription,
                    availableData.categories,
                    availableData.bookmarkFeatureEnabled,
                )
                // Both map and regular rows get the map-task action here; the callbacks are asked
                // for it on every bind.
                snippet.bindHighlight(
                    group,
                    availableData.highlightData,
                    requesterId,
                    callbacks.chooseMapTaskAction()
                )
                // Both map and regular rows use the AVAILABLE_LIST preview type with the same
                // assignment as the main bind.
                snippet.bindPreview(
                    group, PreviewType.AVAILABLE_LIST,
                    requesterId,
                    execution,
                    callbacks.previewTaskAction(),
                )
            }

            // Rebinding only swaps the lambda; the button's click listener is set once in the
            // holder.
            ItemType.FOOTER -> (holder as FooterItemViewHolder).bindListener(footerClickListener)
            ItemType.HINT -> (holder as TooltipItemViewHolder)
                .bind((getItem(position) as TooltipListItemData).hintsEvent, hintController)
        }
    }

    /**
     * Holder of the "show more" button at the end of the list
     */
    class FooterItemViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The click lambda reads the listener property at click time, so each bindListener takes
         * effect without resetting the button's listener.
         */
        private val footerButton =
            view.findViewById<Button>(R.id.show_more_button)
                .apply { setOnClickListener { listener.invoke() } }

        /**
         * A no-op default means clicks before the first bind do nothing.
         */
        private var listener: () -> Unit = {}

        fun bindListener(listener: () -> Unit) {
            this.listener = listener
        }
    }

    companion object {
        /**
         * Emitted by getChangePayload and compared against the first payload in onBindViewHolder.
         */
        private const val BOOKMARKS_PAYLOAD = 1

        private fun createDiffCallback(): DiffUtil.ItemCallback<AvailableListData> {
            return object : DiffUtil.ItemCallback<AvailableListData>() {
                /**
                 * Entries of different types never match. Task entries also need equal
                 * isIgnoredHint, so toggling ignore shows as a removal plus an insertion, not a
                 * change.
                 */
                override fun areItemsTheSame(
                    oldItem: AvailableListData,
                    newItem: AvailableListData
                ): Boolean {
                    if (oldItem.type != newItem.type) return false
                    return when (oldItem.type) {
                        // Same id, content compared in areContentsTheSame
                        DataType.ITEM -> (oldItem as AvailableListItemData).isIgnoredHint == (newItem as AvailableListItemData).isIgnoredHint &&
                            oldItem.group.almostUniqueIdentifier == newItem.group.almostUniqueIdentifier
                        // The Only one item
                        DataType.FOOTER -> true
                        // Only one of this item can exist and this item based on data except id
                        DataType.HINT -> (oldItem as TooltipListItemData).hintsEvent == (newItem as TooltipListItemData).hintsEvent
                    }
                }

                override fun areContentsTheSame(
                    oldItem: AvailableListData,
                    newItem: AvailableListData
                ): Boolean {
                    // Called only for pairs that areItemsTheSame accepted; false leads DiffUtil to
                    // ask getChangePayload.
                    return oldItem.exactlyMatches(newItem)
                }

                /**
                 * Called only for matched pairs whose contents differ. For example, two task
                 * entries with the same almostUniqueIdentifier but different projectMetaInfo
                 * return 1. Any other difference returns a fresh Any(), which the payload check
                 * ignores, so only the full bind runs.
                 */
                override fun getChangePayload(
                    oldItem: AvailableListData,
                    newItem: AvailableListData
                ): Any {
                    if (oldItem.type != DataType.ITEM || newItem.type != DataType.ITEM) return Any()
                    if ((oldItem as AvailableListItemData).group.projectMetaInfo !=
                        (newItem as AvailableListItemData).group.projectMetaInfo
                    ) {
                        return BOOKMARKS_PAYLOAD
                    }
                    return Any()
                }
            }
        }
    }
}
