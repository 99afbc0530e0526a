/*
 * Gives typed access to the views of the R.layout.messages_folder_fragment layout, whose top view
 * is a FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind also
 * works on a tree inflated elsewhere. It looks up each child by ID in a fixed order and either
 * returns a fully populated binding or throws. A binding therefore only ever exists with every
 * public field set.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwipeRefreshListView;

import views.ViewFinder;

public final class MessagesFolderFragmentBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyFolderText;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ListView messagesList;

  @NonNull
  public final SwipeRefreshListView swipeRefreshMessagesLayout;

  private MessagesFolderFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyFolderText, @NonNull LoadingView loading,
      @NonNull ListView messagesList, @NonNull SwipeRefreshListView swipeRefreshMessagesLayout) {
    this.rootView = rootView;
    this.emptyFolderText = emptyFolderText;
    this.loading = loading;
    this.messagesList = messagesList;
    this.swipeRefreshMessagesLayout = swipeRefreshMessagesLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, and
    // bind needs that view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.messages_folder_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFolderFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.empty_folder_text;
      TextView emptyFolderText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyFolderText == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.messages_list;
      ListView messagesList = (ListView) ViewFinder.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_messages_layout;
      SwipeRefreshListView swipeRefreshMessagesLayout =
          (SwipeRefreshListView) ViewFinder.findChildViewById(rootView, id);
      if (swipeRefreshMessagesLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new MessagesFolderFragmentBinding((FrameLayout) rootView, emptyFolderText, loading,
          messagesList, swipeRefreshMessagesLayout);
    }
    // Example: empty_folder_text and loading are found but messages_list is not. Then id is
    // R.id.messages_list, and the message ends with its resource name in package:id/messages_list
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
