/*
 * Binds a read-only field layout: a ConstraintLayout root holding content and title texts, three
 * guidelines, an info icon and a clickable area. inflate builds the tree and passes it to bind.
 * bind looks up seven children by id in a fixed order and throws on the first one missing, naming
 * its id. frameLayout is not looked up, because it is the root itself, so getRoot and frameLayout
 * return the same object.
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

public final class ComplexWalletReadOnlyFieldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * This is the same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View infoClickableArea;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView title;

  private ComplexWalletReadOnlyFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ConstraintLayout frameLayout,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop, @NonNull View infoClickableArea,
      @NonNull ImageView infoIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.frameLayout = frameLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.infoClickableArea = infoClickableArea;
    this.infoIcon = infoIcon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletReadOnlyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletReadOnlyFieldBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only shapes layout params. The manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.complex_wallet_read_only_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletReadOnlyFieldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order content, guidelineBegin, guidelineEnd, guidelineTop,
    // infoClickableArea, infoIcon, title; if both guidelineTop and title are absent, the message
    // names guidelineTop.
    missingId: {
      id = R.id.content;
      TextView content = ViewFinder.findView(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // Because frameLayout is the root, it cannot fail the missing-view check. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineBegin;
      // The guidelines are required just like the visible views, so a layout without any one of
      // them cannot be bound.
      Guideline guidelineBegin = ViewFinder.findView(rootView, R.id.guidelineBegin);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.findView(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewFinder.findView(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.infoClickableArea;
      // The variable is typed only as View, so a view of any class with this id satisfies the
      // lookup.
      View infoClickableArea = ViewFinder.findView(rootView, R.id.infoClickableArea);
      if (infoClickableArea == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewFinder.findView(rootView, R.id.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findView(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayout.
      return new ComplexWalletReadOnlyFieldBinding((ConstraintLayout) rootView, content, frameLayout,
          guidelineBegin, guidelineEnd, guidelineTop, infoClickableArea, infoIcon, title);
    }
    // The resource name of the id assigned just before the failed lookup is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
