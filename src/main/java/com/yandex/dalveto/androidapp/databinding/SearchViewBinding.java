/*
 * Binds the search_view layout, a FrameLayout root holding two image buttons, an EditText, a
 * top-bar RelativeLayout and a transparent overlay view. inflate creates the tree and passes it to
 * bind, which looks up five children by ID and takes searchLayout from the root itself. Binding
 * fails with a NullPointerException naming the first child that is not found. Every field is
 * final, so a binding always points into the tree it was created from.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class SearchViewBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionEmptyBtn;

  @NonNull
  public final ImageButton actionUpBtn;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final EditText searchTextView;

  @NonNull
  public final RelativeLayout searchTopBar;

  @NonNull
  public final View transparentView;

  private SearchViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionEmptyBtn,
      @NonNull ImageButton actionUpBtn, @NonNull FrameLayout searchLayout,
      @NonNull EditText searchTextView, @NonNull RelativeLayout searchTopBar,
      @NonNull View transparentView) {
    this.rootView = rootView;
    this.actionEmptyBtn = actionEmptyBtn;
    this.actionUpBtn = actionUpBtn;
    this.searchLayout = searchLayout;
    this.searchTextView = searchTextView;
    this.searchTopBar = searchTopBar;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true it is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order and each sets id first, so the exception names the first missing
    // view, for example action_up_btn if both buttons are present but it is absent.
    missingId: {
      id = R.id.action_empty_btn;
      ImageButton actionEmptyBtn = ViewBindings.findChildViewById(rootView, R.id.action_empty_btn);
      if (actionEmptyBtn == null) {
        break missingId;
      }

      id = R.id.action_up_btn;
      ImageButton actionUpBtn = ViewBindings.findChildViewById(rootView, R.id.action_up_btn);
      if (actionUpBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not change id; a non-FrameLayout root throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout searchLayout = (FrameLayout) rootView;

      id = R.id.searchTextView;
      EditText searchTextView = ViewBindings.findChildViewById(rootView, R.id.searchTextView);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, R.id.search_top_bar);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, R.id.transparent_view);
      if (transparentView == null) {
        break missingId;
      }

      return new SearchViewBinding((FrameLayout) rootView, actionEmptyBtn, actionUpBtn, searchLayout,
          searchTextView, searchTopBar, transparentView);
    }
    // Reached only after a break, with id holding the failed lookup; getResourceName gives it a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
