/*
 * Binds a layout whose root is itself the text view shown while a map task is being submitted, so
 * getRoot and submittingAssignmentText refer to the same object. Both inflate overloads end in
 * bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;

public final class MapSubmittingTaskTextViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView submittingAssignmentText;

  private MapSubmittingTaskTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView submittingAssignmentText) {
    this.rootView = rootView;
    this.submittingAssignmentText = submittingAssignmentText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSubmittingTaskTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSubmittingTaskTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_submitting_task_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSubmittingTaskTextViewBinding bind(@NonNull View rootView) {
    // The root is the only view needed, so a null root is rejected here rather than through a
    // missing-id lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root that is not a TextView fails at this cast with
    // ClassCastException.
    TextView submittingAssignmentText = (TextView) rootView;

    return new MapSubmittingTaskTextViewBinding((TextView) rootView, submittingAssignmentText);
  }
}
