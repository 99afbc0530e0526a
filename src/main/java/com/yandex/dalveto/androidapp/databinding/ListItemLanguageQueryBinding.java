/*
 * Binds the language query item, whose layout is a single TextInputEditText from the app's own
 * language selection widget package. The etQuery field and the root are that one view. inflate
 * creates it, and bind checks and casts it without searching for children.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputEditText;

public final class ListItemLanguageQueryBinding implements ViewBinding {
  @NonNull
  private final TextInputEditText rootView;

  @NonNull
  public final TextInputEditText etQuery;

  private ListItemLanguageQueryBinding(@NonNull TextInputEditText rootView,
      @NonNull TextInputEditText etQuery) {
    this.rootView = rootView;
    this.etQuery = etQuery;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageQueryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_language_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageQueryBinding bind(@NonNull View rootView) {
    // Checked by hand because the annotation is not a run-time guard; a null would otherwise pass
    // the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast targets the TextInputEditText class imported from the app's widget package, so the
    // layout root must be an instance of that class.
    TextInputEditText etQuery = (TextInputEditText) rootView;

    return new ListItemLanguageQueryBinding((TextInputEditText) rootView, etQuery);
  }
}
