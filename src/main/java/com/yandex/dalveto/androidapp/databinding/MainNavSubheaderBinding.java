/*
 * Wraps the main_nav_subheader layout, whose root is itself a TextView. With no children to find,
 * bind() only rejects a null view and casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class MainNavSubheaderBinding {
  @NonNull
  private final TextView rootView;

  private MainNavSubheaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_nav_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavSubheaderBinding bind(@NonNull View rootView) {
    // This guard makes a null view fail here with the message "rootView". A non-null view that is
    // not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainNavSubheaderBinding((TextView) rootView);
  }
}
