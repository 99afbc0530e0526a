/*
 * Wraps R.layout.messages_thread_activity, a LinearLayout holding a RecyclerView and a Button.
 * inflate creates the layout and forwards it to bind. bind finds both children by ID and returns a
 * binding, or throws a NullPointerException naming the first ID not found.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesThreadActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView threadItemsList;

  @NonNull
  public final Button writeMessageButton;

  private MessagesThreadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView threadItemsList, @NonNull Button writeMessageButton) {
    this.rootView = rootView;
    this.threadItemsList = threadItemsList;
    this.writeMessageButton = writeMessageButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesThreadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesThreadActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's LinearLayout root rather than the parent, and
    // the cast in bind relies on that.
    View root = inflater.inflate(R.layout.messages_thread_activity, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesThreadActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // thread_items_list is checked first, so if both views are missing the error names it.
      id = R.id.thread_items_list;
      RecyclerView threadItemsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (threadItemsList == null) {
        break missingId;
      }

      id = R.id.write_message_button;
      Button writeMessageButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (writeMessageButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException.
      return new MessagesThreadActivityBinding((LinearLayout) rootView, threadItemsList,
          writeMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
