/*
 * Binds the wallet edit screen layout: a ConstraintLayout root holding a RecyclerView list, a
 * LoadingView and a next button of type ClickableWhenDisabledButton. inflate builds the view tree
 * and always passes it to bind. bind looks up the three children by id in a fixed order and
 * throws, naming the first one it cannot find. On success the views sit in final public fields,
 * and getRoot returns the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.ClickableWhenDisabledButton;

import views.ViewFinder;

public final class ComplexWalletEditFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ClickableWhenDisabledButton next;

  private ComplexWalletEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView items, @NonNull LoadingView loadingView,
      @NonNull ClickableWhenDisabledButton next) {
    this.rootView = rootView;
    this.items = items;
    this.loadingView = loadingView;
    this.next = next;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout params without
    // attaching it. The addView below attaches it when asked, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.complex_wallet_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletEditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order items, loadingView, next; if items and next are both absent, the
    // message names items.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewFinder.findView(rootView, R.id.items);
      if (items == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewFinder.findView(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next;
      ClickableWhenDisabledButton next = ViewFinder.findView(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast.
      return new ComplexWalletEditFragmentBinding((ConstraintLayout) rootView, items, loadingView,
          next);
    }
    // The resource name of the id set just before the failed lookup becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
