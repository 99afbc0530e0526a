/*
 * Binds the personal-data registration form, whose root is a ScrollView. It holds name and
 * birth-date inputs with their wrapping layouts, agreement and adult-content checkboxes with icons
 * and labels, title, subtitle, guidelines and a continue button. Both inflate overloads create the
 * layout detached, attach it only on request, and pass the root to bind. bind resolves seventeen
 * children by ID in a fixed order, then reuses the root itself for one more field before
 * constructing the holder. The holder shares nothing beyond the references it is given.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.crowd.core.ui.widget.CrowdTextInputEditText;
import com.yandex.crowd.core.ui.widget.CrowdTextInputLayout;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationPersonalDataFillingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; it is the same object as vgRegistrationRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox chkAdultContent;

  @NonNull
  public final CheckBox chkDalvetoAgreements;

  /**
   * Each edit text has a matching layout field such as tilBirthDate; both are bound separately,
   * and callers need the layout for anything set on the wrapper rather than the text.
   */
  @NonNull
  public final CrowdTextInputEditText etBirthDate;

  @NonNull
  public final CrowdTextInputEditText etFirstName;

  @NonNull
  public final CrowdTextInputEditText etLastName;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivAdultContent;

  @NonNull
  public final ImageView ivDataProtectionAgreements;

  @NonNull
  public final CrowdTextInputLayout tilBirthDate;

  @NonNull
  public final CrowdTextInputLayout tilFirstName;

  @NonNull
  public final CrowdTextInputLayout tilLastName;

  @NonNull
  public final TextView tvAdultContent;

  @NonNull
  public final TextView tvDataProtectionAgreements;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDalvetoAgreements;

  /**
   * Not found by ID: it is the root view itself, so it can never be reported missing and always
   * equals rootView.
   */
  @NonNull
  public final ScrollView vgRegistrationRoot;

  private FragmentRegistrationPersonalDataFillingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinue, @NonNull CheckBox chkAdultContent,
      @NonNull CheckBox chkDalvetoAgreements, @NonNull CrowdTextInputEditText etBirthDate,
      @NonNull CrowdTextInputEditText etFirstName, @NonNull CrowdTextInputEditText etLastName,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivAdultContent,
      @NonNull ImageView ivDataProtectionAgreements, @NonNull CrowdTextInputLayout tilBirthDate,
      @NonNull CrowdTextInputLayout tilFirstName, @NonNull CrowdTextInputLayout tilLastName,
      @NonNull TextView tvAdultContent, @NonNull TextView tvDataProtectionAgreements,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvDalvetoAgreements,
      @NonNull ScrollView vgRegistrationRoot) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.chkAdultContent = chkAdultContent;
    this.chkDalvetoAgreements = chkDalvetoAgreements;
    this.etBirthDate = etBirthDate;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivAdultContent = ivAdultContent;
    this.ivDataProtectionAgreements = ivDataProtectionAgreements;
    this.tilBirthDate = tilBirthDate;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tvAdultContent = tvAdultContent;
    this.tvDataProtectionAgreements = tvDataProtectionAgreements;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvDalvetoAgreements = tvDalvetoAgreements;
    this.vgRegistrationRoot = vgRegistrationRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPersonalDataFillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the form with no parent, so the ScrollView root has no container layout parameters
    // until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPersonalDataFillingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the ScrollView root and not parent;
    // attachment is done below only when asked. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_registration_personal_data_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPersonalDataFillingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to that view's ID. For
    // example, if both chk_adult_content and tv_title are missing, the exception names
    // chk_adult_content, because it is checked second and tv_title sixteenth.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Each lookup can end binding, so every checkbox, icon and label here must exist in the
      // layout even if a screen variant never shows it.
      id = R.id.chk_adult_content;
      CheckBox chkAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (chkAdultContent == null) {
        break missingId;
      }

      id = R.id.chk_dalveto_agreements;
      CheckBox chkDalvetoAgreements = ViewBindings.findChildViewById(rootView, id);
      if (chkDalvetoAgreements == null) {
        break missingId;
      }

      id = R.id.et_birth_date;
      CrowdTextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      CrowdTextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      CrowdTextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // The guidelines are required like every other view, although they only position siblings.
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

      id = R.id.iv_adult_content;
      ImageView ivAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultContent == null) {
        break missingId;
      }

      id = R.id.iv_data_protection_agreements;
      ImageView ivDataProtectionAgreements = ViewBindings.findChildViewById(rootView, id);
      if (ivDataProtectionAgreements == null) {
        break missingId;
      }

      id = R.id.til_birth_date;
      CrowdTextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      CrowdTextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      CrowdTextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tv_adult_content;
      TextView tvAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContent == null) {
        break missingId;
      }

      id = R.id.tv_data_protection_agreements;
      TextView tvDataProtectionAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProtectionAgreements == null) {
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

      id = R.id.tv_dalveto_agreements;
      TextView tvDalvetoAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvDalvetoAgreements == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a root of any other type throws
      // ClassCastException here, after all seventeen lookups have passed.
      ScrollView vgRegistrationRoot = (ScrollView) rootView;

      // rootView and vgRegistrationRoot are passed as the same instance, so a change made through
      // either field is seen through both.
      return new FragmentRegistrationPersonalDataFillingBinding((ScrollView) rootView, btnContinue,
          chkAdultContent, chkDalvetoAgreements, etBirthDate, etFirstName, etLastName, glEnd,
          glStart, ivAdultContent, ivDataProtectionAgreements, tilBirthDate, tilFirstName,
          tilLastName, tvAdultContent, tvDataProtectionAgreements, tvSubtitle, tvTitle,
          tvDalvetoAgreements, vgRegistrationRoot);
    }
    // Only reached through a break, so id always names a view that was searched for; the root cast
    // above has no such path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
