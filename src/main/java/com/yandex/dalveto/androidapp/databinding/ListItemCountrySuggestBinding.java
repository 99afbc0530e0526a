/*
 * Binds the list_item_country_suggest layout: a LinearLayout root containing the ivMark image and
 * the tvName text. inflate creates the view and passes it to bind, which resolves iv_mark first
 * and tv_name second. The holder is built only when both lookups return a view; otherwise the
 * first null one is reported by resource name in a NullPointerException.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemCountrySuggestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvName;

  private ListItemCountrySuggestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMark,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCountrySuggestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can take layout params from parent; the view is
    // added to parent here only on request.
    View root = inflater.inflate(R.layout.list_item_country_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCountrySuggestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = (ImageView) ViewFinder.find(rootView, R.id.iv_mark);
      if (ivMark == null) {
        break missingId;
      }

      // Reached only after iv_mark was found; if only tv_name is missing, id now holds
      // R.id.tv_name and that name is reported.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.find(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemCountrySuggestBinding((LinearLayout) rootView, ivMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
