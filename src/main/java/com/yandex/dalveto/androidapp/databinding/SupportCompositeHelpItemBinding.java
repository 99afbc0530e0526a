/*
 * Binds one help item layout: a root LinearLayout with a title and a content TextView. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up content_text,
 * then title_text, and builds the binding only if both are found; otherwise it throws naming the
 * missing ID.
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

public final class SupportCompositeHelpItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private SupportCompositeHelpItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCompositeHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a root with no parent and no parent layout parameters; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCompositeHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_composite_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCompositeHelpItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when both views are missing, only content_text is reported.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewFinder.findViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewFinder.findViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new SupportCompositeHelpItemBinding((LinearLayout) rootView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
