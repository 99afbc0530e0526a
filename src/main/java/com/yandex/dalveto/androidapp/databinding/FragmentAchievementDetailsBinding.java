/*
 * Wraps the achievement-details fragment layout, whose root is a LinearLayout, and exposes its
 * paging indicator, bottom-sheet header and ViewPager2 as final fields. inflate produces the root
 * view and delegates to bind, which looks up each child by ID and only then builds the instance. A
 * layout lacking any of the three views makes bind throw instead of returning a partial binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.PagingIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentAchievementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingIndicator piAchievements;

  @NonNull
  public final BottomSheetHeaderView vHeader;

  @NonNull
  public final ViewPager2 vpAchievements;

  private FragmentAchievementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PagingIndicator piAchievements, @NonNull BottomSheetHeaderView vHeader,
      @NonNull ViewPager2 vpAchievements) {
    this.rootView = rootView;
    this.piAchievements = piAchievements;
    this.vHeader = vHeader;
    this.vpAchievements = vpAchievements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches manually only when asked; parent is passed
    // only so the root's layout params are created from it. Asking to attach with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_achievement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id keeps the last ID tried, so the
    // error below names exactly that view, e.g. R.id.v_header when the header is absent.
    missingId: {
      id = R.id.pi_achievements;
      PagingIndicator piAchievements = ViewBindings.findChildViewById(rootView, id);
      if (piAchievements == null) {
        break missingId;
      }

      id = R.id.v_header;
      BottomSheetHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.vp_achievements;
      ViewPager2 vpAchievements = ViewBindings.findChildViewById(rootView, id);
      if (vpAchievements == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the view passed in is not a
      // LinearLayout.
      return new FragmentAchievementDetailsBinding((LinearLayout) rootView, piAchievements,
          vHeader, vpAchievements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
