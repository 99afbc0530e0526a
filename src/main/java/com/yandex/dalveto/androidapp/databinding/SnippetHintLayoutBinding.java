/*
 * Wraps the inflated hint layout: a root ConstraintLayout holding a card with a title,
 * description, main button and top and bottom arrow images. inflate turns the layout into a view
 * tree, and bind pulls out each child by ID in field order. If one is absent, bind throws with the
 * failing ID's resource name. The root serves twice, both as getRoot() and as tooltipContent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class SnippetHintLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tooltipContent;

  @NonNull
  public final ImageView topArrow;

  private SnippetHintLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomArrow, @NonNull CardView cardView,
      @NonNull ConstraintLayout content, @NonNull TextView description, @NonNull Button mainButton,
      @NonNull TextView title, @NonNull ConstraintLayout tooltipContent,
      @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.cardView = cardView;
    this.content = content;
    this.description = description;
    this.mainButton = mainButton;
    this.title = title;
    this.tooltipContent = tooltipContent;
    this.topArrow = topArrow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so its layout parameters come from
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.snippet_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and any null result breaks out to the
    // throw below. Construction is then skipped, so a partly found layout never yields a binding.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewFinder.findViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewFinder.findViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewFinder.findViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewFinder.findViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewFinder.findViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no lookup here: tooltipContent is the root view itself cast to ConstraintLayout,
      // so it cannot be missing and id is not updated. A root of another type throws
      // ClassCastException instead.
      ConstraintLayout tooltipContent = (ConstraintLayout) rootView;

      id = R.id.top_arrow;
      ImageView topArrow = ViewFinder.findViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      return new SnippetHintLayoutBinding((ConstraintLayout) rootView, bottomArrow, cardView,
          content, description, mainButton, title, tooltipContent, topArrow);
    }
    // This reports the ID from the last lookup attempted. For example, if title is found but
    // top_arrow is not, the message names top_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
