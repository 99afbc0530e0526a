/*
 * Binds the common announcement dialog, a ConstraintLayout with a button, an inner content
 * ConstraintLayout and a BottomSheetHeaderView header. The inflate overloads build the view from
 * its layout resource and forward it to bind. bind looks up button, content and header in that
 * order and throws a NullPointerException naming the first missing ID. The root itself needs no
 * lookup because it is the view passed in.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DialogAnnouncementCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BottomSheetHeaderView header;

  /**
   * Refers to the same object as rootView, since both are set from the one view given to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogAnnouncementCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout content,
      @NonNull BottomSheetHeaderView header, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.header = header;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_announcement_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewFinder.find(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      // Content must be a ConstraintLayout, otherwise this cast throws ClassCastException rather
      // than reaching the missing-ID path.
      ConstraintLayout content = (ConstraintLayout) ViewFinder.find(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      // The view under this ID must be a BottomSheetHeaderView, or the cast throws
      // ClassCastException before the null check runs.
      BottomSheetHeaderView header = (BottomSheetHeaderView) ViewFinder.find(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      // The root layout is exposed both as the binding root and as the "root" view.
      return new DialogAnnouncementCommonBinding((ConstraintLayout) rootView, button, content,
          header, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
