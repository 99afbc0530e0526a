/*
 * Wraps the workspace_map layout. Either inflate overload inflates it and hands the root to bind,
 * which looks up sixteen required children by id and passes them to the private constructor, which
 * stores them in public final fields. Callers then reach the map controls, containers and the maps
 * fragment host without further lookups. A binding exists only if every lookup succeeded, so no
 * field holds null, and nothing is changed after construction.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.FloorSelectorView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawingToolbar;

import views.ViewFinder;

public final class WorkspaceMapBinding {
  /**
   * The top-level FrameLayout itself; only getRoot and getRootView expose it, and it is a
   * different object from the root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageButton compass;

  @NonNull
  public final ImageButton drawingModeButton;

  @NonNull
  public final FrameLayout drawingModeContainer;

  @NonNull
  public final DrawingToolbar drawingToolbar;

  @NonNull
  public final ImageButton findMe;

  @NonNull
  public final FloorSelectorView floorSelector;

  @NonNull
  public final ConstraintLayout mapBottomControlsContainer;

  @NonNull
  public final LinearLayout mapHeadersContainer;

  @NonNull
  public final ConstraintLayout mapTopControlsContainer;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final FragmentContainerView maps;

  /**
   * Despite its name, this is a ConstraintLayout found by the id root beneath the top-level view.
   * The top-level view is cast to FrameLayout, so the two cannot be the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout scaleControls;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Private, and bind is its only caller, so every argument has already passed its null check.
   */
  private WorkspaceMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageButton compass, @NonNull ImageButton drawingModeButton,
      @NonNull FrameLayout drawingModeContainer, @NonNull DrawingToolbar drawingToolbar,
      @NonNull ImageButton findMe, @NonNull FloorSelectorView floorSelector,
      @NonNull ConstraintLayout mapBottomControlsContainer, @NonNull LinearLayout mapHeadersContainer,
      @NonNull ConstraintLayout mapTopControlsContainer, @NonNull ImageButton mapType,
      @NonNull FragmentContainerView maps, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout scaleControls, @NonNull ImageButton zoomIn,
      @NonNull ImageButton zoomOut) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.compass = compass;
    this.drawingModeButton = drawingModeButton;
    this.drawingModeContainer = drawingModeContainer;
    this.drawingToolbar = drawingToolbar;
    this.findMe = findMe;
    this.floorSelector = floorSelector;
    this.mapBottomControlsContainer = mapBottomControlsContainer;
    this.mapHeadersContainer = mapHeadersContainer;
    this.mapTopControlsContainer = mapTopControlsContainer;
    this.mapType = mapType;
    this.maps = maps;
    this.root = root;
    this.scaleControls = scaleControls;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching happens separately through addView, which throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.workspace_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top-level FrameLayout of workspace_map. A root of another type fails the
   * cast in the constructor call with ClassCastException, and that happens only after all sixteen
   * lookups have succeeded.
   */
  @NonNull
  public static WorkspaceMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor call to the throw, with id still naming the failed
    // lookup. Lookups run top to bottom, so if arrow is found but compass is null, id holds
    // R.id.compass and zoomIn is never tried.
    missingId: {
      id = R.id.arrow;
      // The cast also checks type: a view found under the right id but of another class throws
      // ClassCastException instead of reaching the break.
      ImageView arrow = (ImageView) ViewFinder.findView(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageButton compass = (ImageButton) ViewFinder.findView(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.drawingModeButton;
      ImageButton drawingModeButton = (ImageButton) ViewFinder.findView(rootView, id);
      if (drawingModeButton == null) {
        break missingId;
      }

      id = R.id.drawingModeContainer;
      FrameLayout drawingModeContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (drawingModeContainer == null) {
        break missingId;
      }

      id = R.id.drawingToolbar;
      DrawingToolbar drawingToolbar = (DrawingToolbar) ViewFinder.findView(rootView, id);
      if (drawingToolbar == null) {
        break missingId;
      }

      id = R.id.find_me;
      ImageButton findMe = (ImageButton) ViewFinder.findView(rootView, id);
      if (findMe == null) {
        break missingId;
      }

      id = R.id.floor_selector;
      FloorSelectorView floorSelector = (FloorSelectorView) ViewFinder.findView(rootView, id);
      if (floorSelector == null) {
        break missingId;
      }

      id = R.id.map_bottom_controls_container;
      ConstraintLayout mapBottomControlsContainer = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (mapBottomControlsContainer == null) {
        break missingId;
      }

      id = R.id.map_headers_container;
      LinearLayout mapHeadersContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (mapHeadersContainer == null) {
        break missingId;
      }

      id = R.id.map_top_controls_container;
      ConstraintLayout mapTopControlsContainer = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (mapTopControlsContainer == null) {
        break missingId;
      }

      id = R.id.map_type;
      ImageButton mapType = (ImageButton) ViewFinder.findView(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.maps;
      FragmentContainerView maps = (FragmentContainerView) ViewFinder.findView(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scale_controls;
      ConstraintLayout scaleControls = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (scaleControls == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageButton zoomIn = (ImageButton) ViewFinder.findView(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageButton zoomOut = (ImageButton) ViewFinder.findView(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      return new WorkspaceMapBinding((FrameLayout) rootView, arrow, compass, drawingModeButton,
          drawingModeContainer, drawingToolbar, findMe, floorSelector, mapBottomControlsContainer,
          mapHeadersContainer, mapTopControlsContainer, mapType, maps, root, scaleControls, zoomIn,
          zoomOut);
    }
    // This line is reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name, so the message names the view, ending in id/compass in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
