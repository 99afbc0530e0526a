/*
 * Binds the button_item_child layout, a FrameLayout root around a single text view with id button.
 * inflate creates the root, attaches it to a parent only when asked, and calls bind, which fails
 * with that id's name if the text view is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class ButtonItemChildBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * Only bind calls this, after the text view has been found.
   */
  private ButtonItemChildBinding(@NonNull FrameLayout rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ButtonItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonItemChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the root detached here, so attaching happens only once, in the addView below.
    View root = inflater.inflate(R.layout.button_item_child, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout, so a root of any other type throws ClassCastException even if
   * the button is present.
   */
  @NonNull
  public static ButtonItemChildBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonItemChildBinding((FrameLayout) rootView, button);
    }
    // Reached only when the button lookup returns null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
