/*
 * Wraps the achievement-awards fragment layout, whose root is a ConstraintLayout, and exposes its
 * next button, paging indicator, bottom-sheet header and ViewPager2 as final fields. Instances
 * come from inflate, which inflates the layout and passes the root to bind, or from bind on an
 * already inflated view. bind resolves every child before the constructor runs, so each public
 * field is non-null once an instance exists.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.PagingIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentAchievementAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PagingIndicator piAwards;

  @NonNull
  public final BottomSheetHeaderView vHeader;

  @NonNull
  public final ViewPager2 vpAwards;

  /**
   * Private, so the only way in is bind, which has already found each of the four views.
   */
  private FragmentAchievementAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull PagingIndicator piAwards,
      @NonNull BottomSheetHeaderView vHeader, @NonNull ViewPager2 vpAwards) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.piAwards = piAwards;
    this.vHeader = vHeader;
    this.vpAwards = vpAwards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately below, while still passing
    // parent so the root's layout params come from it. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_achievement_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementAwardsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // ID that was not found. For example, a missing pi_awards leaves id at R.id.pi_awards, and the
    // later views are never looked up.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pi_awards;
      PagingIndicator piAwards = ViewBindings.findChildViewById(rootView, id);
      if (piAwards == null) {
        break missingId;
      }

      id = R.id.v_header;
      BottomSheetHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.vp_awards;
      ViewPager2 vpAwards = ViewBindings.findChildViewById(rootView, id);
      if (vpAwards == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAchievementAwardsBinding((ConstraintLayout) rootView, btnNext, piAwards,
          vHeader, vpAwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
