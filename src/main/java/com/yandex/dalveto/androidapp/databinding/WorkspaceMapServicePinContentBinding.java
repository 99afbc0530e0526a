/*
 * Wraps the workspace_map_service_pin_content layout, which is a lone TextView. inflate and bind
 * produce a binding whose title field and getRoot return that same TextView object, so no child
 * lookup is needed.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class WorkspaceMapServicePinContentBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under the name title.
   */
  @NonNull
  public final TextView title;

  private WorkspaceMapServicePinContentBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceMapServicePinContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceMapServicePinContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_map_service_pin_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceMapServicePinContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself serves as title. A root that is not a TextView
    // fails this cast with ClassCastException.
    TextView title = (TextView) rootView;

    return new WorkspaceMapServicePinContentBinding((TextView) rootView, title);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
