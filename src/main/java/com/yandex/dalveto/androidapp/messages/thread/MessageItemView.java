/*
 * Renders one message of a thread as a speech bubble inside a FrameLayout. The constructor
 * inflates a shared layout, and the child views are found by id later. For each bound item,
 * setStyle looks up every child view and sets the bubble drawable, text color, padding, margins
 * and gravity from two facts: whether the sender is the current user and whether the message is
 * synced. It also wires both click listeners to the stored consumer. setContent renders the
 * message text as HTML and either fills in and shows the sender/time line or hides it.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.resources.messages.MsgInterlocutor;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

public class MessageItemView extends FrameLayout {

    private TextView mContentTextView;
    private TextView mExtInfoTextView;
    private LinearLayout baseLayout;
    private LinearLayout bubbleLayout;
    private LinearLayout bubbleTexyLayout;
    private LoadingView loadingView;
    private TextView interlocutorAvatar;

    /**
     * Receives the ext-info TextView when the item or its message text is clicked. The listeners
     * read this field only at click time, so setting a new consumer after setStyle also redirects
     * listeners that are already attached; it must be set before the first click.
     */
    private Consumer<TextView> mOnClickConsumer;

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);

        // With a null parent, layout_ attributes on the XML root are ignored, and addView gives
        // the root default FrameLayout params.
        final View root = LayoutInflater.from(context).inflate(R.layout.messages_thread_item_common, null);
        addView(root);

        // selector click drawable
        final TypedValue outValue = new TypedValue();
        // Resolving the theme's selectableItemBackground with resolveRefs true puts the drawable's
        // own id in resourceId, so the whole item shows the platform press and focus feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
    }

    /**
     * Builds the line under the bubble as "<role text>, <relative time>", with the time
     * abbreviated and at second granularity, such as a label followed by "5 min. ago". The time is
     * measured against the clock when the item is bound, so it does not update until the item is
     * bound again.
     */
    private String buildExtInfoText(final MsgThreadItem item, final Resources resources, final String textLanguage) {
        return String.format("%s, %s",
                interlocurText(resources, item.getFrom(), textLanguage),
                DateUtils.getRelativeTimeSpanString(
                        item.getTimestamp(),
                        System.currentTimeMillis(),
                        DateUtils.SECOND_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                )
        );
    }

    /**
     * The sender's role turns the display name into the final label.
     */
    private String interlocurText(final Resources resources, final MsgInterlocutor interlocutor, final String textLanguage) {
        return interlocutor.getRole().text(resources, interlocutorName(resources, interlocutor, textLanguage));
    }

    /**
     * The current user is shown with a fixed localized string instead of a name; any other sender
     * uses the name for the given language code.
     */
    private String interlocutorName(final Resources resources, final MsgInterlocutor interlocutor, final String textLanguage) {
        return interlocutor.isMyself()
                ? resources.getString(R.string.message_interlocutor_myself)
                : interlocutor.getNameForLang(textLanguage);
    }

    /**
     * Own messages use the outgoing bubble, with a separate in-progress drawable until they are
     * synced. Messages from others always use the incoming bubble, whatever their sync state.
     */
    private int resolveBackgroundBubble(final boolean interlocutorIsMyself, final boolean isSynced) {
        return interlocutorIsMyself
                ? isSynced ? R.drawable.message_out_bubble : R.drawable.message_out_bubble_inprogress
                : R.drawable.message_in_bubble;
    }

    private void setupBubbleMargins(final Resources resources,
                                    final LinearLayout bubbleLayout,
                                    final boolean interlocutorIsMyself,
                                    final boolean isSynced) {
        final LinearLayout.LayoutParams bubbleLayoutParams = ((LinearLayout.LayoutParams) bubbleLayout.getLayoutParams());
        final int bigMargin = resources.getDimensionPixelSize(R.dimen.XL);
        final int smallMargin = interlocutorIsMyself ? resources.getDimensionPixelSize(R.dimen.ML) : 0;
        // Others' bubbles get the XL margin on the right. Own synced bubbles get XL on the left,
        // and own unsynced ones get only ML on the left.
        bubbleLayoutParams.setMargins(
                interlocutorIsMyself ? isSynced ? bigMargin : smallMargin : 0,
                0,
                interlocutorIsMyself ? 0 : bigMargin,
                0
        );
        // Setting the params again makes the new margins take effect by requesting a new layout.
        bubbleLayout.setLayoutParams(bubbleLayoutParams);
    }

    @SuppressLint("RtlHardcoded")
    private void setupGravity(final LinearLayout baseLayout,
                              final LinearLayout bubbleLayout,
                              final LinearLayout bubbleTexyLayout,
                              final TextView mContentTextView,
                              final TextView mExtInfoTextView,
                              final boolean interlocutorIsMyself) {
        // Absolute LEFT and RIGHT are used instead of START and END, so own messages stay on the
        // right even in right-to-left locales; the annotation above suppresses the lint warning
        // about this.
        final int gravity = interlocutorIsMyself ? Gravity.RIGHT : Gravity.LEFT;
        baseLayout.setGravity(gravity);
        bubbleLayout.setGravity(gravity);
        bubbleTexyLayout.setGravity(gravity);
        mExtInfoTextView.setGravity(gravity);
        mContentTextView.setGravity(gravity);
    }

    /**
     * The larger SM padding goes on the side the bubble is aligned to (right for own messages,
     * left for others), and XSS goes on the other three sides. The ext-info line gets the same
     * horizontal padding but no vertical padding, so its text lines up with the message text.
     */
    private void setupTextPadding(final Resources resources, final TextView mContentTextView, final TextView mExtInfoTextView, final boolean interlocutorIsMyself) {
        final int bubbleTextPaddingStart = resources.getDimensionPixelSize(R.dimen.SM);
        final int bubbleTextPaddingEnd = resources.getDimensionPixelSize(R.dimen.XSS);
        final int bubbleTextPaddingLeft = interlocutorIsMyself ? bubbleTextPaddingEnd : bubbleTextPaddingStart;
        final int bubbleTextPaddingRight = interlocutorIsMyself ? bubbleTextPaddingStart : bubbleTextPaddingEnd;
        final int bubbleTextPaddingTop = bubbleTextPaddingEnd;
        final int bubbleTextPaddingBottom = bubbleTextPaddingTop;
        mContentTextView.setPadding(
                bubbleTextPaddingLeft,
                bubbleTextPaddingTop,
                bubbleTextPaddingRight,
                bubbleTextPaddingBottom
        );
        mExtInfoTextView.setPadding(
                bubbleTextPaddingLeft,
                0,
                bubbleTextPaddingRight,
                0
        );
    }

    /**
     * The text views are looked up again on every call, so this method does not depend on setStyle
     * having run first.
     */
    public void setContent(final MsgThreadItem item, final String textLanguage, final boolean showExtInfo) {

        mContentTextView = (TextView) findViewById(R.id.message_text);
        mExtInfoTextView = (TextView) findViewById(R.id.message_ext_info);

        mContentTextView.setText(
                DalvetoTextUtils.fromHtml(
                        item.getTextForLang(textLanguage)
                )
        );

        // GONE rather than INVISIBLE, so a collapsed item takes no height for the ext-info line.
        if (showExtInfo) {
            mExtInfoTextView.setText(buildExtInfoText(item, getResources(), textLanguage));
            mExtInfoTextView.setVisibility(VISIBLE);
        } else {
            mExtInfoTextView.setVisibility(GONE);
        }

    }

    public void setOnClickConsumer(final Consumer<TextView> onClickConsumer) {
        mOnClickConsumer = onClickConsumer;
    }

    public void setStyle(final MsgThreadItem item) {

        this.baseLayout = (LinearLayout) findViewById(R.id.thread_item_layout);
        this.loadingView = (LoadingView) findViewById(R.id.loading);
        this.bubbleLayout = (LinearLayout) findViewById(R.id.thread_item_bubble_layout);
        this.bubbleTexyLayout = (LinearLayout) findViewById(R.id.thread_item_bubble_text_layout);
        this.interlocutorAvatar = (TextView) findViewById(R.id.interlocutor_avatar);
        this.mContentTextView = (TextView) findViewById(R.id.message_text);
        this.mExtInfoTextView = (TextView) findViewById(R.id.message_ext_info);

        final boolean interlocutorIsMyself = item.getFrom().isMyself();
        final boolean isSynced = item.isSynced();

        // The loading indicator is shown only for own messages that are not yet synced.
        loadingView.setVisibility(interlocutorIsMyself ? isSynced ? GONE : VISIBLE : GONE);

        final Resources resources = getResources();
        // Unsynced messages use the lighter text color, whoever sent them.
        mContentTextView.setTextColor(resources.getColor(isSynced ? R.color.text : R.color.text_light));
        mContentTextView.setBackground(resources.getDrawable(resolveBackgroundBubble(interlocutorIsMyself, isSynced)));

        // Makes links inside the HTML text clickable. Because the TextView then handles touches
        // itself, it gets its own click listener below, in addition to the one on the whole item.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        setOnClickListener(v -> mOnClickConsumer.consume(mExtInfoTextView));
        mContentTextView.setOnClickListener(v -> mOnClickConsumer.consume(mExtInfoTextView));

        setupTextPadding(resources, mContentTextView, mExtInfoTextView, interlocutorIsMyself);
        setupBubbleMargins(resources, bubbleLayout, interlocutorIsMyself, isSynced);
        setupGravity(baseLayout, bubbleLayout, bubbleTexyLayout, mContentTextView, mExtInfoTextView, interlocutorIsMyself);

    }

}
