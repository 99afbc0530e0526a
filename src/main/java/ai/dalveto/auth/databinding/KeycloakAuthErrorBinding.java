/*
 * Looks up the four views of the error layout under a given root and keeps them as typed fields;
 * since the constructor is private, bind is the only way to build one.
 */
package ai.dalveto.auth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * Binding for keycloak_auth_error, a merge layout: its views are children of the view that
 * inflated it, which is the root here.
 */
public final class KeycloakAuthErrorBinding implements ViewBinding {
  /**
   * The view that bind was given, which getRoot returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFullWidthError;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private KeycloakAuthErrorBinding(@NonNull View rootView, @NonNull ImageView ivError,
      @NonNull ImageView ivFullWidthError, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivFullWidthError = ivFullWidthError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeycloakAuthErrorBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so breaking out of the labelled block leaves it on the
    // id that failed. For example, a missing tvErrorMessage leaves id at R.id.tvErrorMessage, and
    // the error names that resource.
    int id;
    missingId: {
      id = R.id.ivError;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivError = (ImageView) ViewFinder.find(rootView, R.id.ivError);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivFullWidthError;
      ImageView ivFullWidthError = (ImageView) ViewFinder.find(rootView, R.id.ivFullWidthError);
      if (ivFullWidthError == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) ViewFinder.find(rootView, R.id.tvErrorMessage);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = (TextView) ViewFinder.find(rootView, R.id.tvErrorTitle);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new KeycloakAuthErrorBinding(rootView, ivError, ivFullWidthError, tvErrorMessage,
          tvErrorTitle);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
