/*
 * Wraps the list_item_syslog layout, a CardView root holding one TextView with id syslog. Callers
 * can inflate through inflate(), which hands the new view to bind(), or call bind() on a view they
 * already have. bind() looks up the child and, if it is absent, throws with the missing id's
 * resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSyslogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView syslog;

  private ListItemSyslogBinding(@NonNull CardView rootView, @NonNull TextView syslog) {
    this.rootView = rootView;
    this.syslog = syslog;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSyslogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSyslogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added to parent by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_syslog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSyslogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.syslog;
      TextView syslog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syslog == null) {
        break missingId;
      }

      return new ListItemSyslogBinding((CardView) rootView, syslog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
