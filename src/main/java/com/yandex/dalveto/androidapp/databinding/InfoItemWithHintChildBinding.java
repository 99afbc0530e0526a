/*
 * Binds the views of the info_item_with_hint_child layout into one holder with a typed public
 * field for each child. The inflate overloads create the layout through a LayoutInflater and pass
 * the new root to bind. bind looks up each child by ID in a fixed order, casts it and builds the
 * holder. The first lookup that returns null aborts with an exception naming that ID. The root
 * must be a ConstraintLayout, because bind casts it, and getRoot hands it back as the item's view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class InfoItemWithHintChildBinding {
  /**
   * The root is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed as plain View, so bind does not cast it and any view type under that ID is accepted.
   */
  @NonNull
  public final View infoClickableArea;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private InfoItemWithHintChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldName, @NonNull TextView fieldValue, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull View infoClickableArea, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.infoClickableArea = infoClickableArea;
    this.infoIcon = infoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static InfoItemWithHintChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemWithHintChildBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still derives layout params from parent
    // when one is given. Attaching happens by hand below, only if asked, and bind runs on the root
    // either way.
    View root = inflater.inflate(R.layout.info_item_with_hint_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemWithHintChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks past the return to the error path below. Lookups
    // run in field order, so if both field_value and infoIcon are absent, the break happens at
    // field_value and that is the name reported.
    missingId: {
      id = R.id.field_name;
      TextView fieldName = (TextView) ViewFinder.find(rootView, R.id.field_name);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = (TextView) ViewFinder.find(rootView, R.id.field_value);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewFinder.find(rootView, R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = (Guideline) ViewFinder.find(rootView, R.id.guidelineCenter);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewFinder.find(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewFinder.find(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewFinder.find(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.infoClickableArea;
      View infoClickableArea = ViewFinder.find(rootView, R.id.infoClickableArea);
      if (infoClickableArea == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewFinder.find(rootView, R.id.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new InfoItemWithHintChildBinding((ConstraintLayout) rootView, fieldName, fieldValue,
          guidelineBottom, guidelineCenter, guidelineEnd, guidelineStart, guidelineTop,
          infoClickableArea, infoIcon);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
