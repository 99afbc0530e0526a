/*
 * Binds the language suggestion item, a ConstraintLayout root with one ImageView and two
 * TextViews. inflate builds the layout and passes it to bind, which looks up the three children by
 * id and casts each to its declared type. bind returns the holder when all three exist and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemLanguageSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvLocalizedName;

  @NonNull
  public final TextView tvNativeName;

  private ListItemLanguageSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMark, @NonNull TextView tvLocalizedName,
      @NonNull TextView tvNativeName) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvLocalizedName = tvLocalizedName;
    this.tvNativeName = tvNativeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageSuggestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's root; the parent only informs
    // layout params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.list_item_language_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run iv_mark, tv_localized_name, tv_native_name. A missing iv_mark stops the
   * search before either text view is examined.
   */
  @NonNull
  public static ListItemLanguageSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_localized_name;
      TextView tvLocalizedName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLocalizedName == null) {
        break missingId;
      }

      id = R.id.tv_native_name;
      TextView tvNativeName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNativeName == null) {
        break missingId;
      }

      // The root cast happens after the children are found, so a root that is not a
      // ConstraintLayout fails with a ClassCastException only once all three ids resolve.
      return new ListItemLanguageSuggestBinding((ConstraintLayout) rootView, ivMark,
          tvLocalizedName, tvNativeName);
    }
    // Only reached through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
