/*
 * Binds the skills screen: a ConstraintLayout root holding a loading view, an achievements/skills
 * list and a swipe-to-refresh wrapper. Inflation always produces a detached root that is attached
 * only when asked, then bind resolves the three children in order. Any missing child aborts
 * binding with an exception naming it; otherwise the holder exposes all three as non-null fields.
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
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewAchievementsSkills;

  /**
   * Typed as the app's swipe-refresh subclass, bound separately from the RecyclerView field above.
   */
  @NonNull
  public final SwipeRefreshRecyclerView swipeRefreshLayout;

  private FragmentSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerViewAchievementsSkills,
      @NonNull SwipeRefreshRecyclerView swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerViewAchievementsSkills = recyclerViewAchievementsSkills;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no container layout parameters apply until the root is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loadingView, then the list, then swipeRefreshLayout; if, say, the last two are
    // missing, the error names recyclerViewAchievementsSkills because binding stops there.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAchievementsSkills;
      RecyclerView recyclerViewAchievementsSkills = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAchievementsSkills == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshRecyclerView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSkillsBinding((ConstraintLayout) rootView, loadingView,
          recyclerViewAchievementsSkills, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message holds its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
