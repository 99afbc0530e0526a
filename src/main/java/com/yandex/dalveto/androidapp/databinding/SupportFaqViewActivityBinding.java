/*
 * Binds the FAQ entry layout: a root CoordinatorLayout with question and answer TextViews. inflate
 * creates the views, optionally adds the root to parent, and passes it to bind. bind finds
 * answer_text and then question_text by ID and throws naming whichever is missing first. The root
 * is cast to CoordinatorLayout only after both lookups succeed.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class SupportFaqViewActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  private SupportFaqViewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView answerText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFaqViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFaqViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_faq_view_activity, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps the inflated root as the value
      // handed to bind. On this path, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFaqViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_text;
      TextView answerText = ViewFinder.findViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewFinder.findViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new SupportFaqViewActivityBinding((CoordinatorLayout) rootView, answerText,
          questionText);
    }
    // getResourceName yields the package:type/name form of the failed ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
