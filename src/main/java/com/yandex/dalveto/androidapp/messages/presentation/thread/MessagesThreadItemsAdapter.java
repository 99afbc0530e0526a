/*
 * Feeds a RecyclerView from a cursor of thread messages, with an optional topic header in front of
 * them. Row count, view type and cursor row all depend on whether mHeaderMsgThread is null, so the
 * header offset is applied in getItemCount, getItemViewType and onBindViewHolder alike. Each
 * message row is a MessageItemView bound in two steps, styles then content, from an item read at
 * the shifted cursor row.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.common.RecyclerViewCursorAdapter;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsTable;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;

import html.HtmlText;

/**
 * Cursor-backed thread list. When a header thread is set, position 0 is the topic header and every
 * later position maps to cursor row position-1.
 */
class MessagesThreadItemsAdapter extends RecyclerViewCursorAdapter<BaseViewHolder> {

    @NonNull
    private final LocalizationService localizationService;
    @NonNull
    private final UrlNavigationLinkingMethod linkingMethod;
    /**
     * Null means no header; every position offset in this class is tested against this field.
     */
    private MsgThread mHeaderMsgThread = null;

    MessagesThreadItemsAdapter(@NonNull LocalizationService localizationService, @NonNull UrlNavigationLinkingMethod linkingMethod) {
        super();
        this.localizationService = localizationService;
        this.linkingMethod = linkingMethod;
    }

    private void updateContent(MessageItemViewHolder holder, MsgThreadItem item) {
        MessageItemViewHolder.bindContent(holder, item, localizationService);
    }

    @Override
    public int getItemCount() {
        // Example: a cursor of 5 rows with a header set gives 6 positions; without a header it
        // gives 5.
        return super.getItemCount() + (mHeaderMsgThread != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type only when a header thread is set. All other
        // positions are messages.
        return ItemType.toId(position > 0 || mHeaderMsgThread == null ? ItemType.ITEM : ItemType.HEADER);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Position ids are not stable, so stable ids stay off whatever value the caller passes.
        super.setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, which fits keeping stable ids off.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (ItemType.fromId(getItemViewType(position))) {
            case ITEM: {
                final MessageItemViewHolder h = (MessageItemViewHolder) holder;

                final Cursor cursor = getCursor();
                // Minus one skips the header row when it is shown. Position 1 then reads cursor row 0.
                cursor.moveToPosition(position - (mHeaderMsgThread != null ? 1 : 0));
                // moveToPosition changes the adapter's one cursor, so the item is read immediately
                // after the move.
                final MsgThreadItem item = MessageThreadItemsTable.fromCursor(cursor);

                // Styles are applied before content, and each step overwrites what a recycled view
                // showed for an earlier item.
                MessageItemViewHolder.bindStyles(h, item, linkingMethod);
                updateContent(h, item);
                break;
            }
            case HEADER: {
                HeaderViewHolder.bindData((HeaderViewHolder) holder, mHeaderMsgThread, localizationService);
                break;
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // fromId maps any unknown id to ITEM, so the default label here is reached only for the
        // header id.
        switch (ItemType.fromId(viewType)) {
            case ITEM:
                return new MessageItemViewHolder(new MessageItemView(parent.getContext(), null));
            case HEADER:
            default:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.messages_thread_items_header, parent, false));
        }
    }

    /**
     * Only stores the thread and does not notify the adapter, so the caller has to refresh the
     * list before the extra row appears. Passing null removes the header.
     */
    void addHeaderView(MsgThread thread) {
        mHeaderMsgThread = thread;
    }

    private static class HeaderViewHolder extends BaseViewHolder {
        private final View mView;

        static void bindData(HeaderViewHolder holder, MsgThread thread, LocalizationService lService) {
            holder.setData(thread, lService);
        }

        /**
         * Looks up the topic view on every bind and sets the topic through fromHtml with no escape
         * step, unlike message bodies.
         */
        private void setData(MsgThread thread, LocalizationService lService) {
            ((TextView) mView.findViewById(R.id.thread_topic)).setText(HtmlText.fromHtml(thread.getLocalizedTopic(lService)));
        }

        private HeaderViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    private static class MessageItemViewHolder extends BaseViewHolder {
        private final MessageItemView mMessageItemView;

        static void bindStyles(MessageItemViewHolder messageItemViewHolder, MsgThreadItem item,
                               UrlNavigationLinkingMethod linkingMethod) {
            messageItemViewHolder.setupStyles(item, linkingMethod);
        }


        static void bindContent(MessageItemViewHolder messageItemViewHolder, MsgThreadItem item,
                                LocalizationService localizationService) {
            messageItemViewHolder.setupViewContent(item, localizationService);
        }

        private MessageItemViewHolder(MessageItemView messageItemView) {
            super(messageItemView);
            mMessageItemView = messageItemView;
        }

        private void setupStyles(MsgThreadItem item, UrlNavigationLinkingMethod linkingMethod) {
            mMessageItemView.setupStyles(item, linkingMethod);
        }

        private void setupViewContent(MsgThreadItem item, LocalizationService localizationService) {
            mMessageItemView.setContent(item, localizationService);
        }


    }

    private enum ItemType {
        /**
         * These ids are what getItemViewType hands to RecyclerView, so they must stay distinct.
         */
        HEADER(0),
        ITEM(1),;

        private final int id;

        ItemType(int id) {
            this.id = id;
        }

        static int toId(ItemType type) {
            return type.getId();
        }

        static ItemType fromId(int id) {
            // Example: fromId(0) gives HEADER, fromId(1) gives ITEM, and any other value, such as
            // 5, also gives ITEM.
            return valueOf(id);
        }

        // Unknown ids fall back to ITEM.
        private static ItemType valueOf(int id) {
            for (ItemType type : ItemType.values()) {
                if (type.id == id) {
                    return type;
                }
            }

            return ITEM;
        }

        private int getId() {
            return id;
        }
    }
}
