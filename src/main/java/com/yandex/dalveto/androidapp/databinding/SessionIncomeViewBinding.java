/*
 * Wraps the session_income_view layout, whose root is the custom SessionIncomeView, and exposes
 * its done icon and two text children as typed fields. inflate builds the tree and hands it to
 * bind. bind resolves the three ids in order and throws a NullPointerException that names the
 * first one absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionIncomeViewBinding implements ViewBinding {
  @NonNull
  private final SessionIncomeView rootView;

  @NonNull
  public final ImageView ivDoneIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private SessionIncomeViewBinding(@NonNull SessionIncomeView rootView,
      @NonNull ImageView ivDoneIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDoneIcon = ivDoneIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SessionIncomeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionIncomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionIncomeViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so that root is the
    // layout's own view.
    View root = inflater.inflate(R.layout.session_income_view, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionIncomeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check skips the constructor and lands on the throw after the block; if
    // tv_subtitle is missing, tv_title is never looked up.
    missingId: {
      id = R.id.iv_done_icon;
      ImageView ivDoneIcon = ViewBindings.findChildViewById(rootView, R.id.iv_done_icon);
      if (ivDoneIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // If rootView is not a SessionIncomeView, this cast throws even though every child lookup
      // succeeded.
      return new SessionIncomeViewBinding((SessionIncomeView) rootView, ivDoneIcon, tvSubtitle,
          tvTitle);
    }
    // id holds whichever lookup last ran, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
