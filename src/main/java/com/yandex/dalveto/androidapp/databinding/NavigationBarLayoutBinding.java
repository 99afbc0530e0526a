/*
 * Holds the navigation bar layout's views under a LinearLayout root: a title, back and action
 * buttons, a done button, a survey view and a CoordinatorLayout. It implements ViewBinding and
 * finds views with ViewBindings.findChildViewById, which searches the views beneath rootView,
 * whereas the other bindings here use ViewFinder. Both inflate overloads end in bind, which checks
 * six IDs in order and throws on the first one that is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.dalveto.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Implementing ViewBinding through getRoot lets this binding be passed to code typed against that
 * interface.
 */
public final class NavigationBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageButton toolbarBackButton;

  @NonNull
  public final TextView navigationBarTitle;

  @NonNull
  public final Button toolbarActionButton;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View vgDeleteAccountSurvey;

  @NonNull
  public final CoordinatorLayout coordinator;

  private NavigationBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull ImageButton toolbarBackButton, @NonNull TextView navigationBarTitle, @NonNull Button toolbarActionButton, @NonNull View vgDeleteAccountSurvey, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.toolbarBackButton = toolbarBackButton;
    this.navigationBarTitle = navigationBarTitle;
    this.toolbarActionButton = toolbarActionButton;
    this.vgDeleteAccountSurvey = vgDeleteAccountSurvey;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent with false means the view gets no parent layout
    // params and is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in layout order. Whichever missing view comes first in this sequence is the
    // one named in the exception, since id always holds the last ID tried.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageButton toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_title;
      TextView navigationBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_action_button;
      Button toolbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButton == null) {
        break missingId;
      }

      id = R.id.vg_delete_account_survey;
      View vgDeleteAccountSurvey = ViewBindings.findChildViewById(rootView, id);
      if (vgDeleteAccountSurvey == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      return new NavigationBarLayoutBinding((LinearLayout) rootView, btnDone, toolbarBackButton, navigationBarTitle, toolbarActionButton, vgDeleteAccountSurvey, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
