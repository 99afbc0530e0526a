/*
 * Fills a RecyclerView with a thread header at position 0 and one MessageItemView per cursor row,
 * so adapter position p maps to cursor row p - 1. mExtMode keeps a per-item flag for whether that
 * item's sender/time line is shown; clicking an item flips the flag and rebinds only that item's
 * content. View types are the ids of the private ItemType enum, which RecyclerView passes back to
 * onCreateViewHolder.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import android.database.Cursor;
import android.support.v4.h.f_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.common.RecyclerViewCursorAdapter;
import com.yandex.dalveto.androidapp.resources.messages.MsgThread;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

class MessagesThreadItemsAdapter extends RecyclerViewCursorAdapter<BaseViewHolder> {

    private static final String TAG = "ThreadItemsListAdapter";

    private final f_2<Boolean> mExtMode = new f_2<>();
    private final String mTextLanguage;
    private MsgThread mHeaderMsgThread = null;

    MessagesThreadItemsAdapter(final String textLanguage) {
        mTextLanguage = textLanguage;
    }

    private void switchExtInfoMode(final long itemId) {
        final boolean extInfoMode = !mExtMode.a(itemId, false); // switch mode
        mExtMode.b(itemId, extInfoMode);
    }

    /**
     * Rebinds only the text and the ext-info line, not the style, so toggling leaves bubble,
     * colors and listeners as they are.
     */
    private void updateContent(final MessageItemViewHolder msgViewHolder, final MsgThreadItem item, final long itemId) {
        msgViewHolder.setupViewContent(
                item,
                mTextLanguage,
                mExtMode.a(itemId, false)
        );
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int itemType) {
        final BaseViewHolder holder;
        switch (ItemType.valueOf(itemType)) {
            case ITEM: {
                // Message items are built in code, because MessageItemView inflates its own
                // layout. The header is inflated with attachToRoot false so that RecyclerView
                // attaches it.
                holder = new MessageItemViewHolder(new MessageItemView(parent.getContext(), null));
                break;
            }
            case HEADER: {
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_thread_items_header, parent, false));
                break;
            }
            default: {
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_thread_items_header, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder vh, final int position) {

        final ItemType itemType = ItemType.valueOf(getItemViewType(position));

        switch (itemType) {

            case ITEM: {

                final MessageItemViewHolder msgViewHolder = (MessageItemViewHolder) vh;
                final Cursor cursor = getCursor();
                // Position 0 is the header, so the cursor row is one behind the adapter position;
                // position 3, for example, reads row 2.
                cursor.moveToPosition(position - 1);
                final MsgThreadItem item = MessageThreadItemsTable.fromCursor(cursor);

                // The style goes first because setStyle attaches click listeners that read the
                // consumer only at click time. That is why the consumer set just below still
                // reaches them.
                msgViewHolder.setupViewStyle(item);
                updateContent(msgViewHolder, item, position);

                // Replaces the view's consumer on each bind, so a recycled view toggles the item
                // it currently shows, using the position and item captured by this bind.
                msgViewHolder.addOnClickConsumer(view -> {
                    switchExtInfoMode(getItemId(position));
                    updateContent(msgViewHolder, item, position);
                });

                break;
            }

            case HEADER: {
                ((HeaderViewHolder) vh).setData(mHeaderMsgThread, mTextLanguage);
                break;
            }

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so the first message, at position 1, has id 1.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Stable ids are always enabled, whatever argument is passed.
        super.setHasStableIds(true);
    }

    void addHeaderView(final MsgThread thread) {
        mHeaderMsgThread = thread;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header only when a thread has been set.
        return super.getItemCount() + (mHeaderMsgThread != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position > 0
                ? ItemType.ITEM.getId()
                : ItemType.HEADER.getId();
    }

    private enum ItemType {
        HEADER(0),
        ITEM(1);

        private final int id;

        ItemType(final int id) {
            this.id = id;
        }

        private int getId() {
            return id;
        }

        /**
         * Overloads Enum's valueOf(String) with a lookup by int id. An id with no match falls back
         * to ITEM.
         */
        private static ItemType valueOf(final int id) {
            ItemType itemType = ITEM;

            for (final ItemType item : values()) {
                if (item.id == id) {
                    itemType = item;
                    break;
                }
            }

            return itemType;
        }

    }

    private static class HeaderViewHolder extends BaseViewHolder {
        private final View mView;

        private HeaderViewHolder(final View view) {
            super(view);
            mView = view;
        }

        /**
         * Sets the thread topic as HTML, looking up the TextView again on every bind.
         */
        private void setData(final MsgThread item, final String textLanguage) {
            ((TextView) mView.findViewById(R.id.thread_topic)).setText(
                    DalvetoTextUtils.fromHtml(
                            item.getTopicForLang(textLanguage)
                    )
            );
        }

    }

    /**
     * Thin holder that forwards the adapter's binding calls to its MessageItemView.
     */
    private static class MessageItemViewHolder extends BaseViewHolder {
        private final MessageItemView mMessageItemView;

        private MessageItemViewHolder(final MessageItemView threadItemView) {
            super(threadItemView);
            mMessageItemView = threadItemView;
        }

        private void addOnClickConsumer(final Consumer<TextView> onClickConsumer) {
            mMessageItemView.setOnClickConsumer(onClickConsumer);
        }

        private void setupViewContent(final MsgThreadItem item, String textLanguage, final boolean showExtInfo) {
            mMessageItemView.setContent(item, textLanguage, showExtInfo);
        }

        private void setupViewStyle(final MsgThreadItem item) {
            mMessageItemView.setStyle(item);
        }

    }

}
