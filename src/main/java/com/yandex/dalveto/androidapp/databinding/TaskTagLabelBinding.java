/*
 * Binds task_tag_label, a layout inflated straight into a required parent, holding an icon and a
 * text view. Unlike the other bindings there is no detached inflate: the views are added to the
 * parent, and the parent itself becomes the binding's root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TaskTagLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private TaskTagLabelBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTagLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches parent
    // for icon and text, so getRoot returns the parent that was passed in, not a separate layout
    // root.
    inflater.inflate(R.layout.task_tag_label, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskTagLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error below names whichever of icon or text was
    // found missing first, with icon checked first.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type passed as parent is
      // accepted.
      return new TaskTagLabelBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
