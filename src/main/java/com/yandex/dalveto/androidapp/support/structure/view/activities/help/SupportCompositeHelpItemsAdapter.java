/*
 * Renders a list of help entries in a RecyclerView, each as an optional title above formatted
 * content whose links open through the WebRouter. The adapter keeps the list, Context and router
 * given to its constructor. onCreateViewHolder inflates one row layout and its holder finds the
 * two TextViews once. onBindViewHolder takes the item at the position and passes its name and
 * content resource id to the holder through the static bindData. The row count is simply the list
 * size.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.help;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.view.activities.SupportContentFormatter;

import java.util.List;

import web.WebRouter;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class SupportCompositeHelpItemsAdapter
        extends RecyclerView.Adapter<SupportCompositeHelpItemsAdapter.SupportCompositeHelpItemViewHolder> {

    /**
     * Stored by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    private final List<HelpItem> items;
    private final Context context;
    private final WebRouter webRouter;

    public SupportCompositeHelpItemsAdapter(Context context, WebRouter webRouter, List<HelpItem> item) {
        items = item;
        this.context = context;
        this.webRouter = webRouter;
    }

    @Override
    public SupportCompositeHelpItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = View.inflate(parent.getContext(), R.layout.support_composite_help_item, null);
        // The holder is given the adapter's Context rather than the parent's, and later uses it to
        // format the content resource.
        return new SupportCompositeHelpItemViewHolder(context, rootView);
    }

    @Override
    public void onBindViewHolder(SupportCompositeHelpItemViewHolder viewHolder, int position) {
        final HelpItem item = items.get(position);
        SupportCompositeHelpItemViewHolder.bindData(viewHolder, item.getName(), item.getContentResId(), webRouter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SupportCompositeHelpItemViewHolder extends BaseViewHolder {

        /**
         * Single entry point used by onBindViewHolder; it forwards to the private setData so all
         * per-row binding happens in one place.
         */
        static void bindData(SupportCompositeHelpItemViewHolder viewHolder, String title, int contentResId,
                             WebRouter webRouter) {
            viewHolder.setData(title, contentResId, webRouter);
        }

        private final TextView titleTextView;
        private final TextView contentTextView;
        /**
         * Same Context the adapter received, used by SupportContentFormatter to resolve the
         * content resource.
         */
        private final Context context;

        private SupportCompositeHelpItemViewHolder(Context context, View rootView) {
            super(rootView);
            this.context = context;
            titleTextView = (TextView) rootView.findViewById(R.id.title_text);
            contentTextView = (TextView) rootView.findViewById(R.id.content_text);
        }

        private void setData(String title, int contentResId, WebRouter webRouter) {
            // A null or empty title sets the view to GONE, so it takes no space and the row shows
            // only its content; a non-empty title makes it visible again when a recycled row is
            // rebound.
            titleTextView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleTextView.setText(title);
            // The content is built from the resource id on every bind, so a recycled row never
            // keeps text from the item it showed before.
            contentTextView.setText(SupportContentFormatter.format(context, contentResId));
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Link clicks inside the content are handled by the web router
            BetterLinkMovementMethod.linkifyHtml(contentTextView).setOnLinkClickListener(
                    (textView, linkUrl) -> webRouter.handleLink(textView.getContext(), linkUrl)
            );
        }
    }
}
