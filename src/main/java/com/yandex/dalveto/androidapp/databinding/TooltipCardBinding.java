/*
 * Binds the tooltip_card layout: a title, a description, and main and secondary buttons inside a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which exposes the root
 * both as the binding root and as the content field. It then requires the four children by id and
 * fails with a NullPointerException naming the first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TooltipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  private TooltipCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull Button mainButton, @NonNull Button secondaryButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.mainButton = mainButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach=false returns the root itself; the manual attach needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is not looked up by id. It is the root cast to ConstraintLayout, so content and
      // getRoot() return the same view, and no missing-id check applies to it.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // id is first set here, after the content cast, so every break below leaves it naming a real
      // child.
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TooltipCardBinding((ConstraintLayout) rootView, content, description, mainButton,
          secondaryButton, title);
    }
    // Example: with description present but main_button absent, the message names main_button, and
    // secondary_button and title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
