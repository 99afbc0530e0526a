/*
 * Binds the task complaints card layout, exposing its guidelines, two icons and a label as typed
 * fields. The two-argument inflate inflates detached and optionally attaches, then bind casts the
 * root and looks up each required child in a fixed order. The root CardView is exposed twice,
 * through getRoot and as cvProblems, so both refer to the same object; if the root's type changes,
 * the CardView casts in bind will fail.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class ViewTaskComplaintsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as the root; it is not looked up by ID.
   */
  @NonNull
  public final CardView cvProblems;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivIconProblems;

  @NonNull
  public final ImageView ivProblemsDetails;

  @NonNull
  public final TextView tvProblemsLabel;

  private ViewTaskComplaintsBinding(@NonNull CardView rootView, @NonNull CardView cvProblems,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivIconProblems, @NonNull ImageView ivProblemsDetails,
      @NonNull TextView tvProblemsLabel) {
    this.rootView = rootView;
    this.cvProblems = cvProblems;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivIconProblems = ivIconProblems;
    this.ivProblemsDetails = ivProblemsDetails;
    this.tvProblemsLabel = tvProblemsLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent;
    // attachToParent true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_task_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskComplaintsBinding bind(@NonNull View rootView) {
    // The root card itself is exposed as cvProblems.
    CardView cvProblems = (CardView) rootView;
    int id;
    // The guideline, icon and label lookups share id, so a break reports the first one missing; if
    // both guidelines and ivIconProblems resolve, a missing ivProblemsDetails is the ID named.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivIconProblems;
      ImageView ivIconProblems = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProblems == null) {
        break missingId;
      }

      id = R.id.ivProblemsDetails;
      ImageView ivProblemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivProblemsDetails == null) {
        break missingId;
      }

      id = R.id.tvProblemsLabel;
      TextView tvProblemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemsLabel == null) {
        break missingId;
      }

      // The root is cast again for the CardView field; a non-CardView root would already have
      // failed at the cvProblems cast.
      return new ViewTaskComplaintsBinding((CardView) rootView, cvProblems, guidelineBottom,
          guidelineTop, ivIconProblems, ivProblemsDetails, tvProblemsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
