/*
 * Binds one item of R.layout.messages_thread_item_common, built from nested LinearLayouts with
 * text views and a loading view inside. inflate builds the layout and passes it to bind. bind
 * looks up six children by ID in order and, if any is absent, throws naming the first missing ID.
 * The seventh view field is not looked up: it is the root view itself, so threadItemLayout and
 * getRoot() return the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesThreadItemCommonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interlocutorAvatar;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView messageExtInfo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout threadItemBubbleLayout;

  @NonNull
  public final LinearLayout threadItemBubbleTextLayout;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout threadItemLayout;

  private MessagesThreadItemCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interlocutorAvatar, @NonNull LoadingView loading,
      @NonNull TextView messageExtInfo, @NonNull TextView messageText,
      @NonNull LinearLayout threadItemBubbleLayout,
      @NonNull LinearLayout threadItemBubbleTextLayout, @NonNull LinearLayout threadItemLayout) {
    this.rootView = rootView;
    this.interlocutorAvatar = interlocutorAvatar;
    this.loading = loading;
    this.messageExtInfo = messageExtInfo;
    this.messageText = messageText;
    this.threadItemBubbleLayout = threadItemBubbleLayout;
    this.threadItemBubbleTextLayout = threadItemBubbleTextLayout;
    this.threadItemLayout = threadItemLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesThreadItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesThreadItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, and bind
    // needs that root for its LinearLayout casts. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.messages_thread_item_common, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesThreadItemCommonBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the ID that was just looked up, so the message below names the
    // missing view. For example, it names message_ext_info when interlocutor_avatar and loading
    // were found but message_ext_info was not.
    missingId: {
      id = R.id.interlocutor_avatar;
      TextView interlocutorAvatar = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (interlocutorAvatar == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_ext_info;
      TextView messageExtInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageExtInfo == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.thread_item_bubble_layout;
      LinearLayout threadItemBubbleLayout =
          (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (threadItemBubbleLayout == null) {
        break missingId;
      }

      id = R.id.thread_item_bubble_text_layout;
      LinearLayout threadItemBubbleTextLayout =
          (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (threadItemBubbleTextLayout == null) {
        break missingId;
      }

      // No lookup is made for this field because the root itself fills it. This step cannot fail
      // and needs no break.
      LinearLayout threadItemLayout = (LinearLayout) rootView;

      return new MessagesThreadItemCommonBinding((LinearLayout) rootView, interlocutorAvatar,
          loading, messageExtInfo, messageText, threadItemBubbleLayout, threadItemBubbleTextLayout,
          threadItemLayout);
    }
    // Only reached through a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
