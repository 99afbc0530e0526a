/*
 * Binds the captcha_dialog layout: a ConstraintLayout root holding the captcha image, a loading
 * view, several text views, a divider, a reload label, a send button, a timer icon, a ViewSwitcher
 * title and a CaptchaEditText for input. inflate creates the root detached, optionally adds it to
 * a parent, and passes it to bind. bind looks up all eleven children in field order. The first id
 * with no view aborts with a NullPointerException carrying that id's resource name; otherwise all
 * views go to the private constructor.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.captcha.CaptchaEditText;
import com.yandex.dalveto.androidapp.common.CaptchaImageURLView;

public final class CaptchaDialogBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a view from another layout with a
   * different root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptchaImageURLView captchaImage;

  @NonNull
  public final LoadingView captchaLoading;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionExt;

  /**
   * Declared as a plain View, so any view type with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView reloadCaptcha;

  @NonNull
  public final AppCompatButton sendCaptcha;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final ImageView timerImg;

  /**
   * Declared as a ViewSwitcher, so the layout's title view must be of that type or a subclass.
   */
  @NonNull
  public final ViewSwitcher title;

  @NonNull
  public final CaptchaEditText userInput;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private CaptchaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptchaImageURLView captchaImage, @NonNull LoadingView captchaLoading,
      @NonNull TextView description, @NonNull TextView descriptionExt, @NonNull View divider,
      @NonNull TextView reloadCaptcha, @NonNull AppCompatButton sendCaptcha,
      @NonNull TextView timeLeft, @NonNull ImageView timerImg, @NonNull ViewSwitcher title,
      @NonNull CaptchaEditText userInput) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.captchaLoading = captchaLoading;
    this.description = description;
    this.descriptionExt = descriptionExt;
    this.divider = divider;
    this.reloadCaptcha = reloadCaptcha;
    this.sendCaptcha = sendCaptcha;
    this.timeLeft = timeLeft;
    this.timerImg = timerImg;
    this.title = title;
    this.userInput = userInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding, because the parent is null and attachToParent is false.
   */
  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachToRoot false, so a given parent supplies layout params only,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported. For example, with both time_left and
   * user_input missing, the block breaks at time_left and only time_left is named.
   */
  @NonNull
  public static CaptchaDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.captcha_image;
      CaptchaImageURLView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captcha_loading;
      LoadingView captchaLoading = ViewBindings.findChildViewById(rootView, id);
      if (captchaLoading == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_ext;
      TextView descriptionExt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reload_captcha;
      TextView reloadCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (reloadCaptcha == null) {
        break missingId;
      }

      id = R.id.send_captcha;
      AppCompatButton sendCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (sendCaptcha == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timer_img;
      ImageView timerImg = ViewBindings.findChildViewById(rootView, id);
      if (timerImg == null) {
        break missingId;
      }

      id = R.id.title;
      ViewSwitcher title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_input;
      CaptchaEditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CaptchaDialogBinding((ConstraintLayout) rootView, captchaImage, captchaLoading,
          description, descriptionExt, divider, reloadCaptcha, sendCaptcha, timeLeft, timerImg,
          title, userInput);
    }
    // id keeps the value set just before the failed lookup, so the message names that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
