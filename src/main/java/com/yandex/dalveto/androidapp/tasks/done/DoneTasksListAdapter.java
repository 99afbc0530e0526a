/*
 * Feeds a RecyclerView with finished assignments read from a database cursor. It adds a "no more
 * tasks" footer row when the list is long enough, and a day header wherever the day changes
 * between rows. A caller installs data through changeCursor(ReadableCursor, boolean), which stores
 * the row reader and the header flag before swapping the cursor, so binding reads each row with
 * the matching reader. Row positions map directly onto cursor positions, and the footer, when
 * present, is one extra position past the last row. Each bound item view reports attach and detach
 * to a shared DoneSnippetTooltipsManager, which is also told whenever the cursor changes.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.j;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.common.RecyclerViewCursorAdapter;
import com.yandex.dalveto.androidapp.money.income.NoMoreTasksFooterViewHolder;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.storage.v2.ReadableCursor;
import com.yandex.dalveto.androidapp.support.hints.DoneSnippetTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.OnSnippetAttachedListener;
import com.yandex.dalveto.androidapp.support.hints.OnSnippetDetachedListener;

public class DoneTasksListAdapter extends RecyclerViewCursorAdapter<BaseViewHolder> {
    /**
     * Row threshold for the footer: with 4 or more rows the footer is added, with 3 or fewer it is
     * not.
     */
    private static final int MORE_THAN_SCREEN_SIZE_COUNT = 4;

    private final Context context;
    private final DoneItemView.ShowAssignmentCallback showAssignmentCallback;
    private final DoneItemView.ShowRatingDialogCallback showRatingDialogCallback;
    /**
     * Created once per adapter from the fragment and root view; receives the cursor-change, attach
     * and detach events.
     */
    private final DoneSnippetTooltipsManager doneSnippetTooltipsManager;

    /**
     * Set only by the two-argument changeCursor, so binding a row before that call would
     * dereference null.
     */
    private DoneItem.CursorReader cursorReader;
    private boolean hasFooter;
    private boolean showDate;

    public DoneTasksListAdapter(j doneTasksFragment, ViewGroup root,
                                DoneItemView.ShowAssignmentCallback showAssignmentCallback,
                                DoneItemView.ShowRatingDialogCallback showRatingDialogCallback) {
        context = doneTasksFragment.getContext();
        this.showAssignmentCallback = showAssignmentCallback;
        this.showRatingDialogCallback = showRatingDialogCallback;
        doneSnippetTooltipsManager = new DoneSnippetTooltipsManager(doneTasksFragment, root);
    }

    @Override
    public void changeCursor(Cursor newCursor) {
        // Computed from the incoming cursor before the swap; a null cursor, as passed on detach,
        // clears the footer.
        hasFooter = newCursor != null && newCursor.getCount() >= MORE_THAN_SCREEN_SIZE_COUNT;
        super.changeCursor(newCursor);
        doneSnippetTooltipsManager.onCursorChanged();
    }

    public void changeCursor(ReadableCursor<DoneItem.CursorReader> snippetCursor, boolean showDate) {
        // Reader and flag are stored before the cursor swap so any rebind uses them; snippetCursor
        // itself must not be null.
        cursorReader = snippetCursor.getCursorReader();
        this.showDate = showDate;
        changeCursor(snippetCursor.getCursor());
    }

    @Override
    public int getItemCount() {
        if (getCursor() != null) {
            // Example: 5 rows give 6 items, with the footer at position 5; with no cursor the list
            // is empty even if hasFooter was left true.
            return super.getItemCount() + (hasFooter ? 1 : 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer, and only when hasFooter is set.
        if (hasFooter && getItemCount() - 1 == position) {
            return DoneItemType.FOOTER.getId();
        }

        return DoneItemType.ITEM.getId();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which onCreateViewHolder matched to the holder
        // class, so the casts below hold.
        switch (DoneItemType.valueOf(holder.getItemViewType())) {
            case FOOTER:
                ((NoMoreTasksFooterViewHolder) holder).init(R.string.no_more_done_tasks);
                break;
            case ITEM:
                bindDoneItemHolder((DoneTasksItemViewHolder) holder, position);
                break;
        }
    }

    private void bindDoneItemHolder(DoneTasksItemViewHolder holder, int position) {
        final Cursor cursor = getCursor();
        // Adapter positions equal cursor positions for rows; the footer position never reaches
        // this method.
        cursor.moveToPosition(position);

        final DoneItem item = cursorReader.read(cursor);
        final long lastTime = item.getLastTime();
        final HeaderInfo tasksCountsInfo = cursorReader.readHeader(cursor);

        holder.setData(item);

        // Trace: rows with day counts 5, 5, 4 get headers at positions 0 and 2. The first row
        // compares against 0, so it shows a header unless its own count is 0.
        long daysCount = cursorReader.readDaysCount(cursor);
        long prevDaysCount = 0;

        if (!cursor.isFirst()) {
            cursor.moveToPrevious();

            prevDaysCount = cursorReader.readDaysCount(cursor);

            // Moves the cursor back to the bound row after peeking at its predecessor.
            cursor.moveToNext();
        }

        //if day changed
        boolean isShowDate = prevDaysCount != daysCount;

        // A header needs both the list-wide showDate flag and a day change; otherwise any header
        // left from a recycled view is hidden.
        if (showDate && isShowDate) {
            holder.showHeader(lastTime, tasksCountsInfo);
        } else {
            holder.hideDate();
        }

        // The status is captured into listeners that are set again on every bind, so a recycled
        // view reports the status of its current row.
        AssignmentExecution.Status assignmentStatus = item.getAssignment().getStatus();
        holder.setOnAttachListener(itemView -> {
            doneSnippetTooltipsManager.onViewAttached(itemView, assignmentStatus);
        });
        holder.setOnDetachedListener(itemView -> {
            doneSnippetTooltipsManager.onViewDetached(itemView);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only FOOTER gets its own layout; ITEM and any unknown id fall through to a new
        // DoneItemView.
        switch (DoneItemType.valueOf(viewType)) {
            case FOOTER:
                // Inflated with attachToRoot false because the RecyclerView attaches the view
                // itself.
                return new NoMoreTasksFooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer_no_more, parent, false));
        }

        DoneItemView item = new DoneItemView(context, null, showAssignmentCallback, showRatingDialogCallback);
        return new DoneTasksItemViewHolder(item);
    }

    /**
     * Wraps a DoneItemView; its private methods are reachable from the enclosing adapter, which is
     * their only caller.
     */
    public static class DoneTasksItemViewHolder extends BaseViewHolder {
        private final DoneItemView doneItemView;

        public DoneTasksItemViewHolder(DoneItemView itemView) {
            super(itemView);
            doneItemView = itemView;
        }

        private void hideDate() {
            doneItemView.hideDate();
        }

        private void setData(DoneItem cursorDoneItem) {
            doneItemView.setData(cursorDoneItem);
        }

        private void showHeader(long chosenDate, HeaderInfo info) {
            doneItemView.showHeader(chosenDate, info);
        }

        private void setOnAttachListener(OnSnippetAttachedListener listener) {
            doneItemView.setOnAttachListener(listener);
        }

        private void setOnDetachedListener(OnSnippetDetachedListener listener) {
            doneItemView.setOnDetachListener(listener);
        }
    }

    /**
     * Maps the two row kinds to the integer view types that RecyclerView passes around.
     */
    private enum DoneItemType {
        ITEM(0),
        FOOTER(1);

        private final int id;

        DoneItemType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Looks up by id rather than by name; an unrecognized id falls back to ITEM, so it is
         * created and bound as a normal row.
         */
        public static DoneItemType valueOf(int id) {
            for (DoneItemType item : values()) {
                if (item.id == id) {
                    return item;
                }
            }
            return ITEM;
        }
    }
}
