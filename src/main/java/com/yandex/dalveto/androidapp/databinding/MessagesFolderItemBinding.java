/*
 * Gives typed access to the text views of a single row laid out in a RelativeLayout. The inflate
 * overloads create the row from R.layout.messages_folder_item and delegate to bind. bind resolves
 * all four text views by ID, or throws naming the first one it cannot find. A caller that already
 * holds a row view can call bind directly.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MessagesFolderItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interlocutor;

  @NonNull
  public final TextView itemShape;

  @NonNull
  public final TextView messageTopic;

  @NonNull
  public final TextView timestamp;

  private MessagesFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interlocutor, @NonNull TextView itemShape, @NonNull TextView messageTopic,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.interlocutor = interlocutor;
    this.itemShape = itemShape;
    this.messageTopic = messageTopic;
    this.timestamp = timestamp;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated row rather than the parent, and the parent only
    // lends layout parameters. Attaching happens below when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.messages_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFolderItemBinding bind(@NonNull View rootView) {
    // Checks run in the order interlocutor, item_shape, message_topic, timestamp. If both
    // item_shape and timestamp are missing, the exception names item_shape.
    int id;
    missingId: {
      id = R.id.interlocutor;
      TextView interlocutor = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (interlocutor == null) {
        break missingId;
      }

      id = R.id.item_shape;
      TextView itemShape = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (itemShape == null) {
        break missingId;
      }

      id = R.id.message_topic;
      TextView messageTopic = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageTopic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException instead
      // of the missing-view exception.
      return new MessagesFolderItemBinding((RelativeLayout) rootView, interlocutor, itemShape,
          messageTopic, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
