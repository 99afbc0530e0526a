/*
 * Binds the status layout, whose extra info and status TextViews are inflated straight into a
 * parent the caller supplies. inflate requires that parent, attaches the content to it and binds
 * against it, so getRoot() is the parent. bind throws naming the first ID whose lookup returns
 * null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class StatusLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final TextView status;

  private StatusLayoutBinding(@NonNull View rootView, @NonNull TextView extraInfo,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.extraInfo = extraInfo;
    this.status = status;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater attaches the content, so the views sit under parent by
    // the time bind searches it.
    inflater.inflate(R.layout.status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra_info;
      TextView extraInfo = ViewFinder.findViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewFinder.findViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new StatusLayoutBinding(rootView, extraInfo, status);
    }
    // For example, if extra_info is present but status is not, id still holds the status ID and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
