/*
 * Gives the language-selection screen typed, non-null access to its views: the continue button,
 * two guidelines, a suggestions list, a text-input list, and indicator, subtitle and title text.
 * Both inflate overloads create the layout detached and route the new root through bind. bind
 * searches for each child in a fixed order and either returns a fully populated holder or throws
 * naming the first missing view. After construction the holder only exposes the references it was
 * given.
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

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, so every public field is set and non-null for the holder's
 * lifetime.
 */
public final class FragmentRegistrationLanguagesSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * Typed as the app's own RecyclerView subclass, so callers get its extra API without casting.
   */
  @NonNull
  public final TextInputRecyclerView rvTextInput;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentRegistrationLanguagesSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull RecyclerView rvSuggestions, @NonNull TextInputRecyclerView rvTextInput,
      @NonNull TextView tvIndicator, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvSuggestions = rvSuggestions;
    this.rvTextInput = rvTextInput;
    this.tvIndicator = tvIndicator;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLanguagesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached variant: no parent means the root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLanguagesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the return value is the layout root itself; with true the
    // inflater would return parent instead. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_registration_languages_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLanguagesSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error reports when several are missing. For example, if
    // rv_suggestions and tv_title are both absent, the break happens at rv_suggestions and
    // tv_title is never tried.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The guidelines are still required lookups, so a layout without them fails to bind even
      // though they draw nothing.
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

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.rv_text_input;
      TextInputRecyclerView rvTextInput = ViewBindings.findChildViewById(rootView, id);
      if (rvTextInput == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root here ties this holder to a ConstraintLayout root; any other root type
      // throws ClassCastException.
      return new FragmentRegistrationLanguagesSelectionBinding((ConstraintLayout) rootView,
          btnContinue, glEnd, glStart, rvSuggestions, rvTextInput, tvIndicator, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
