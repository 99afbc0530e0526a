/*
 * Wraps the custom dialog content layout, whose root is a ScrollView, and exposes its title, text,
 * icon, edit text, choice group and checkbox as typed fields. Callers either inflate the layout
 * resource through one of the inflate overloads, which hand the new view to bind, or pass an
 * already inflated view straight to bind. bind looks up each child under the given root and builds
 * the binding only when all six are found. Otherwise it throws, naming the first missing ID. The
 * other dialog bindings below call this bind on an included view, so these IDs are required inside
 * those layouts too.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CustomDialogContentTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox customDialogCheckbox;

  @NonNull
  public final RadioGroup customDialogChoiceGroup;

  @NonNull
  public final EditText customDialogEditText;

  @NonNull
  public final ImageView customDialogIcon;

  @NonNull
  public final TextView customDialogText;

  @NonNull
  public final TextView customDialogTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private CustomDialogContentTextBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox customDialogCheckbox, @NonNull RadioGroup customDialogChoiceGroup,
      @NonNull EditText customDialogEditText, @NonNull ImageView customDialogIcon,
      @NonNull TextView customDialogText, @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogCheckbox = customDialogCheckbox;
    this.customDialogChoiceGroup = customDialogChoiceGroup;
    this.customDialogEditText = customDialogEditText;
    this.customDialogIcon = customDialogIcon;
    this.customDialogText = customDialogText;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params and never attaches the
    // view. The addView call below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogContentTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the error names exactly that view.
    int id;
    missingId: {
      id = R.id.custom_dialog_checkbox;
      CheckBox customDialogCheckbox = (CheckBox) ViewFinder.find(rootView, R.id.custom_dialog_checkbox);
      if (customDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.custom_dialog_choice_group;
      RadioGroup customDialogChoiceGroup = (RadioGroup) ViewFinder.find(rootView, R.id.custom_dialog_choice_group);
      if (customDialogChoiceGroup == null) {
        break missingId;
      }

      id = R.id.custom_dialog_edit_text;
      EditText customDialogEditText = (EditText) ViewFinder.find(rootView, R.id.custom_dialog_edit_text);
      if (customDialogEditText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_icon;
      ImageView customDialogIcon = (ImageView) ViewFinder.find(rootView, R.id.custom_dialog_icon);
      if (customDialogIcon == null) {
        break missingId;
      }

      id = R.id.custom_dialog_text;
      TextView customDialogText = (TextView) ViewFinder.find(rootView, R.id.custom_dialog_text);
      if (customDialogText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = (TextView) ViewFinder.find(rootView, R.id.custom_dialog_title);
      if (customDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ScrollView.
      return new CustomDialogContentTextBinding((ScrollView) rootView, customDialogCheckbox,
          customDialogChoiceGroup, customDialogEditText, customDialogIcon, customDialogText,
          customDialogTitle);
    }
    // For example, if the checkbox and choice group are found but the edit text is absent, id
    // still holds R.id.custom_dialog_edit_text, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
