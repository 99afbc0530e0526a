/*
 * Binds the empty bookmarked-tasks layout. inflate loads R.layout.fragment_empty_bookmarked_tasks,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up the button, icon,
 * title, content text and two guidelines by id, then builds the binding with the root cast to
 * ConstraintLayout. The first id not found aborts binding with a NullPointerException naming that
 * id. Otherwise the binding holds only final references.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class FragmentEmptyBookmarkedTasksBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four fragmentBookmarked fields are found through snake_case ids such as
   * R.id.fragment_bookmarked_button. Renaming an id in the layout also requires changing the
   * matching lookup in bind.
   */
  @NonNull
  public final Button fragmentBookmarkedButton;

  @NonNull
  public final TextView fragmentBookmarkedContent;

  @NonNull
  public final ImageView fragmentBookmarkedIcon;

  @NonNull
  public final TextView fragmentBookmarkedTitle;

  /**
   * The guidelines are looked up like the visible views, so deleting either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Reached only from bind after all six lookups return non-null views.
   */
  private FragmentEmptyBookmarkedTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentBookmarkedButton, @NonNull TextView fragmentBookmarkedContent,
      @NonNull ImageView fragmentBookmarkedIcon, @NonNull TextView fragmentBookmarkedTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart) {
    this.rootView = rootView;
    this.fragmentBookmarkedButton = fragmentBookmarkedButton;
    this.fragmentBookmarkedContent = fragmentBookmarkedContent;
    this.fragmentBookmarkedIcon = fragmentBookmarkedIcon;
    this.fragmentBookmarkedTitle = fragmentBookmarkedTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBookmarkedTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBookmarkedTasksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams because attachToRoot is false. Attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_empty_bookmarked_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBookmarkedTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to the view it was looking for. For example, a
    // missing title leaves id as R.id.fragment_bookmarked_title, and the content and icon views
    // already found are discarded.
    missingId: {
      id = R.id.fragment_bookmarked_button;
      Button fragmentBookmarkedButton = ViewFinder.findView(rootView, R.id.fragment_bookmarked_button);
      if (fragmentBookmarkedButton == null) {
        break missingId;
      }

      id = R.id.fragment_bookmarked_content;
      TextView fragmentBookmarkedContent = ViewFinder.findView(rootView, R.id.fragment_bookmarked_content);
      if (fragmentBookmarkedContent == null) {
        break missingId;
      }

      id = R.id.fragment_bookmarked_icon;
      ImageView fragmentBookmarkedIcon = ViewFinder.findView(rootView, R.id.fragment_bookmarked_icon);
      if (fragmentBookmarkedIcon == null) {
        break missingId;
      }

      id = R.id.fragment_bookmarked_title;
      TextView fragmentBookmarkedTitle = ViewFinder.findView(rootView, R.id.fragment_bookmarked_title);
      if (fragmentBookmarkedTitle == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.findView(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewFinder.findView(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all lookups succeed. A root of another
      // type fails here with a ClassCastException.
      return new FragmentEmptyBookmarkedTasksBinding((ConstraintLayout) rootView,
          fragmentBookmarkedButton, fragmentBookmarkedContent, fragmentBookmarkedIcon,
          fragmentBookmarkedTitle, guidelineEnd, guidelineStart);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
