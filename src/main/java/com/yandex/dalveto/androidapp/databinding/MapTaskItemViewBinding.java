/*
 * Binds the map task item layout: a linear root holding a card, main content, title and
 * description texts, a status group, a controls container and a blocking loading view. Either
 * inflate overload produces the root view and hands it to bind. bind resolves all seven children
 * by id and builds the holder, and callers then reach each view through its public final field.
 * Nothing is cached, so every call to bind repeats every lookup.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;

import views.ViewFinder;

public final class MapTaskItemViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView blockingLoading;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ControlsContainer controlsContainer;

  @NonNull
  public final SelfhiddingTextView description;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final StatusViewGroupImpl statusLayout;

  @NonNull
  public final SelfhiddingTextView title;

  private MapTaskItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView blockingLoading, @NonNull CardView cardView,
      @NonNull ControlsContainer controlsContainer, @NonNull SelfhiddingTextView description,
      @NonNull LinearLayout mainContent, @NonNull StatusViewGroupImpl statusLayout,
      @NonNull SelfhiddingTextView title) {
    this.rootView = rootView;
    this.blockingLoading = blockingLoading;
    this.cardView = cardView;
    this.controlsContainer = controlsContainer;
    this.description = description;
    this.mainContent = mainContent;
    this.statusLayout = statusLayout;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The manual addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_task_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTaskItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first one to come back null records its id and breaks out
      // of the labeled block, so only that view is named even if several are absent. For example,
      // a layout lacking both card_view and title reports card_view.
      LoadingView blockingLoading = (LoadingView) ViewFinder.findChildViewById(rootView, R.id.blocking_loading);
      if (blockingLoading == null) {
        id = R.id.blocking_loading;
        break missingId;
      }
      CardView cardView = (CardView) ViewFinder.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }
      ControlsContainer controlsContainer = (ControlsContainer) ViewFinder.findChildViewById(rootView, R.id.controls_container);
      if (controlsContainer == null) {
        id = R.id.controls_container;
        break missingId;
      }
      SelfhiddingTextView description = (SelfhiddingTextView) ViewFinder.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      LinearLayout mainContent = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        id = R.id.main_content;
        break missingId;
      }
      StatusViewGroupImpl statusLayout = (StatusViewGroupImpl) ViewFinder.findChildViewById(rootView, R.id.status_layout);
      if (statusLayout == null) {
        id = R.id.status_layout;
        break missingId;
      }
      SelfhiddingTextView title = (SelfhiddingTextView) ViewFinder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // This is reached only when all seven lookups succeed. The root cast assumes the layout's
      // top view is a LinearLayout and throws ClassCastException otherwise.
      return new MapTaskItemViewBinding((LinearLayout) rootView, blockingLoading, cardView, controlsContainer, description, mainContent, statusLayout, title);
    }
    // getResourceName turns the saved numeric id into its package-qualified resource name, so the
    // exception message names the missing view, for example a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
