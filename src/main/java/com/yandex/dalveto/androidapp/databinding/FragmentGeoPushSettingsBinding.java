package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.widget.CrowdSeekBar;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * Typed references to every view of fragment_geo_push_settings, rooted at a ScrollView. Every
 * field is non-null: bind either finds all of them or throws, so no half-filled instance can
 * exist.
 */
public final class FragmentGeoPushSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PreferenceSwitchSingleBinding clNotification;

  @NonNull
  public final ConstraintLayout geoPushRoot;

  @NonNull
  public final Guideline glnEnd;

  @NonNull
  public final Guideline glnStart;

  @NonNull
  public final Group grPrice;

  @NonNull
  public final Group grType;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final LinearLayout llPriceValue;

  @NonNull
  public final RadioButton rbTypeAll;

  @NonNull
  public final RadioButton rbTypeBookmarked;

  @NonNull
  public final RadioGroup rgrType;

  @NonNull
  public final CrowdSeekBar sbarPrice;

  @NonNull
  public final TextView tvFrequencyDescription;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvLocationWarning;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvPriceMax;

  @NonNull
  public final TextView tvPriceMin;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final PreferenceDividerBinding vFrequencySeparator;

  @NonNull
  public final PreferenceDividerBinding vPriceSeparator;

  @NonNull
  public final PreferenceDividerBinding vTypeSeparator;

  /**
   * Private on purpose: instances come only from bind, which guarantees that every argument was
   * found.
   */
  private FragmentGeoPushSettingsBinding(@NonNull ScrollView rootView,
      @NonNull PreferenceSwitchSingleBinding clNotification,
      @NonNull ConstraintLayout geoPushRoot, @NonNull Guideline glnEnd, @NonNull Guideline glnStart,
      @NonNull Group grPrice, @NonNull Group grType, @NonNull LinearLayout llFrequency,
      @NonNull LinearLayout llPriceValue, @NonNull RadioButton rbTypeAll,
      @NonNull RadioButton rbTypeBookmarked, @NonNull RadioGroup rgrType,
      @NonNull CrowdSeekBar sbarPrice, @NonNull TextView tvFrequencyDescription,
      @NonNull TextView tvFrequencyTitle, @NonNull TextView tvLocationWarning,
      @NonNull TextView tvNotificationDescription, @NonNull TextView tvPriceMax,
      @NonNull TextView tvPriceMin, @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceValue,
      @NonNull PreferenceDividerBinding vFrequencySeparator,
      @NonNull PreferenceDividerBinding vPriceSeparator,
      @NonNull PreferenceDividerBinding vTypeSeparator) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.geoPushRoot = geoPushRoot;
    this.glnEnd = glnEnd;
    this.glnStart = glnStart;
    this.grPrice = grPrice;
    this.grType = grType;
    this.llFrequency = llFrequency;
    this.llPriceValue = llPriceValue;
    this.rbTypeAll = rbTypeAll;
    this.rbTypeBookmarked = rbTypeBookmarked;
    this.rgrType = rgrType;
    this.sbarPrice = sbarPrice;
    this.tvFrequencyDescription = tvFrequencyDescription;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvLocationWarning = tvLocationWarning;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvPriceMax = tvPriceMax;
    this.tvPriceMin = tvPriceMin;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceValue = tvPriceValue;
    this.vFrequencySeparator = vFrequencySeparator;
    this.vPriceSeparator = vPriceSeparator;
    this.vTypeSeparator = vTypeSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below, once.
    View root = inflater.inflate(R.layout.fragment_geo_push_settings, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing the layout is already added to the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentGeoPushSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so on failure it names the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The return is reached only
    // when all views were found.
    missingId: {
      // Lookups run in field order, so when several views are missing, the first in this order is
      // the one reported.
      id = R.id.clNotification;
      View clNotification = ViewFinder.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }
      // Included layouts are wrapped in their own binding. That bind can throw for its own missing
      // children, after this lookup has already succeeded.
      PreferenceSwitchSingleBinding binding_clNotification = PreferenceSwitchSingleBinding.bind(clNotification);

      id = R.id.geoPushRoot;
      ConstraintLayout geoPushRoot = ViewFinder.findChildViewById(rootView, id);
      if (geoPushRoot == null) {
        break missingId;
      }

      id = R.id.glnEnd;
      Guideline glnEnd = ViewFinder.findChildViewById(rootView, id);
      if (glnEnd == null) {
        break missingId;
      }

      id = R.id.glnStart;
      Guideline glnStart = ViewFinder.findChildViewById(rootView, id);
      if (glnStart == null) {
        break missingId;
      }

      id = R.id.grPrice;
      Group grPrice = ViewFinder.findChildViewById(rootView, id);
      if (grPrice == null) {
        break missingId;
      }

      id = R.id.grType;
      Group grType = ViewFinder.findChildViewById(rootView, id);
      if (grType == null) {
        break missingId;
      }

      id = R.id.llFrequency;
      LinearLayout llFrequency = ViewFinder.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.llPriceValue;
      LinearLayout llPriceValue = ViewFinder.findChildViewById(rootView, id);
      if (llPriceValue == null) {
        break missingId;
      }

      id = R.id.rbTypeAll;
      RadioButton rbTypeAll = ViewFinder.findChildViewById(rootView, id);
      if (rbTypeAll == null) {
        break missingId;
      }

      id = R.id.rbTypeBookmarked;
      RadioButton rbTypeBookmarked = ViewFinder.findChildViewById(rootView, id);
      if (rbTypeBookmarked == null) {
        break missingId;
      }

      id = R.id.rgrType;
      RadioGroup rgrType = ViewFinder.findChildViewById(rootView, id);
      if (rgrType == null) {
        break missingId;
      }

      id = R.id.sbarPrice;
      CrowdSeekBar sbarPrice = ViewFinder.findChildViewById(rootView, id);
      if (sbarPrice == null) {
        break missingId;
      }

      id = R.id.tvFrequencyDescription;
      TextView tvFrequencyDescription = ViewFinder.findChildViewById(rootView, id);
      if (tvFrequencyDescription == null) {
        break missingId;
      }

      id = R.id.tvFrequencyTitle;
      TextView tvFrequencyTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationWarning;
      TextView tvLocationWarning = ViewFinder.findChildViewById(rootView, id);
      if (tvLocationWarning == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      TextView tvNotificationDescription = ViewFinder.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvPriceMax;
      TextView tvPriceMax = ViewFinder.findChildViewById(rootView, id);
      if (tvPriceMax == null) {
        break missingId;
      }

      id = R.id.tvPriceMin;
      TextView tvPriceMin = ViewFinder.findChildViewById(rootView, id);
      if (tvPriceMin == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewFinder.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The separators are fetched as plain Views, since only the include's root carries this id,
      // then wrapped in PreferenceDividerBinding.
      id = R.id.vFrequencySeparator;
      View vFrequencySeparator = ViewFinder.findChildViewById(rootView, id);
      if (vFrequencySeparator == null) {
        break missingId;
      }
      PreferenceDividerBinding binding_vFrequencySeparator = PreferenceDividerBinding.bind(vFrequencySeparator);

      id = R.id.vPriceSeparator;
      View vPriceSeparator = ViewFinder.findChildViewById(rootView, id);
      if (vPriceSeparator == null) {
        break missingId;
      }
      PreferenceDividerBinding binding_vPriceSeparator = PreferenceDividerBinding.bind(vPriceSeparator);

      id = R.id.vTypeSeparator;
      View vTypeSeparator = ViewFinder.findChildViewById(rootView, id);
      if (vTypeSeparator == null) {
        break missingId;
      }
      PreferenceDividerBinding binding_vTypeSeparator = PreferenceDividerBinding.bind(vTypeSeparator);

      // The ScrollView cast comes after all lookups. A missing child is therefore reported before
      // a wrong root type, which throws ClassCastException.
      return new FragmentGeoPushSettingsBinding((ScrollView) rootView, binding_clNotification,
          geoPushRoot, glnEnd, glnStart, grPrice, grType, llFrequency, llPriceValue, rbTypeAll,
          rbTypeBookmarked, rgrType, sbarPrice, tvFrequencyDescription, tvFrequencyTitle,
          tvLocationWarning, tvNotificationDescription, tvPriceMax, tvPriceMin, tvPriceTitle,
          tvPriceValue, binding_vFrequencySeparator, binding_vPriceSeparator, binding_vTypeSeparator);
    }
    // The id is resolved to its full resource name, e.g. "<package>:id/tvPriceValue", so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
