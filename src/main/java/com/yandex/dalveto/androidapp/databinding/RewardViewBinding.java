/*
 * Binds the reward_view layout, whose only view is a TextView root. bind uses that root both as
 * the private root and as the public reward field, so the two always refer to the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class RewardViewBinding
    implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reward;

  private RewardViewBinding(@NonNull TextView rootView, @NonNull TextView reward) {
    this.rootView = rootView;
    this.reward = reward;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a root of any type other than TextView throws
    // ClassCastException here.
    TextView reward = (TextView) rootView;

    return new RewardViewBinding((TextView) rootView, reward);
  }
}
