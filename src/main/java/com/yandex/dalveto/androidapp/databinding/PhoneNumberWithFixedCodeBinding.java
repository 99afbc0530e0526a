/*
 * Gives typed access to the views of the phone_number_with_fixed_code layout: four Guideline
 * children, a TextView for the phone code, an EditText for the number and a title. inflate creates
 * the tree and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only after all seven are found; otherwise it throws a NullPointerException naming the
 * first absent id. The root must be a ConstraintLayout, since bind casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class PhoneNumberWithFixedCodeBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reachable only through getRoot, while the child fields are
   * public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView title;

  private PhoneNumberWithFixedCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineTop,
      @NonNull TextView phoneCode, @NonNull EditText phoneInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineTop = guidelineTop;
    this.phoneCode = phoneCode;
    this.phoneInput = phoneInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberWithFixedCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberWithFixedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // the explicit addView below does the attaching, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.phone_number_with_fixed_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberWithFixedCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id it is about to look up; a null result breaks out of the block
    // and leaves that id for the error message below.
    missingId: {
      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, R.id.guidelineBegin);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, R.id.guidelineMiddle);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, R.id.phoneCode);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.phoneInput);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new PhoneNumberWithFixedCodeBinding((ConstraintLayout) rootView, guidelineBegin,
          guidelineEnd, guidelineMiddle, guidelineTop, phoneCode, phoneInput, title);
    }
    // Turns the int id into its resource name so the exception text shows which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
