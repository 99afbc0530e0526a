/*
 * Binds the filtered task list layout, a LinearLayout root containing a change-filters button, a
 * count text view, a filter icon and a title. inflate builds the tree and optionally attaches it
 * to a parent, then bind looks up the four children in the order buttonChangeFilters,
 * count_holder, filterIcon, title. The first child not found ends the lookup, and its id is
 * reported in a NullPointerException. The private constructor runs only when all four exist, so
 * every public field is non-null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class TasksListFilteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangeFilters;

  @NonNull
  public final TextView countHolder;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView title;

  private TasksListFilteredBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangeFilters, @NonNull TextView countHolder,
      @NonNull ImageView filterIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonChangeFilters = buttonChangeFilters;
    this.countHolder = countHolder;
    this.filterIcon = filterIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListFilteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the view comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_list_filtered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListFilteredBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Because id is reassigned before each lookup, a layout missing both filterIcon and title
    // reports filterIcon, the earlier of the two.
    missingId: {
      id = R.id.buttonChangeFilters;
      Button buttonChangeFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeFilters == null) {
        break missingId;
      }

      id = R.id.count_holder;
      TextView countHolder = ViewBindings.findChildViewById(rootView, id);
      if (countHolder == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new TasksListFilteredBinding((LinearLayout) rootView, buttonChangeFilters, countHolder,
          filterIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
