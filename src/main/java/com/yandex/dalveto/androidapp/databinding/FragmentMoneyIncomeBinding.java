/*
 * Binds an income list screen with an empty state, a loading view and a swipe-refresh wrapper,
 * keeping each as a final field. inflate creates the layout detached, optionally adds it to the
 * parent, then calls bind. bind resolves the six child IDs in a fixed order, throws at the first
 * one missing with its resource name, and otherwise casts the root to ConstraintLayout and builds
 * the binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;

import views.ViewFinder;

public final class FragmentMoneyIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  /**
   * A ConstraintLayout Group, so one visibility change shows or hides every view it references.
   */
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final RecyclerView incomes;

  @NonNull
  public final LoadingView loading;

  /**
   * Stored as its own field next to incomes, so callers can reach the refresh wrapper and the list
   * separately.
   */
  @NonNull
  public final SwipeRefreshRecyclerView swipeRefreshIncomeLayout;

  private FragmentMoneyIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull TextView emptyTitle, @NonNull Group emptyViewGroup,
      @NonNull RecyclerView incomes, @NonNull LoadingView loading,
      @NonNull SwipeRefreshRecyclerView swipeRefreshIncomeLayout) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.emptyViewGroup = emptyViewGroup;
    this.incomes = incomes;
    this.loading = loading;
    this.swipeRefreshIncomeLayout = swipeRefreshIncomeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so suitable layout params are created; attaching is done below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_money_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyIncomeBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so that after a break the exception can name it.
    int id;
    // Any break leaves the block before the return, so the binding is created only when all six
    // lookups succeed.
    missingId: {
      // Resource IDs here are snake_case while fields are camelCase, for example empty_message
      // becomes emptyMessage.
      id = R.id.empty_message;
      TextView emptyMessage = ViewFinder.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewFinder.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view_group;
      Group emptyViewGroup = ViewFinder.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.incomes;
      RecyclerView incomes = ViewFinder.findChildViewById(rootView, id);
      if (incomes == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_income_layout;
      // A null result here means every other view was found and only the refresh wrapper is
      // missing.
      SwipeRefreshRecyclerView swipeRefreshIncomeLayout = ViewFinder.findChildViewById(rootView, id);
      if (swipeRefreshIncomeLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups passed.
      return new FragmentMoneyIncomeBinding((ConstraintLayout) rootView, emptyMessage, emptyTitle,
          emptyViewGroup, incomes, loading, swipeRefreshIncomeLayout);
    }
    // For example, if R.id.loading is absent, the message names loading and
    // swipe_refresh_income_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
