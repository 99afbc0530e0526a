/*
 * Wraps the root of the fragment_create_earnings_goal layout with typed references to seventeen of
 * its child views, so callers use fields instead of repeated id lookups. The constructor is
 * private, so the only way in is bind, either called directly on an inflated view or reached
 * through one of the two inflate overloads. bind resolves every required view before building the
 * object, so a binding it returns never has a null field. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.widget.CrowdSeekBar;
import com.yandex.dalveto.androidapp.R;

public final class FragmentCreateEarningsGoalBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCreateGoal;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout layoutSeekBarLabels;

  @NonNull
  public final RadioButton radioButtonDurationMonth;

  @NonNull
  public final RadioButton radioButtonDurationWeek;

  @NonNull
  public final RadioGroup radioGroupDuration;

  @NonNull
  public final CrowdSeekBar seekBarAmount;

  @NonNull
  public final AppCompatTextView textViewAmountHeader;

  @NonNull
  public final AppCompatTextView textViewDurationHeader;

  /**
   * The five value labels are separate fields with index suffixes 0 to 4, not an array, so code
   * that fills them must name each field.
   */
  @NonNull
  public final TextView textViewSeekBarValue0;

  @NonNull
  public final TextView textViewSeekBarValue1;

  @NonNull
  public final TextView textViewSeekBarValue2;

  @NonNull
  public final TextView textViewSeekBarValue3;

  @NonNull
  public final TextView textViewSeekBarValue4;

  /**
   * Only bind calls this, and only after every argument has been checked to be non-null.
   */
  private FragmentCreateEarningsGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreateGoal, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull LinearLayout layoutSeekBarLabels,
      @NonNull RadioButton radioButtonDurationMonth, @NonNull RadioButton radioButtonDurationWeek,
      @NonNull RadioGroup radioGroupDuration, @NonNull CrowdSeekBar seekBarAmount,
      @NonNull AppCompatTextView textViewAmountHeader,
      @NonNull AppCompatTextView textViewDurationHeader, @NonNull TextView textViewSeekBarValue0,
      @NonNull TextView textViewSeekBarValue1, @NonNull TextView textViewSeekBarValue2,
      @NonNull TextView textViewSeekBarValue3, @NonNull TextView textViewSeekBarValue4) {
    this.rootView = rootView;
    this.buttonCreateGoal = buttonCreateGoal;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.layoutSeekBarLabels = layoutSeekBarLabels;
    this.radioButtonDurationMonth = radioButtonDurationMonth;
    this.radioButtonDurationWeek = radioButtonDurationWeek;
    this.radioGroupDuration = radioGroupDuration;
    this.seekBarAmount = seekBarAmount;
    this.textViewAmountHeader = textViewAmountHeader;
    this.textViewDurationHeader = textViewDurationHeader;
    this.textViewSeekBarValue0 = textViewSeekBarValue0;
    this.textViewSeekBarValue1 = textViewSeekBarValue1;
    this.textViewSeekBarValue2 = textViewSeekBarValue2;
    this.textViewSeekBarValue3 = textViewSeekBarValue3;
    this.textViewSeekBarValue4 = textViewSeekBarValue4;
  }

  /**
   * Returns the same view object that was passed to bind, so repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; callers that
   * add it to one later must supply them.
   */
  @NonNull
  public static FragmentCreateEarningsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are built for that
   * container type.
   */
  @NonNull
  public static FragmentCreateEarningsGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_earnings_goal, parent, false);
    // Attaching is done here by addView, not by the inflater. A true attachToParent therefore
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one at a time in a fixed order and stops at the first one that is missing.
   * For example, if seekBarAmount is absent, the nine earlier lookups succeed, the break leaves id
   * equal to R.id.seekBarAmount, and the exception names that resource. Views after the missing
   * one are never looked up.
   */
  @NonNull
  public static FragmentCreateEarningsGoalBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.buttonCreateGoal;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      Button buttonCreateGoal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGoal == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.layoutSeekBarLabels;
      LinearLayout layoutSeekBarLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBarLabels == null) {
        break missingId;
      }

      id = R.id.radioButtonDurationMonth;
      RadioButton radioButtonDurationMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDurationMonth == null) {
        break missingId;
      }

      id = R.id.radioButtonDurationWeek;
      RadioButton radioButtonDurationWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDurationWeek == null) {
        break missingId;
      }

      id = R.id.radioGroupDuration;
      RadioGroup radioGroupDuration = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDuration == null) {
        break missingId;
      }

      id = R.id.seekBarAmount;
      CrowdSeekBar seekBarAmount = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountHeader;
      AppCompatTextView textViewAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountHeader == null) {
        break missingId;
      }

      id = R.id.textViewDurationHeader;
      AppCompatTextView textViewDurationHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurationHeader == null) {
        break missingId;
      }

      id = R.id.textViewSeekBarValue0;
      TextView textViewSeekBarValue0 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeekBarValue0 == null) {
        break missingId;
      }

      id = R.id.textViewSeekBarValue1;
      TextView textViewSeekBarValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeekBarValue1 == null) {
        break missingId;
      }

      id = R.id.textViewSeekBarValue2;
      TextView textViewSeekBarValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeekBarValue2 == null) {
        break missingId;
      }

      id = R.id.textViewSeekBarValue3;
      TextView textViewSeekBarValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeekBarValue3 == null) {
        break missingId;
      }

      id = R.id.textViewSeekBarValue4;
      TextView textViewSeekBarValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeekBarValue4 == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCreateEarningsGoalBinding((ConstraintLayout) rootView, buttonCreateGoal,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, layoutSeekBarLabels,
          radioButtonDurationMonth, radioButtonDurationWeek, radioGroupDuration, seekBarAmount,
          textViewAmountHeader, textViewDurationHeader, textViewSeekBarValue0, textViewSeekBarValue1,
          textViewSeekBarValue2, textViewSeekBarValue3, textViewSeekBarValue4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
