/*
 * Wraps the fragment_available_filters_sort layout so fragment code can reach its 29 child views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up each child id in a fixed order, casts it and
 * passes everything to the private constructor. The root view must be a FrameLayout. If any
 * required id is absent, no binding object is built and a NullPointerException naming that id is
 * thrown instead.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, and only after every lookup has
 * succeeded, so each public field below is non-null for the binding's whole lifetime.
 */
public final class FragmentAvailableFiltersSortBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton buttonActive;

  @NonNull
  public final RadioButton buttonFavorites;

  @NonNull
  public final RadioButton buttonNewest;

  @NonNull
  public final RadioButton buttonPrice;

  @NonNull
  public final RadioButton buttonRating;

  @NonNull
  public final RadioButton buttonUnordered;

  @NonNull
  public final CheckBox checkboxAdult;

  @NonNull
  public final CheckBox checkboxIgnored;

  @NonNull
  public final CheckBox checkboxMapTasks;

  @NonNull
  public final CheckBox checkboxPostAccept;

  @NonNull
  public final CheckBox checkboxTraining;

  @NonNull
  public final CheckBox checkboxUnavailable;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout helper: changing its visibility changes the views it references in the
   * layout XML, so one call can show or hide that whole set of views together.
   */
  @NonNull
  public final Group groupProjectClasses;

  /**
   * Guidelines are invisible positioning anchors for ConstraintLayout; holding them lets code move
   * the constraint lines, for example with setGuidelineBegin, rather than drawing anything.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineBeginCheckbox;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageViewProjectClasses;

  @NonNull
  public final ImageView imageViewRequesters;

  @NonNull
  public final AppCompatTextView labelFilters;

  @NonNull
  public final AppCompatTextView labelPriceFilter;

  @NonNull
  public final AppCompatTextView labelProjectClasses;

  @NonNull
  public final AppCompatTextView labelRequesters;

  @NonNull
  public final AppCompatTextView labelSort;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PriceFilterView priceFilterView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textViewProjectClasses;

  @NonNull
  public final TextView textViewRequesters;

  /**
   * Parameter order must match the call in bind exactly; many neighbours share a type (six
   * RadioButtons, six CheckBoxes), so swapping two of them would still compile but wire the wrong
   * views to the fields.
   */
  private FragmentAvailableFiltersSortBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton buttonActive, @NonNull RadioButton buttonFavorites,
      @NonNull RadioButton buttonNewest, @NonNull RadioButton buttonPrice,
      @NonNull RadioButton buttonRating, @NonNull RadioButton buttonUnordered,
      @NonNull CheckBox checkboxAdult, @NonNull CheckBox checkboxIgnored,
      @NonNull CheckBox checkboxMapTasks, @NonNull CheckBox checkboxPostAccept,
      @NonNull CheckBox checkboxTraining, @NonNull CheckBox checkboxUnavailable,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupProjectClasses,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineBeginCheckbox,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageViewProjectClasses,
      @NonNull ImageView imageViewRequesters, @NonNull AppCompatTextView labelFilters,
      @NonNull AppCompatTextView labelPriceFilter, @NonNull AppCompatTextView labelProjectClasses,
      @NonNull AppCompatTextView labelRequesters, @NonNull AppCompatTextView labelSort,
      @NonNull LoadingView loadingView, @NonNull PriceFilterView priceFilterView,
      @NonNull RadioGroup radioGroup, @NonNull TextView textViewProjectClasses,
      @NonNull TextView textViewRequesters) {
    this.rootView = rootView;
    this.buttonActive = buttonActive;
    this.buttonFavorites = buttonFavorites;
    this.buttonNewest = buttonNewest;
    this.buttonPrice = buttonPrice;
    this.buttonRating = buttonRating;
    this.buttonUnordered = buttonUnordered;
    this.checkboxAdult = checkboxAdult;
    this.checkboxIgnored = checkboxIgnored;
    this.checkboxMapTasks = checkboxMapTasks;
    this.checkboxPostAccept = checkboxPostAccept;
    this.checkboxTraining = checkboxTraining;
    this.checkboxUnavailable = checkboxUnavailable;
    this.constraintLayout = constraintLayout;
    this.groupProjectClasses = groupProjectClasses;
    this.guidelineBegin = guidelineBegin;
    this.guidelineBeginCheckbox = guidelineBeginCheckbox;
    this.guidelineEnd = guidelineEnd;
    this.imageViewProjectClasses = imageViewProjectClasses;
    this.imageViewRequesters = imageViewRequesters;
    this.labelFilters = labelFilters;
    this.labelPriceFilter = labelPriceFilter;
    this.labelProjectClasses = labelProjectClasses;
    this.labelRequesters = labelRequesters;
    this.labelSort = labelSort;
    this.loadingView = loadingView;
    this.priceFilterView = priceFilterView;
    this.radioGroup = radioGroup;
    this.textViewProjectClasses = textViewProjectClasses;
    this.textViewRequesters = textViewRequesters;
  }

  /**
   * Returns the inflated or bound root; this is the view a fragment hands back as its content
   * view.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params generated from the XML
   * until a container adds it.
   */
  @NonNull
  public static FragmentAvailableFiltersSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding object from the passed-in LayoutInflater.
   *
   * @param inflater LayoutInflater used to inflate the binding layout
   * @param parent Optional view to be the parent of the binding layout (defaults to null)
   * @param attachToParent Whether the newly inflated binding layout should be attached to the parent view (defaults to false)
   */
  @NonNull
  public static FragmentAvailableFiltersSortBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here even when attachToParent is true: parent is used only
    // to build the root's layout params, because inflating with attach true would return the
    // parent rather than the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_available_filters_sort, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value passed to bind. With attachToParent true and a
      // null parent, this call throws before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy to an object instance.
   *
   * @param rootView The view at the root of the hierarchy to be bound
   */
  @NonNull
  public static FragmentAvailableFiltersSortBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Each lookup runs in field order and the first null breaks out, skipping the rest. Example:
    // if buttonActive through checkboxIgnored are found but checkboxMapTasks is missing, id ends
    // as R.id.checkboxMapTasks and only that id is reported, even if later views are missing too.
    missingId: {
      id = R.id.buttonActive;
      // findChildViewById searches the descendants of rootView for the id. The cast is unchecked,
      // so a view with this id but another class throws ClassCastException here rather than the
      // missing-view exception below.
      RadioButton buttonActive = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      id = R.id.buttonFavorites;
      RadioButton buttonFavorites = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.buttonNewest;
      RadioButton buttonNewest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNewest == null) {
        break missingId;
      }

      id = R.id.buttonPrice;
      RadioButton buttonPrice = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrice == null) {
        break missingId;
      }

      id = R.id.buttonRating;
      RadioButton buttonRating = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRating == null) {
        break missingId;
      }

      id = R.id.buttonUnordered;
      RadioButton buttonUnordered = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnordered == null) {
        break missingId;
      }

      id = R.id.checkboxAdult;
      CheckBox checkboxAdult = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAdult == null) {
        break missingId;
      }

      id = R.id.checkboxIgnored;
      CheckBox checkboxIgnored = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxIgnored == null) {
        break missingId;
      }

      id = R.id.checkboxMapTasks;
      CheckBox checkboxMapTasks = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxMapTasks == null) {
        break missingId;
      }

      id = R.id.checkboxPostAccept;
      CheckBox checkboxPostAccept = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPostAccept == null) {
        break missingId;
      }

      id = R.id.checkboxTraining;
      CheckBox checkboxTraining = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxTraining == null) {
        break missingId;
      }

      id = R.id.checkboxUnavailable;
      CheckBox checkboxUnavailable = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxUnavailable == null) {
        break missingId;
      }

      // Found as a descendant, so it is a separate view from the FrameLayout root; the two must
      // not be confused when adding children or changing constraints.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.groupProjectClasses;
      Group groupProjectClasses = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProjectClasses == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineBeginCheckbox;
      Guideline guidelineBeginCheckbox = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBeginCheckbox == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.imageViewProjectClasses;
      ImageView imageViewProjectClasses = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProjectClasses == null) {
        break missingId;
      }

      id = R.id.imageViewRequesters;
      ImageView imageViewRequesters = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRequesters == null) {
        break missingId;
      }

      id = R.id.labelFilters;
      AppCompatTextView labelFilters = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFilters == null) {
        break missingId;
      }

      id = R.id.labelPriceFilter;
      AppCompatTextView labelPriceFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPriceFilter == null) {
        break missingId;
      }

      id = R.id.labelProjectClasses;
      AppCompatTextView labelProjectClasses = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelProjectClasses == null) {
        break missingId;
      }

      id = R.id.labelRequesters;
      AppCompatTextView labelRequesters = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelRequesters == null) {
        break missingId;
      }

      id = R.id.labelSort;
      AppCompatTextView labelSort = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSort == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Custom view class; its tag in the layout must resolve to PriceFilterView or the cast
      // fails.
      id = R.id.priceFilterView;
      PriceFilterView priceFilterView = (PriceFilterView) ViewBindings.findChildViewById(rootView, id);
      if (priceFilterView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewProjectClasses;
      TextView textViewProjectClasses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectClasses == null) {
        break missingId;
      }

      id = R.id.textViewRequesters;
      TextView textViewRequesters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRequesters == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The root is cast here, after the
      // children, so a wrongly typed root is detected only once every child id has been found.
      return new FragmentAvailableFiltersSortBinding((FrameLayout) rootView, buttonActive,
          buttonFavorites, buttonNewest, buttonPrice, buttonRating, buttonUnordered, checkboxAdult,
          checkboxIgnored, checkboxMapTasks, checkboxPostAccept, checkboxTraining,
          checkboxUnavailable, constraintLayout, groupProjectClasses, guidelineBegin,
          guidelineBeginCheckbox, guidelineEnd, imageViewProjectClasses, imageViewRequesters,
          labelFilters, labelPriceFilter, labelProjectClasses, labelRequesters, labelSort,
          loadingView, priceFilterView, radioGroup, textViewProjectClasses, textViewRequesters);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message shows a
    // readable name such as id/checkboxMapTasks rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught when it is bound, instead
    // of surfacing later as a null field access somewhere in fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
