/*
 * Binds the layout of a downward arrow with a task count, exposing its linear root, the arrow
 * image and the count text. Both inflate overloads finish in bind, which checks arrow before
 * tasks_count.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MapTasksArrowDownBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tasksCount;

  private MapTasksArrowDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView tasksCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tasksCount = tasksCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTasksArrowDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTasksArrowDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the explicit addView below, so attachToParent true with a
    // null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.map_tasks_arrow_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTasksArrowDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup stores its id and jumps past the constructor to the throw. When both
      // views are missing, only arrow is reported.
      ImageView arrow = (ImageView) ViewFinder.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        id = R.id.arrow;
        break missingId;
      }
      TextView tasksCount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tasks_count);
      if (tasksCount == null) {
        id = R.id.tasks_count;
        break missingId;
      }
      return new MapTasksArrowDownBinding((LinearLayout) rootView, arrow, tasksCount);
    }
    // Converts the saved id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
