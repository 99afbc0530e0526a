/*
 * Binds the fragment_delete_account_survey layout: five child views resolved by id, among them a
 * FeedbackTilesView, and the root ScrollView. The root is held both as rootView and as
 * vgDeleteAccountSurvey. Both inflate overloads funnel into bind, which throws on the first
 * missing child and otherwise returns a binding with every field set.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackTilesView;

public final class FragmentDeleteAccountSurveyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FeedbackTilesView ftvSurvey;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final ScrollView vgDeleteAccountSurvey;

  private FragmentDeleteAccountSurveyBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinue, @NonNull FeedbackTilesView ftvSurvey, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull TextView tvTitle,
      @NonNull ScrollView vgDeleteAccountSurvey) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ftvSurvey = ftvSurvey;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvTitle = tvTitle;
    this.vgDeleteAccountSurvey = vgDeleteAccountSurvey;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. A true attachToParent needs a
   * non-null parent for the addView call.
   */
  @NonNull
  public static FragmentDeleteAccountSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_continue, ftv_survey, gl_end, gl_start and tv_title in that order. If, say, gl_end
   * is absent, the exception names gl_end and tv_title is never looked up.
   */
  @NonNull
  public static FragmentDeleteAccountSurveyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ftv_survey;
      FeedbackTilesView ftvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ftvSurvey == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      ScrollView vgDeleteAccountSurvey = (ScrollView) rootView;

      return new FragmentDeleteAccountSurveyBinding((ScrollView) rootView, btnContinue, ftvSurvey,
          glEnd, glStart, tvTitle, vgDeleteAccountSurvey);
    }
    // Reached only by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
