/*
 * Binds the drawing toolbar layout, merged into a caller-supplied parent, and exposes its
 * RecyclerView named tools. inflate attaches the layout and binds the parent as root, so getRoot
 * returns the caller's own view group.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class WorkspaceDrawingToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tools;

  private WorkspaceDrawingToolbarBinding(@NonNull View rootView, @NonNull RecyclerView tools) {
    this.rootView = rootView;
    this.tools = tools;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDrawingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the annotation is not enforced; merging needs a real
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.workspace_drawing_toolbar;
    inflater.inflate(id, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkspaceDrawingToolbarBinding bind(@NonNull View rootView) {
    // Only one child is required, so it is checked directly; a miss throws with the ID's resource
    // name.
    int id = R.id.tools;
    RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
    if (tools == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WorkspaceDrawingToolbarBinding((View) rootView, tools);
  }
}
