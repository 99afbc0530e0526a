/*
 * Binds the layout R.layout.messages_task_write_activity, rooted at a CoordinatorLayout, to typed
 * fields for its children. inflate builds the layout, optionally adds it to a parent, and hands
 * the tree to bind. bind resolves the five children in declaration order and stops at the first
 * one that is absent. A binding is only constructed when all fields are non-null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesTaskWriteActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingView loading;

  /**
   * Typed as EditText, so the view with ID message_text must be an EditText or the cast in bind
   * throws.
   */
  @NonNull
  public final EditText messageText;

  @NonNull
  public final TextView messageTopic;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  private MessagesTaskWriteActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingView loading, @NonNull EditText messageText, @NonNull TextView messageTopic,
      @NonNull Button submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.messageText = messageText;
    this.messageTopic = messageTopic;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesTaskWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesTaskWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CoordinatorLayout root rather than the parent, and the
    // cast in bind relies on that.
    View root = inflater.inflate(R.layout.messages_task_write_activity, parent, false);
    // attachToParent set to true requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesTaskWriteActivityBinding bind(@NonNull View rootView) {
    // The labeled block gives one exit for every missing view. Each failed lookup breaks out with
    // id still set to the ID just tried, and only the success path returns from inside it.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_topic;
      TextView messageTopic = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageTopic == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MessagesTaskWriteActivityBinding((CoordinatorLayout) rootView, loading,
          messageText, messageTopic, submitButton, toolbar);
    }
    // getResourceName turns the numeric ID into a readable name for the message. For example, a
    // missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
