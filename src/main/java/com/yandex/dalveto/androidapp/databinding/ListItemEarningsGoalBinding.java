/*
 * Holds typed references to the views of the earnings-goal list item layout, whose root is a
 * CardView. Either inflate overload creates the layout and hands its root to bind, which looks up
 * each required child by resource id, casts it and builds the holder; a caller that already has an
 * inflated view can call bind directly. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource id. All fields are final and set once in the
 * private constructor, so a holder keeps pointing at the tree it was bound to.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemEarningsGoalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Refers to the same CardView as rootView, because bind fills it by casting the root view
   * instead of searching for a child.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ListItemEarningsGoalBinding(@NonNull CardView rootView, @NonNull Button buttonPrimary,
      @NonNull Button buttonSecondary, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull CardView root,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.root = root;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the outermost view of the bound tree, which is the view a caller adds to its
   * container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes are not turned into layout
   * params until something adds it to a container.
   */
  @NonNull
  public static ListItemEarningsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEarningsGoalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; passing parent still lets layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.list_item_earnings_goal, parent, false);
    // Attaching is done by hand after inflation, so a caller that passes true must also pass a
    // non-null parent for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in a fixed order, and the first one not found ends the
   * labeled block. The casts assume the layout declares each id on a view of the stated type;
   * otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static ListItemEarningsGoalBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below. The block can only end by a break, because its last statement is a return.
    missingId: {
      id = R.id.buttonPrimary;
      Button buttonPrimary = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      Button buttonSecondary = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view bind was given; this cast fails only if
      // that view is not a CardView.
      CardView root = (CardView) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed twice, once as rootView
      // and once as the root field.
      return new ListItemEarningsGoalBinding((CardView) rootView, buttonPrimary, buttonSecondary,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, root, textViewDescription,
          textViewTitle);
    }
    // getResourceName turns the numeric id that failed into its package:type/entry name, so the
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
