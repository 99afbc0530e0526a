/*
 * Holds typed references to the views of the done-task list card layout, so callers reach each
 * child through a field instead of an id lookup. A binding is built only through inflate or bind.
 * inflate creates the layout tree, optionally adds it to a parent, then hands the root to bind.
 * bind resolves each required child in turn and calls the private constructor only once every one
 * is found. A missing child stops bind with a NullPointerException naming that view's resource, so
 * a binding either holds all ten child views or is never created.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.HeaderTags;

public final class TasksDoneListItemNewBinding implements ViewBinding {
  /**
   * The card root that getRoot returns; bind casts the view it receives to CardView, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton cardMenu;

  @NonNull
  public final ConstraintLayout doneTaskContent;

  @NonNull
  public final SelfhiddingTextView extSubTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final HeaderTags headerTags;

  @NonNull
  public final TextView hintSubTitle;

  @NonNull
  public final RewardView reward;

  @NonNull
  public final StatusViewGroupImpl statusLayout;

  @NonNull
  public final SelfhiddingTextView title;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private TasksDoneListItemNewBinding(@NonNull CardView rootView, @NonNull ImageButton cardMenu,
      @NonNull ConstraintLayout doneTaskContent, @NonNull SelfhiddingTextView extSubTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull HeaderTags headerTags, @NonNull TextView hintSubTitle, @NonNull RewardView reward,
      @NonNull StatusViewGroupImpl statusLayout, @NonNull SelfhiddingTextView title) {
    this.rootView = rootView;
    this.cardMenu = cardMenu;
    this.doneTaskContent = doneTaskContent;
    this.extSubTitle = extSubTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerTags = headerTags;
    this.hintSubTitle = hintSubTitle;
    this.reward = reward;
    this.statusLayout = statusLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksDoneListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksDoneListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind must receive and cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.tasks_done_list_item_new, parent, false);
    // addView is called on parent, so passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksDoneListItemNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the error names the
    // first absent view in this sequence; e.g. if both card_menu and title are missing, id still
    // holds card_menu when the break happens.
    missingId: {
      id = R.id.card_menu;
      ImageButton cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.doneTaskContent;
      ConstraintLayout doneTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (doneTaskContent == null) {
        break missingId;
      }

      id = R.id.ext_sub_title;
      SelfhiddingTextView extSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (extSubTitle == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_tags;
      HeaderTags headerTags = ViewBindings.findChildViewById(rootView, id);
      if (headerTags == null) {
        break missingId;
      }

      id = R.id.hint_sub_title;
      TextView hintSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintSubTitle == null) {
        break missingId;
      }

      id = R.id.reward;
      RewardView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusViewGroupImpl statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      SelfhiddingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast of the root is the one check
      // the lookups do not cover.
      return new TasksDoneListItemNewBinding((CardView) rootView, cardMenu, doneTaskContent,
          extSubTitle, guidelineEnd, guidelineStart, headerTags, hintSubTitle, reward, statusLayout,
          title);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
