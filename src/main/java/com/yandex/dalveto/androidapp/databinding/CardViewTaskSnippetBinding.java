/*
 * Wraps the card_view_task_snippet layout, whose root is a SnippetTaskItemView. The binding has no
 * child fields, so bind only checks for null and casts the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemView;

public final class CardViewTaskSnippetBinding implements ViewBinding {
  @NonNull
  private final SnippetTaskItemView rootView;

  /**
   * Private; instances come only from bind, after the null check and the cast.
   */
  private CardViewTaskSnippetBinding(@NonNull SnippetTaskItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnippetTaskItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewTaskSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewTaskSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachToRoot stays false, so root is the inflated item;
    // attaching, when asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_task_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewTaskSnippetBinding bind(@NonNull View rootView) {
    // An explicit check, so a null view fails with a message naming rootView instead of failing at
    // the cast or later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SnippetTaskItemView throws ClassCastException here.
    return new CardViewTaskSnippetBinding((SnippetTaskItemView) rootView);
  }
}
