/*
 * Binds the preference_switch_single layout, a ConstraintLayout root with a title text and a
 * SwitchCompat toggle. inflate creates the layout and passes its root to bind, which finds both
 * children by id and returns them together or throws naming the one that is missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class PreferenceSwitchSingleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  private PreferenceSwitchSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitchSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitchSingleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view the layout root; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.preference_switch_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitchSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from the platform's android.R, not the app's R, so the layout must declare
      // them as @android:id/title and @android:id/toggle. The error message then gives a name such
      // as android:id/title.
      id = android.R.id.title;
      TextView title = (TextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.toggle;
      SwitchCompat toggle = (SwitchCompat) ViewFinder.find(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PreferenceSwitchSingleBinding((ConstraintLayout) rootView, title, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
