/*
 * Binds the contact-us layout: a root LinearLayout with two TextViews held as sendError and
 * sendImprovement. The inflate overloads feed the inflated root into bind. bind looks up
 * send_error and then send_improvement, and builds the binding only once both are found; otherwise
 * it throws with the missing ID's resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class SupportContactUsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendError;

  @NonNull
  public final TextView sendImprovement;

  private SupportContactUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sendError, @NonNull TextView sendImprovement) {
    this.rootView = rootView;
    this.sendError = sendError;
    this.sendImprovement = sendImprovement;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportContactUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate with no parent; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportContactUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching, if asked for, follows separately.
    View root = inflater.inflate(R.layout.support_contact_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportContactUsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.send_error;
      TextView sendError = ViewFinder.findViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.send_improvement;
      TextView sendImprovement = ViewFinder.findViewById(rootView, id);
      if (sendImprovement == null) {
        break missingId;
      }

      return new SupportContactUsActivityBinding((LinearLayout) rootView, sendError,
          sendImprovement);
    }
    // id names the lookup that failed, so a missing send_improvement is reported by that name even
    // though send_error was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
