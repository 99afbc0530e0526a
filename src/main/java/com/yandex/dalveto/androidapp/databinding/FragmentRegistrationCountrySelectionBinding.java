/*
 * Wraps the country-selection layout so a screen can reach its views as typed, non-null fields
 * instead of repeated ID lookups. Either inflate overload creates the layout and hands the new
 * root to bind. bind finds every required child, stops at the first absent one, and otherwise
 * builds the holder through the private constructor. The holder keeps no state beyond these view
 * references, and getRoot returns the same root that was inflated or passed to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.widget.CrowdTextInputEditText;
import com.yandex.crowd.core.ui.widget.CrowdTextInputLayout;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationCountrySelectionBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CrowdTextInputEditText etQuery;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final CrowdTextInputLayout tilQuery;

  @NonNull
  public final TextView tvTitle;

  private FragmentRegistrationCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull CrowdTextInputEditText etQuery,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull RecyclerView rvCountries,
      @NonNull CrowdTextInputLayout tilQuery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etQuery = etQuery;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvCountries = rvCountries;
    this.tilQuery = tilQuery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout parameters
   * from a container; the caller must attach it later.
   */
  @NonNull
  public static FragmentRegistrationCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the new layout root rather
    // than parent, which is what bind needs; attaching is then done by hand. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_registration_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. id still holds the ID
    // last tried, so the message names the first missing view in lookup order. For example, with
    // et_query and tv_title both absent, it names et_query.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_query;
      CrowdTextInputEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.rv_countries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.til_query;
      CrowdTextInputLayout tilQuery = ViewBindings.findChildViewById(rootView, id);
      if (tilQuery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentRegistrationCountrySelectionBinding((ConstraintLayout) rootView, btnContinue,
          etQuery, glEnd, glStart, rvCountries, tilQuery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the full resource name rather than
    // a bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
