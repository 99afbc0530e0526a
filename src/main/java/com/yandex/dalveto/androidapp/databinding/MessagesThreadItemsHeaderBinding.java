/*
 * Binds R.layout.messages_thread_items_header, a LinearLayout whose only looked-up child is the
 * thread_topic text view. inflate creates the layout and calls bind. bind returns the binding, or
 * throws a NullPointerException naming thread_topic when that view cannot be found.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesThreadItemsHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView threadTopic;

  private MessagesThreadItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView threadTopic) {
    this.rootView = rootView;
    this.threadTopic = threadTopic;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesThreadItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesThreadItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header root instead of the parent. Attaching is done by
    // addView below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.messages_thread_items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesThreadItemsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thread_topic;
      TextView threadTopic = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (threadTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a LinearLayout.
      return new MessagesThreadItemsHeaderBinding((LinearLayout) rootView, threadTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
