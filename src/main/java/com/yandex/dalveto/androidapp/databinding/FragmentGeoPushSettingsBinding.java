/*
 * Holds eleven views and one nested switch-row binding from an inflated settings layout as final
 * fields, so a screen can reach them without repeated lookups. inflate builds the layout detached,
 * adds it to the parent only on request, then hands the root to bind. bind resolves each ID in a
 * fixed order; the first one not found ends the lookup and causes an exception naming that ID. The
 * root must be a ScrollView, because bind casts it.
 */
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
import androidx.constraintlayout.widget.Group;

import com.yandex.crowd.core.ui.widget.CrowdSeekBar;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * Binds the views of the fragment_geo_push_settings layout that the geo push settings screen sets up.
 */
public final class FragmentGeoPushSettingsBinding {
  /**
   * Private and reachable only through getRoot, so callers attach, detach or size the whole screen
   * through this single reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a raw view: bind builds it from the view found under
   * R.id.clNotification, and the included layout's own children are reached through it.
   */
  @NonNull
  public final PreferenceSwitchSingleBinding clNotification;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group grPrice;

  @NonNull
  public final Group grType;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final RadioButton rbTypeAll;

  @NonNull
  public final RadioGroup rgrType;

  @NonNull
  public final CrowdSeekBar sbarPrice;

  @NonNull
  public final TextView tvFrequencyDescription;

  @NonNull
  public final TextView tvLocationWarning;

  @NonNull
  public final TextView tvPriceMax;

  @NonNull
  public final TextView tvPriceMin;

  @NonNull
  public final TextView tvPriceValue;

  private FragmentGeoPushSettingsBinding(@NonNull ScrollView rootView,
      @NonNull PreferenceSwitchSingleBinding clNotification,
      @NonNull Group grPrice,
      @NonNull Group grType,
      @NonNull LinearLayout llFrequency,
      @NonNull RadioButton rbTypeAll,
      @NonNull RadioGroup rgrType,
      @NonNull CrowdSeekBar sbarPrice,
      @NonNull TextView tvFrequencyDescription,
      @NonNull TextView tvLocationWarning,
      @NonNull TextView tvPriceMax,
      @NonNull TextView tvPriceMin,
      @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.grPrice = grPrice;
    this.grType = grType;
    this.llFrequency = llFrequency;
    this.rbTypeAll = rbTypeAll;
    this.rgrType = rgrType;
    this.sbarPrice = sbarPrice;
    this.tvFrequencyDescription = tvFrequencyDescription;
    this.tvLocationWarning = tvLocationWarning;
    this.tvPriceMax = tvPriceMax;
    this.tvPriceMin = tvPriceMin;
    this.tvPriceValue = tvPriceValue;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoPushSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets LayoutInflater create layout params
    // suited to the parent type; the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_geo_push_settings, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoPushSettingsBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every break in this labelled block skips the return and falls through to the throw, so a
    // binding is only built once every lookup has succeeded.
    missingId: {
      id = R.id.clNotification;
      // Only this lookup is typed as a plain View, because the result is passed on to the nested
      // binding's bind instead of being stored directly.
      View clNotificationView = ViewFinder.find(rootView, id);
      if (clNotificationView == null) {
        break missingId;
      }
      PreferenceSwitchSingleBinding clNotification = PreferenceSwitchSingleBinding.bind(clNotificationView);

      id = R.id.grPrice;
      Group grPrice = ViewFinder.find(rootView, id);
      if (grPrice == null) {
        break missingId;
      }

      id = R.id.grType;
      Group grType = ViewFinder.find(rootView, id);
      if (grType == null) {
        break missingId;
      }

      id = R.id.llFrequency;
      LinearLayout llFrequency = ViewFinder.find(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.rbTypeAll;
      RadioButton rbTypeAll = ViewFinder.find(rootView, id);
      if (rbTypeAll == null) {
        break missingId;
      }

      id = R.id.rgrType;
      RadioGroup rgrType = ViewFinder.find(rootView, id);
      if (rgrType == null) {
        break missingId;
      }

      id = R.id.sbarPrice;
      CrowdSeekBar sbarPrice = ViewFinder.find(rootView, id);
      if (sbarPrice == null) {
        break missingId;
      }

      id = R.id.tvFrequencyDescription;
      TextView tvFrequencyDescription = ViewFinder.find(rootView, id);
      if (tvFrequencyDescription == null) {
        break missingId;
      }

      id = R.id.tvLocationWarning;
      TextView tvLocationWarning = ViewFinder.find(rootView, id);
      if (tvLocationWarning == null) {
        break missingId;
      }

      id = R.id.tvPriceMax;
      TextView tvPriceMax = ViewFinder.find(rootView, id);
      if (tvPriceMax == null) {
        break missingId;
      }

      id = R.id.tvPriceMin;
      TextView tvPriceMin = ViewFinder.find(rootView, id);
      if (tvPriceMin == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewFinder.find(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // rootView must be a ScrollView here or the cast throws ClassCastException, even though all
      // lookups passed.
      return new FragmentGeoPushSettingsBinding((ScrollView) rootView, clNotification, grPrice, grType, llFrequency, rbTypeAll, rgrType, sbarPrice, tvFrequencyDescription, tvLocationWarning, tvPriceMax, tvPriceMin, tvPriceValue);
    }
    // getResourceName turns the int ID into its full resource name for the message; for example,
    // if tvPriceMin is absent, the message names tvPriceMin and tvPriceValue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
