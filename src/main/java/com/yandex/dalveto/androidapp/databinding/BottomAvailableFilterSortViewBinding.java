/*
 * Holds typed references to the views of the bottom_available_filter_sort_view layout: five radio
 * buttons, a radio group, a linear layout and six checkboxes. bind looks up each view by id under
 * the given root in a fixed order, stops at the first one not found and throws with that id's
 * resource name. If all are found, bind hands them to the private constructor. inflate adds the
 * layout's views straight into the caller's parent and then binds against that parent, so the
 * parent itself becomes the binding's root.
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

public final class BottomAvailableFilterSortViewBinding {
  /**
   * The view that bind was called with; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton bookmarkedFirst;

  @NonNull
  public final RadioButton byPrice;

  @NonNull
  public final RadioButton byRating;

  @NonNull
  public final RadioButton byStartTime;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CheckBox showAdult;

  @NonNull
  public final CheckBox showIgnored;

  @NonNull
  public final CheckBox showMapTasks;

  @NonNull
  public final CheckBox showPostaccept;

  @NonNull
  public final CheckBox showTraining;

  @NonNull
  public final CheckBox showUnavailable;

  @NonNull
  public final RadioButton unordered;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomAvailableFilterSortViewBinding(@NonNull View rootView,
      @NonNull RadioButton bookmarkedFirst, @NonNull RadioButton byPrice,
      @NonNull RadioButton byRating, @NonNull RadioButton byStartTime,
      @NonNull LinearLayout checkboxLayout, @NonNull RadioGroup radioGroup,
      @NonNull CheckBox showAdult, @NonNull CheckBox showIgnored, @NonNull CheckBox showMapTasks,
      @NonNull CheckBox showPostaccept, @NonNull CheckBox showTraining,
      @NonNull CheckBox showUnavailable, @NonNull RadioButton unordered) {
    this.rootView = rootView;
    this.bookmarkedFirst = bookmarkedFirst;
    this.byPrice = byPrice;
    this.byRating = byRating;
    this.byStartTime = byStartTime;
    this.checkboxLayout = checkboxLayout;
    this.radioGroup = radioGroup;
    this.showAdult = showAdult;
    this.showIgnored = showIgnored;
    this.showMapTasks = showMapTasks;
    this.showPostaccept = showPostaccept;
    this.showTraining = showTraining;
    this.showUnavailable = showUnavailable;
    this.unordered = unordered;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the two-argument LayoutInflater.inflate with a non-null root
   * always attaches the inflated views to that root, so a parent is required.
   */
  @NonNull
  public static BottomAvailableFilterSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected here, with the
    // argument's name, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_available_filter_sort_view, parent);
    // The inflated views now sit under parent, so parent is the root that bind searches, and the
    // value returned by inflate is not needed.
    return bind(parent);
  }

  /**
   * Ids are checked in field order. For example, if bookmarked_first is found but by_price is not,
   * id still holds R.id.by_price when the block is left, and the exception names by_price.
   */
  @NonNull
  public static BottomAvailableFilterSortViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.bookmarked_first;
      RadioButton bookmarkedFirst = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedFirst == null) {
        break missingId;
      }

      id = R.id.by_price;
      RadioButton byPrice = ViewBindings.findChildViewById(rootView, id);
      if (byPrice == null) {
        break missingId;
      }

      id = R.id.by_rating;
      RadioButton byRating = ViewBindings.findChildViewById(rootView, id);
      if (byRating == null) {
        break missingId;
      }

      id = R.id.by_start_time;
      RadioButton byStartTime = ViewBindings.findChildViewById(rootView, id);
      if (byStartTime == null) {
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

      id = R.id.show_adult;
      CheckBox showAdult = ViewBindings.findChildViewById(rootView, id);
      if (showAdult == null) {
        break missingId;
      }

      id = R.id.show_ignored;
      CheckBox showIgnored = ViewBindings.findChildViewById(rootView, id);
      if (showIgnored == null) {
        break missingId;
      }

      id = R.id.show_map_tasks;
      CheckBox showMapTasks = ViewBindings.findChildViewById(rootView, id);
      if (showMapTasks == null) {
        break missingId;
      }

      id = R.id.show_postaccept;
      CheckBox showPostaccept = ViewBindings.findChildViewById(rootView, id);
      if (showPostaccept == null) {
        break missingId;
      }

      id = R.id.show_training;
      CheckBox showTraining = ViewBindings.findChildViewById(rootView, id);
      if (showTraining == null) {
        break missingId;
      }

      id = R.id.show_unavailable;
      CheckBox showUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (showUnavailable == null) {
        break missingId;
      }

      id = R.id.unordered;
      RadioButton unordered = ViewBindings.findChildViewById(rootView, id);
      if (unordered == null) {
        break missingId;
      }

      return new BottomAvailableFilterSortViewBinding((View) rootView, bookmarkedFirst, byPrice,
          byRating, byStartTime, checkboxLayout, radioGroup, showAdult, showIgnored, showMapTasks,
          showPostaccept, showTraining, showUnavailable, unordered);
    }
    // Reached only through a break, when id holds the id that was not found; getResourceName turns
    // it into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
