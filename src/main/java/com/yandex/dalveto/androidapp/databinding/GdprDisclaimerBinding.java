/*
 * Binds a disclaimer block that has no root view of its own. inflate adds the layout's children
 * straight into the given parent, and that parent becomes the root the binding reports. bind looks
 * up each required child in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that carries its resource name. A binding therefore exists only when every
 * field is non-null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class GdprDisclaimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space gdprDisclaimerBoottomSpacing;

  @NonNull
  public final Barrier gdprDisclaimerBottomBarrier;

  @NonNull
  public final CheckBox gdprDisclaimerCheckbox;

  @NonNull
  public final TextView gdprDisclaimerContent;

  @NonNull
  public final Guideline guidelineTop;

  private GdprDisclaimerBinding(@NonNull View rootView, @NonNull Space gdprDisclaimerBoottomSpacing,
      @NonNull Barrier gdprDisclaimerBottomBarrier, @NonNull CheckBox gdprDisclaimerCheckbox,
      @NonNull TextView gdprDisclaimerContent, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.gdprDisclaimerBoottomSpacing = gdprDisclaimerBoottomSpacing;
    this.gdprDisclaimerBottomBarrier = gdprDisclaimerBottomBarrier;
    this.gdprDisclaimerCheckbox = gdprDisclaimerCheckbox;
    this.gdprDisclaimerContent = gdprDisclaimerContent;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check turns a null parent into an immediate
    // NullPointerException with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed. The lookups in bind then search beneath parent.
    inflater.inflate(R.layout.gdpr_disclaimer, parent);
    return bind(parent);
  }

  @NonNull
  public static GdprDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from top to bottom. For example, if the spacer and barrier are found but the
    // checkbox is missing, id still holds the checkbox ID when the block is left, and that is the
    // name reported.
    missingId: {
      id = R.id.gdpr_disclaimer_boottom_spacing;
      Space gdprDisclaimerBoottomSpacing = (Space) ViewFinder.find(rootView, R.id.gdpr_disclaimer_boottom_spacing);
      if (gdprDisclaimerBoottomSpacing == null) {
        break missingId;
      }

      id = R.id.gdpr_disclaimer_bottom_barrier;
      Barrier gdprDisclaimerBottomBarrier = (Barrier) ViewFinder.find(rootView, R.id.gdpr_disclaimer_bottom_barrier);
      if (gdprDisclaimerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.gdpr_disclaimer_checkbox;
      CheckBox gdprDisclaimerCheckbox = (CheckBox) ViewFinder.find(rootView, R.id.gdpr_disclaimer_checkbox);
      if (gdprDisclaimerCheckbox == null) {
        break missingId;
      }

      id = R.id.gdpr_disclaimer_content;
      TextView gdprDisclaimerContent = (TextView) ViewFinder.find(rootView, R.id.gdpr_disclaimer_content);
      if (gdprDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewFinder.find(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new GdprDisclaimerBinding(rootView, gdprDisclaimerBoottomSpacing,
          gdprDisclaimerBottomBarrier, gdprDisclaimerCheckbox, gdprDisclaimerContent, guidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
