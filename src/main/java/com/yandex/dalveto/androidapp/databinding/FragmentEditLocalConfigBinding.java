/*
 * Binds the local-config edit layout, whose root is a CoordinatorLayout holding a save button, two
 * input fields and a clickable type field. inflate loads R.layout.fragment_edit_local_config and
 * defers to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationClickableFieldView;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;

import views.ViewFinder;

public final class FragmentEditLocalConfigBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * The same object as rootView, not a separate child view, so both fields always refer to one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RegistrationInputFieldView fieldViewKey;

  @NonNull
  public final RegistrationClickableFieldView fieldViewType;

  @NonNull
  public final RegistrationInputFieldView fieldViewValue;

  /**
   * Called only from bind once every lookup has succeeded, so every field is non-null.
   */
  private FragmentEditLocalConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonSave, @NonNull CoordinatorLayout coordinator,
      @NonNull RegistrationInputFieldView fieldViewKey,
      @NonNull RegistrationClickableFieldView fieldViewType,
      @NonNull RegistrationInputFieldView fieldViewValue) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.coordinator = coordinator;
    this.fieldViewKey = fieldViewKey;
    this.fieldViewType = fieldViewType;
    this.fieldViewValue = fieldViewValue;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_local_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLocalConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The cast at 404 does not update id. A root that is not a CoordinatorLayout therefore fails
    // with a ClassCastException right after buttonSave is found, rather than through the
    // missing-id message.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewFinder.findView(rootView, R.id.buttonSave);
      if (buttonSave == null) {
        break missingId;
      }

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fieldViewKey;
      RegistrationInputFieldView fieldViewKey = ViewFinder.findView(rootView, R.id.fieldViewKey);
      if (fieldViewKey == null) {
        break missingId;
      }

      id = R.id.fieldViewType;
      RegistrationClickableFieldView fieldViewType = ViewFinder.findView(rootView, R.id.fieldViewType);
      if (fieldViewType == null) {
        break missingId;
      }

      id = R.id.fieldViewValue;
      RegistrationInputFieldView fieldViewValue = ViewFinder.findView(rootView, R.id.fieldViewValue);
      if (fieldViewValue == null) {
        break missingId;
      }

      return new FragmentEditLocalConfigBinding((CoordinatorLayout) rootView, buttonSave,
          coordinator, fieldViewKey, fieldViewType, fieldViewValue);
    }
    // If, for example, fieldViewType is absent, id still holds R.id.fieldViewType. Its resource
    // name then ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
