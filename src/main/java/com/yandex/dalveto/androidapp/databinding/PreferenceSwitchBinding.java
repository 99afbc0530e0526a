/*
 * Holds typed references to the views of the preference_switch layout, whose root is a
 * SwitchPreference, so callers need no repeated id lookups. inflate builds the layout and hands
 * its root to bind. bind looks up five child views by id in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id that was not found. The fields are
 * final and are set once in the private constructor.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.settings.SwitchPreference;

import views.ViewFinder;

public final class PreferenceSwitchBinding {
  @NonNull
  private final SwitchPreference rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView title;

  private PreferenceSwitchBinding(@NonNull SwitchPreference rootView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar progressBar,
      @NonNull TextView summary, @NonNull SwitchCompat switchToggle, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.progressBar = progressBar;
    this.summary = summary;
    this.switchToggle = switchToggle;
    this.title = title;
  }

  @NonNull
  public SwitchPreference getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because attaching here would make
    // inflate return the parent instead of the layout root that bind must receive; the root is
    // then added by hand. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.preference_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup returns null, the labeled block is left with id
    // still set, so the error below names the first missing view. For example, if content and
    // progressBar are found but summary is not, the message ends with the resource name of
    // R.id.summary.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewFinder.find(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      SwitchCompat switchToggle = (SwitchCompat) ViewFinder.find(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to SwitchPreference throws ClassCastException if bind is given a view of
      // another type.
      return new PreferenceSwitchBinding((SwitchPreference) rootView, content, progressBar,
          summary, switchToggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
