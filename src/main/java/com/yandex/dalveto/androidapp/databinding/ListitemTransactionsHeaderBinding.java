/*
 * Binds the listitem_transactions_header layout, a ConstraintLayout with four guidelines, a header
 * text, a receipts icon and text, a Group and a clickable-area view. inflate() builds the tree and
 * delegates to bind(). bind() casts the root, then looks up nine children in a fixed order and
 * returns a binding only when all are found. The first missing child stops the search and is named
 * in the thrown exception.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ListitemTransactionsHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind() takes it from the root cast rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final Group groupReceipts;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewReceipts;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewReceipts;

  /**
   * Typed as plain View, so bind() needs no cast for it and accepts any view class found under
   * that id.
   */
  @NonNull
  public final View viewReceiptsClickableArea;

  private ListitemTransactionsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull Group groupReceipts,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewReceipts, @NonNull TextView textViewHeader,
      @NonNull TextView textViewReceipts, @NonNull View viewReceiptsClickableArea) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.groupReceipts = groupReceipts;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewReceipts = imageViewReceipts;
    this.textViewHeader = textViewHeader;
    this.textViewReceipts = textViewReceipts;
    this.viewReceiptsClickableArea = viewReceiptsClickableArea;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. Attaching is done
    // afterwards, and passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.listitem_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTransactionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so this step needs no lookup and cannot fail by absence.
      // It throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      // Each step stores the id before searching, so a break leaves id naming the view not found.
      // For example, if guidelineEnd is absent, groupReceipts and guidelineCenter pass, id holds
      // R.id.guidelineEnd, and the message names that resource.
      id = R.id.groupReceipts;
      Group groupReceipts = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReceipts == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewReceipts;
      ImageView imageViewReceipts = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewReceipts == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewReceipts;
      TextView textViewReceipts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReceipts == null) {
        break missingId;
      }

      id = R.id.viewReceiptsClickableArea;
      View viewReceiptsClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptsClickableArea == null) {
        break missingId;
      }

      return new ListitemTransactionsHeaderBinding((ConstraintLayout) rootView,
          constraintLayoutContainer, groupReceipts, guidelineCenter, guidelineEnd, guidelineStart,
          guidelineTop, imageViewReceipts, textViewHeader, textViewReceipts,
          viewReceiptsClickableArea);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
