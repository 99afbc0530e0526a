/*
 * Holds direct references to the views of the phone_fragment layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and then calls the private constructor; code that already has an
 * inflated root can call bind directly. If any child is absent, bind stops at that lookup and
 * throws a NullPointerException naming the missing id, so a returned binding has every field set.
 * The root itself also serves as rootScreen.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;

public final class PhoneFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is the same object as rootScreen, because
   * bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RegistrationInputFieldView inputField;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout rootScreen;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PhoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Space bottomSpace, @NonNull RegistrationInputFieldView inputField,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout rootScreen,
      @NonNull Button sendBtn, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomSpace = bottomSpace;
    this.inputField = inputField;
    this.loadingView = loadingView;
    this.rootScreen = rootScreen;
    this.sendBtn = sendBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching always
    // happens separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable records the lookup in progress, so when a break leaves this block the code
    // after it knows which view was missing; if several are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.inputField;
      RegistrationInputFieldView inputField = ViewBindings.findChildViewById(rootView, R.id.inputField);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      // Not looked up: the root view is itself rootScreen, and this cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootScreen = (ConstraintLayout) rootView;

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, R.id.sendBtn);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new PhoneFragmentBinding((ConstraintLayout) rootView, backBtn, bottomSpace, inputField,
          loadingView, rootScreen, sendBtn, subtitle, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
