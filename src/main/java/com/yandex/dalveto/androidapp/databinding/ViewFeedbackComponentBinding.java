/*
 * Binds the feedback component layout, merging its views into a caller-supplied parent and
 * exposing a spacer, a ConstraintLayout Flow helper and an EditText as typed fields. inflate
 * attaches the views to the parent and binds the parent itself as root, so the binding has no
 * separate root view of its own. bind resolves the three children in order and stops at the first
 * one that is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class ViewFeedbackComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space feedbackSpace;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final EditText userFeedback;

  private ViewFeedbackComponentBinding(@NonNull View rootView, @NonNull Space feedbackSpace,
      @NonNull Flow flowLayout, @NonNull EditText userFeedback) {
    this.rootView = rootView;
    this.feedbackSpace = feedbackSpace;
    this.flowLayout = flowLayout;
    this.userFeedback = userFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the layout has nowhere to be merged otherwise.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.view_feedback_component;
    inflater.inflate(id, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeedbackComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so the error reports the first missing child; if
    // feedbackSpace and flowLayout resolve but userFeedback does not, the message carries
    // userFeedback's resource name.
    missingId: {
      id = R.id.feedbackSpace;
      Space feedbackSpace = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSpace == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.userFeedback;
      EditText userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      return new ViewFeedbackComponentBinding((View) rootView, feedbackSpace, flowLayout,
          userFeedback);
    }
    // getResourceName gives the package:type/entry form, so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
