/*
 * Holds typed references to the views of the bottom_done_filter_sort_view layout: two radio
 * buttons, a radio group, a linear layout and five checkboxes. inflate puts the layout's views
 * directly into the caller's parent and binds against that parent. bind then fetches each view by
 * id, and a single missing one aborts with a NullPointerException naming it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class BottomDoneFilterSortViewBinding {
  /**
   * Set to the view passed to bind; when built through inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton byPrice;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CheckBox showApproved;

  @NonNull
  public final CheckBox showExpired;

  @NonNull
  public final CheckBox showRejected;

  @NonNull
  public final CheckBox showSubmitted;

  @NonNull
  public final CheckBox showSubmitting;

  @NonNull
  public final RadioButton unordered;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private BottomDoneFilterSortViewBinding(@NonNull View rootView, @NonNull RadioButton byPrice,
      @NonNull LinearLayout checkboxLayout, @NonNull RadioGroup radioGroup,
      @NonNull CheckBox showApproved, @NonNull CheckBox showExpired, @NonNull CheckBox showRejected,
      @NonNull CheckBox showSubmitted, @NonNull CheckBox showSubmitting,
      @NonNull RadioButton unordered) {
    this.rootView = rootView;
    this.byPrice = byPrice;
    this.checkboxLayout = checkboxLayout;
    this.radioGroup = radioGroup;
    this.showApproved = showApproved;
    this.showExpired = showExpired;
    this.showRejected = showRejected;
    this.showSubmitted = showSubmitted;
    this.showSubmitting = showSubmitting;
    this.unordered = unordered;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to a non-null parent, so this binding cannot be created
   * detached from a parent.
   */
  @NonNull
  public static BottomDoneFilterSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what stops a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_done_filter_sort_view, parent);
    // The layout's views were added under parent, so bind searches parent and uses it as the root.
    return bind(parent);
  }

  /**
   * Lookups run in field order and the first absent id wins. If show_expired and unordered are
   * both missing, only show_expired is reported, because the break happens there.
   */
  @NonNull
  public static BottomDoneFilterSortViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.by_price;
      RadioButton byPrice = ViewBindings.findChildViewById(rootView, id);
      if (byPrice == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.show_approved;
      CheckBox showApproved = ViewBindings.findChildViewById(rootView, id);
      if (showApproved == null) {
        break missingId;
      }

      id = R.id.show_expired;
      CheckBox showExpired = ViewBindings.findChildViewById(rootView, id);
      if (showExpired == null) {
        break missingId;
      }

      id = R.id.show_rejected;
      CheckBox showRejected = ViewBindings.findChildViewById(rootView, id);
      if (showRejected == null) {
        break missingId;
      }

      id = R.id.show_submitted;
      CheckBox showSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (showSubmitted == null) {
        break missingId;
      }

      id = R.id.show_submitting;
      CheckBox showSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (showSubmitting == null) {
        break missingId;
      }

      id = R.id.unordered;
      RadioButton unordered = ViewBindings.findChildViewById(rootView, id);
      if (unordered == null) {
        break missingId;
      }

      return new BottomDoneFilterSortViewBinding(rootView, byPrice, checkboxLayout, radioGroup,
          showApproved, showExpired, showRejected, showSubmitted, showSubmitting, unordered);
    }
    // id still holds the value it had at the break, so the message names the exact view that was
    // not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
