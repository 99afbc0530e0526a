/*
 * Wraps the empty-achievements list-item layout, whose root is a LinearLayout, exposing a single
 * button. inflate creates the view and passes it to bind, which finds the button by ID and throws
 * if it is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemNoAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseTasks;

  private ListItemNoAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseTasks) {
    this.rootView = rootView;
    this.btnChooseTasks = btnChooseTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; parent, when given, only supplies layout params unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_no_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup still uses the labeled block, so a missing btn_choose_tasks leaves id set to
    // its ID for the error below.
    missingId: {
      id = R.id.btn_choose_tasks;
      Button btnChooseTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTasks == null) {
        break missingId;
      }

      return new ListItemNoAchievementsBinding((LinearLayout) rootView, btnChooseTasks);
    }
    // Reached only when the button was not found. The cast above throws ClassCastException instead
    // if the root is not a LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
