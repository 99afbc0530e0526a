/*
 * Binds the finish_training_result_view layout, whose root is a TrainingResultView holding a done
 * icon, a title and a subtitle. Both inflate overloads inflate the layout unattached, add it to
 * parent when asked, and hand the root to bind. bind finds the icon, then the subtitle, then the
 * title, and throws naming the first one that is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultView;

public final class FinishTrainingResultViewBinding implements ViewBinding {
  @NonNull
  private final TrainingResultView rootView;

  @NonNull
  public final ImageView ivDoneIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FinishTrainingResultViewBinding(@NonNull TrainingResultView rootView,
      @NonNull ImageView ivDoneIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDoneIcon = ivDoneIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TrainingResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTrainingResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishTrainingResultViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.finish_training_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishTrainingResultViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is icon, subtitle, then title, so if tv_subtitle and tv_title are both
      // missing, only tv_subtitle is reported.
      ImageView ivDoneIcon = ViewBindings.findChildViewById(rootView, R.id.iv_done_icon);
      if (ivDoneIcon == null) {
        id = R.id.iv_done_icon;
        break missingId;
      }
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        id = R.id.tv_subtitle;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Reached only after all three lookups succeed; a root that is not a TrainingResultView
      // throws ClassCastException here.
      return new FinishTrainingResultViewBinding((TrainingResultView) rootView, ivDoneIcon,
          tvSubtitle, tvTitle);
    }
    // Converts the numeric ID into its resource name so the message says which view is missing,
    // for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
