/*
 * Binds the reward_dialog layout. Its ConstraintLayout root doubles as bottomSheetDialogLayout,
 * while the save button, the PriceFilterView and the header text are looked up as children.
 * inflate creates the tree and delegates to bind, which needs all three children and otherwise
 * throws a NullPointerException naming the missing resource.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView;

public final class RewardDialogBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheetDialogLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final PriceFilterView priceFilterView;

  @NonNull
  public final TextView rewardHeader;

  private RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetDialogLayout, @NonNull Button btnSave,
      @NonNull PriceFilterView priceFilterView, @NonNull TextView rewardHeader) {
    this.rootView = rootView;
    this.bottomSheetDialogLayout = bottomSheetDialogLayout;
    this.btnSave = btnSave;
    this.priceFilterView = priceFilterView;
    this.rewardHeader = rewardHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; attaching is an
    // explicit later step that needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check are needed for the root itself; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout bottomSheetDialogLayout = (ConstraintLayout) rootView;

      // The first child lookup; if btn_save is absent, the error reports btn_save even when other
      // views are missing too.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.price_filter_view;
      PriceFilterView priceFilterView = ViewBindings.findChildViewById(rootView, R.id.price_filter_view);
      if (priceFilterView == null) {
        break missingId;
      }

      id = R.id.reward_header;
      TextView rewardHeader = ViewBindings.findChildViewById(rootView, R.id.reward_header);
      if (rewardHeader == null) {
        break missingId;
      }

      return new RewardDialogBinding((ConstraintLayout) rootView, bottomSheetDialogLayout, btnSave,
          priceFilterView, rewardHeader);
    }
    // Only reached by breaking out of the block, with id set to the first child that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
