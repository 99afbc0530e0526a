/*
 * Binds R.layout.messages_thread_write_activity, a CoordinatorLayout root, to typed fields for its
 * toolbar, text input, button and loading view. The inflate overloads create the layout, attach it
 * to a parent when asked, and pass it to bind. bind resolves the four views in order. A single
 * missing view aborts construction with a NullPointerException carrying that view's resource name,
 * so no binding exists with a null field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesThreadWriteActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final EditText messageReplyText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  private MessagesThreadWriteActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingView loading, @NonNull EditText messageReplyText, @NonNull Button sendButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.messageReplyText = messageReplyText;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesThreadWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesThreadWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the CoordinatorLayout root rather than the parent, which
    // matches the cast in bind. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.messages_thread_write_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesThreadWriteActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after any break, it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_reply_text;
      EditText messageReplyText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (messageReplyText == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AndroidX appcompat class, so the view with this ID must be that type
      // or the cast throws.
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MessagesThreadWriteActivityBinding((CoordinatorLayout) rootView, loading,
          messageReplyText, sendButton, toolbar);
    }
    // Example: loading and message_reply_text are found but send_button is absent. Then id is
    // R.id.send_button, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
