/*
 * Binds the language skills header item, a ConstraintLayout root with a guideline, a Group, three
 * text views and a plain View. inflate creates the layout and delegates to bind. bind finds the
 * six children in order, casts each to its declared type, and constructs the holder only when none
 * is missing. The first absent child causes a NullPointerException carrying that child's resource
 * name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemLanguageSkillsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final Group grAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast, and a view of any class
   * under this id is accepted.
   */
  @NonNull
  public final View vClickableArea;

  private ListItemLanguageSkillsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitle, @NonNull Group grAdd, @NonNull TextView tvAdd,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vClickableArea) {
    this.rootView = rootView;
    this.glTitle = glTitle;
    this.grAdd = grAdd;
    this.tvAdd = tvAdd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vClickableArea = vClickableArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageSkillsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageSkillsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params unless attachToParent leads
    // to the addView below.
    View root = inflater.inflate(R.layout.list_item_language_skills_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is gl_title, gr_add, tv_add, tv_description, tv_title, v_clickable_area. With both
   * gr_add and tv_title absent, the message names gr_add.
   */
  @NonNull
  public static ListItemLanguageSkillsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_title;
      Guideline glTitle = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a View with an id, so it is looked up and null-checked
      // like the text views.
      id = R.id.gr_add;
      Group grAdd = (Group) ViewFinder.findChildViewById(rootView, id);
      if (grAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only lookup without a cast, matching the View-typed field; only its presence
      // is checked.
      id = R.id.v_clickable_area;
      View vClickableArea = ViewFinder.findChildViewById(rootView, id);
      if (vClickableArea == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root cast here requires the
      // layout's root to be a ConstraintLayout.
      return new ListItemLanguageSkillsHeaderBinding((ConstraintLayout) rootView, glTitle, grAdd,
          tvAdd, tvDescription, tvTitle, vClickableArea);
    }
    // id still holds the resource id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
