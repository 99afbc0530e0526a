/*
 * Holds typed references into the settings_logged_in_user layout, whose root is the custom
 * UserPreference. That root contains a profile ConstraintLayout and avatar, mark, arrow and text
 * children. inflate produces the tree and bind resolves eight ids one after another. The binding
 * is created only if every lookup finds a view; otherwise one NullPointerException names the first
 * id that failed, and later ids are not checked. All references are final, so rebinding means
 * calling bind again on a view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.AvatarImageURLView;
import com.yandex.dalveto.androidapp.settings.UserPreference;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsLoggedInUserBinding implements ViewBinding {
  @NonNull
  private final UserPreference rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as AvatarImageURLView; the lookup is assigned to this type, so a view with this id must
   * be that class.
   */
  @NonNull
  public final AvatarImageURLView avatar;

  @NonNull
  public final ImageView avatarMark;

  @NonNull
  public final TextView completeEditing;

  /**
   * A nested ConstraintLayout found by id like any leaf view; its own children are still reached
   * through the root's subtree.
   */
  @NonNull
  public final ConstraintLayout profileView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userLogin;

  @NonNull
  public final TextView userName;

  private SettingsLoggedInUserBinding(@NonNull UserPreference rootView, @NonNull ImageView arrow,
      @NonNull AvatarImageURLView avatar, @NonNull ImageView avatarMark,
      @NonNull TextView completeEditing, @NonNull ConstraintLayout profileView,
      @NonNull TextView title, @NonNull TextView userLogin, @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.avatarMark = avatarMark;
    this.completeEditing = completeEditing;
    this.profileView = profileView;
    this.title = title;
    this.userLogin = userLogin;
    this.userName = userName;
  }

  @Override
  @NonNull
  public UserPreference getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoggedInUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoggedInUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root while parent still shapes its layout params;
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.settings_logged_in_user, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoggedInUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if arrow and avatar are found but avatarMark is not, id is left at R.id.avatarMark,
    // the break skips the remaining five lookups, and the message names avatarMark.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarImageURLView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarMark;
      ImageView avatarMark = ViewBindings.findChildViewById(rootView, R.id.avatarMark);
      if (avatarMark == null) {
        break missingId;
      }

      id = R.id.completeEditing;
      TextView completeEditing = ViewBindings.findChildViewById(rootView, R.id.completeEditing);
      if (completeEditing == null) {
        break missingId;
      }

      id = R.id.profileView;
      // Reusing short ids such as title is confined to rootView's subtree, so a view with the same
      // id elsewhere in the screen is not picked up.
      ConstraintLayout profileView = ViewBindings.findChildViewById(rootView, R.id.profileView);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.userLogin;
      TextView userLogin = ViewBindings.findChildViewById(rootView, R.id.userLogin);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // The cast to UserPreference runs only after every child is found, and throws
      // ClassCastException for any other root type.
      return new SettingsLoggedInUserBinding((UserPreference) rootView, arrow, avatar, avatarMark,
          completeEditing, profileView, title, userLogin, userName);
    }
    // Converts the failing numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
