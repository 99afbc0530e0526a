/*
 * Holds typed references to the toolbar and the InstructionWebView of the instructions_activity
 * layout, whose root is a CoordinatorLayout. inflate builds the layout and passes the root to
 * bind. bind looks up both children by ID and throws, naming the ID, if either lookup returns
 * null. getRoot returns the root for display.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionWebView;

import views.ViewFinder;

public final class InstructionsActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InstructionWebView webViewInstructions;

  private InstructionsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull InstructionWebView webViewInstructions) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewInstructions = webViewInstructions;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params still come from parent while attaching stays under
    // the attachToParent flag.
    View root = inflater.inflate(R.layout.instructions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The toolbar is checked before web_view_instructions, so when both are absent the error names
    // the toolbar ID.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_instructions;
      InstructionWebView webViewInstructions = (InstructionWebView) ViewFinder.find(rootView, R.id.web_view_instructions);
      if (webViewInstructions == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new InstructionsActivityBinding((CoordinatorLayout) rootView, toolbar,
          webViewInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
