/*
 * Renders one chat message as a bubble holding a body text and a relative timestamp, with its
 * children inflated once at construction and kept in fields. Callers bind it in two independent
 * steps. setupStyles picks the side, bubble drawable, text color, margins and progress spinner
 * from the sender and the sync state, and setContent fills the body and the time line. Both steps
 * read only the item passed in, so calling them again fully resets a recycled view.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.utils.ColorUtils;

import html.HtmlText;

public class MessageItemView extends FrameLayout {

    private TextView contentTextView;

    private TextView extInfoTextView;

    private LinearLayout baseLayout;

    private LinearLayout bubbleLayout;

    private LinearLayout bubbleTexyLayout;

    private LoadingView loadingView;

    /**
     * Takes attrs so it can be inflated from XML; code may pass null, as the thread adapter does.
     */
    public MessageItemView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        setBackgroundResource(ColorUtils.getTransparentColorResource(getContext()));

        // The layout is attached to this view itself, and findViews must run after it, because
        // every cached child comes from this inflation.
        View.inflate(getContext(), R.layout.messages_thread_item_common, this);

        findViews();
    }

    private void findViews() {
        baseLayout = (LinearLayout) findViewById(R.id.thread_item_layout);
        loadingView = (LoadingView) findViewById(R.id.loading);
        bubbleLayout = (LinearLayout) findViewById(R.id.thread_item_bubble_layout);
        bubbleTexyLayout = (LinearLayout) findViewById(R.id.thread_item_bubble_text_layout);
        contentTextView = (TextView) findViewById(R.id.message_text);
        extInfoTextView = (TextView) findViewById(R.id.message_ext_info);
    }

    public void setContent(MsgThreadItem item, LocalizationService localizationService) {
        // The localized text passes through escape before fromHtml, and removing or reordering
        // that step changes how markup inside a message body is shown.
        final String escapedTextHtml = HtmlText.escape(item.getLocalizedText(localizationService));
        final Spanned spanned = HtmlText.fromHtml(escapedTextHtml);
        contentTextView.setText(spanned);

        extInfoTextView.setText(buildExtInfoText(item));
    }

    public void setupStyles(@NonNull MsgThreadItem item, @NonNull UrlNavigationLinkingMethod linkingMethod) {
        MsgInterlocutor from = item.getFrom();
        // A missing sender counts as outgoing, as does a sender marked as the current user.
        // Unsynced text gets the lighter color on either side, but the spinner shows only for
        // outgoing items that are not yet synced.
        final boolean isOut = from == null || from.isMyself();
        final boolean isSynced = item.isSynced();

        loadingView.setVisibility(isOut && !isSynced ? VISIBLE : GONE);

        final Resources resources = getResources();

        bubbleTexyLayout.setBackground(resources.getDrawable(resolveBackgroundBubble(isOut, isSynced)));
        contentTextView.setTextColor(isSynced ?
                resources.getColor(R.color.text) :
                resources.getColor(R.color.text_light));
        contentTextView.setMovementMethod(linkingMethod);

        setupBubbleMargins(resources, bubbleLayout, isOut, isSynced);
        setupGravity(baseLayout, bubbleLayout, bubbleTexyLayout, contentTextView, extInfoTextView, isOut);
    }

    /**
     * Absolute LEFT and RIGHT are used instead of START and END, so the sides do not mirror in
     * right-to-left locales; the lint warning for that is suppressed here.
     */
    @SuppressLint("RtlHardcoded")
    private void setupGravity(LinearLayout baseLayout, LinearLayout bubbleLayout, LinearLayout bubbleTexyLayout,
                              TextView contentTextView, TextView extInfoTextView, boolean isOut) {
        // Outgoing messages are aligned to the right, incoming ones to the left.
        int gravity = isOut ? Gravity.RIGHT : Gravity.LEFT;

        baseLayout.setGravity(gravity);
        bubbleLayout.setGravity(gravity);
        bubbleTexyLayout.setGravity(gravity);
        extInfoTextView.setGravity(gravity);
        contentTextView.setGravity(gravity);

    }

    private void setupBubbleMargins(Resources resources, LinearLayout bubbleLayout, boolean isOut,
                                    boolean isSynced) {
        // The cast needs the bubble's parent in the inflated layout to be a LinearLayout, or it
        // throws.
        final ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) bubbleLayout.getLayoutParams();
        final int space = resources.getDimensionPixelSize(R.dimen.XL);
        final int removeSpace = resources.getDimensionPixelSize(R.dimen.ML);

        // Example: outgoing and synced gives left XL and right 0, outgoing but unsynced gives the
        // smaller ML on the left, and incoming gives left 0 and right XL. setMargins takes left,
        // top, right, bottom, so these are absolute sides too.
        final int startSpace = isOut ? (isSynced ? space : removeSpace) : 0;
        final int endSpace = isOut ? 0 : space;
        params.setMargins(startSpace, 0, endSpace, 0);

        bubbleLayout.setLayoutParams(params);
    }

    private int resolveBackgroundBubble(boolean isOut, boolean isSynced) {
        if (isOut) {
            return isSynced ?
                    R.drawable.message_out_bubble : R.drawable.message_out_bubble_inprogress;
        }
        return R.drawable.message_in_bubble;
    }


    private CharSequence buildExtInfoText(MsgThreadItem item) {
        // The span is measured against the clock at bind time, with one-second resolution and
        // abbreviated units, so the text stays unchanged until the view is bound again.
        return DateUtils.getRelativeTimeSpanString(item.getTimestamp(), System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
