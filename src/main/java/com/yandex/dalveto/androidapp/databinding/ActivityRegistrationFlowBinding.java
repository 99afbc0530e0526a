/*
 * Binds the registration flow layout: a frame container for content and an included toolbar
 * wrapped in CommonToolbarBinding. bind checks the content container first and the toolbar second,
 * and throws a NullPointerException with the resource name of the first id it cannot find.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegistrationFlowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * A nested binding for the included toolbar, so the toolbar's children are reached through
   * toolbar rather than through this class.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  private ActivityRegistrationFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root directly; when attachToParent is true, the root is
    // added to parent by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_registration_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.toolbar;
      // Found as a plain View and handed to CommonToolbarBinding.bind below, which takes care of
      // typing the included layout.
      View toolbar = ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding toolbar1 = CommonToolbarBinding.bind(toolbar);

      return new ActivityRegistrationFlowBinding((LinearLayout) rootView, contentContainer,
          toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
