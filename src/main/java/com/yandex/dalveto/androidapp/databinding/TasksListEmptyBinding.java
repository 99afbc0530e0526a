/*
 * Gives typed access to the empty task list layout, a LinearLayout root holding an ImageView with
 * id noTasksIcon. The one-argument inflate delegates with no parent, and the three-argument
 * inflate creates the tree. bind checks for the icon before the private constructor runs, so a
 * binding never holds a null icon.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class TasksListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noTasksIcon;

  private TasksListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView noTasksIcon) {
    this.rootView = rootView;
    this.noTasksIcon = noTasksIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_list_empty, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListEmptyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.noTasksIcon;
      ImageView noTasksIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTasksIcon == null) {
        break missingId;
      }

      return new TasksListEmptyBinding((LinearLayout) rootView, noTasksIcon);
    }
    // Reached only through the break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
