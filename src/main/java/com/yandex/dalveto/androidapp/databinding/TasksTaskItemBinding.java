/*
 * Wraps the tasks_task_item layout so callers reach each of its twenty-six required children
 * through a typed final field instead of repeated id lookups. inflate expands the layout straight
 * into a caller-supplied parent and then runs bind on that same parent, so the parent serves as
 * the root. bind resolves the children in a fixed order. It either builds the binding with every
 * field set or throws with the resource name of the first id it could not find. All fields are
 * final and set once by the private constructor, which only bind calls.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.AvailableAttributesLayout;
import com.yandex.dalveto.androidapp.tasks.common.views.DynamicPricingLayout;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.common.views.UnavailableTextView;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;
import com.yandex.dalveto.androidapp.tasks.taskitem.HighlightView;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.HeaderTags;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.OptionalTags;

public final class TasksTaskItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through inflate, this is the parent passed in, not a view
   * created by inflation, because the inflated content is added directly to that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below comes from a successful lookup in bind and is never null. Its name
   * mirrors the layout id: for example availableAttrs comes from R.id.available_attrs and
   * spaceHighlightView from R.id.spaceHighlightView.
   */
  @NonNull
  public final AvailableAttributesLayout availableAttrs;

  @NonNull
  public final LoadingView blockingLoading;

  @NonNull
  public final ImageView bookmarked;

  @NonNull
  public final View bookmarkedClippingView;

  @NonNull
  public final ImageView cardMenu;

  @NonNull
  public final View clickableOverlay;

  @NonNull
  public final ControlsContainer controlsContainer;

  @NonNull
  public final SelfhiddingTextView description;

  @NonNull
  public final DynamicPricingLayout dynamicPriceContent;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final HeaderTags headerTags;

  @NonNull
  public final HighlightView highlightView;

  @NonNull
  public final ImageView ignored;

  @NonNull
  public final Button instruction;

  @NonNull
  public final View mainTaskContentOverlay;

  @NonNull
  public final StatusViewGroupImpl reservedAttrs;

  @NonNull
  public final RewardView reward;

  @NonNull
  public final Space spaceHighlightView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SelfhiddingTextView subTitle;

  @NonNull
  public final OptionalTags tagsOptional;

  @NonNull
  public final LinearLayout textsContainer;

  @NonNull
  public final SelfhiddingTextView title;

  @NonNull
  public final FrameLayout topItemsContainer;

  @NonNull
  public final UnavailableTextView unavailableAttrs;

  @NonNull
  public final ImageView unavailableSnippetBackground;

  /**
   * Arguments are positional, so the call in bind must list the views in exactly this order.
   * Several share a type, such as four ImageView, three SelfhiddingTextView and three plain View
   * parameters, so swapping two of them would still compile and silently mix up fields.
   */
  private TasksTaskItemBinding(@NonNull View rootView,
      @NonNull AvailableAttributesLayout availableAttrs, @NonNull LoadingView blockingLoading,
      @NonNull ImageView bookmarked, @NonNull View bookmarkedClippingView,
      @NonNull ImageView cardMenu, @NonNull View clickableOverlay,
      @NonNull ControlsContainer controlsContainer, @NonNull SelfhiddingTextView description,
      @NonNull DynamicPricingLayout dynamicPriceContent, @NonNull Guideline endGuideline,
      @NonNull HeaderTags headerTags, @NonNull HighlightView highlightView,
      @NonNull ImageView ignored, @NonNull Button instruction,
      @NonNull View mainTaskContentOverlay, @NonNull StatusViewGroupImpl reservedAttrs,
      @NonNull RewardView reward, @NonNull Space spaceHighlightView,
      @NonNull Guideline startGuideline, @NonNull SelfhiddingTextView subTitle,
      @NonNull OptionalTags tagsOptional, @NonNull LinearLayout textsContainer,
      @NonNull SelfhiddingTextView title, @NonNull FrameLayout topItemsContainer,
      @NonNull UnavailableTextView unavailableAttrs,
      @NonNull ImageView unavailableSnippetBackground) {
    this.rootView = rootView;
    this.availableAttrs = availableAttrs;
    this.blockingLoading = blockingLoading;
    this.bookmarked = bookmarked;
    this.bookmarkedClippingView = bookmarkedClippingView;
    this.cardMenu = cardMenu;
    this.clickableOverlay = clickableOverlay;
    this.controlsContainer = controlsContainer;
    this.description = description;
    this.dynamicPriceContent = dynamicPriceContent;
    this.endGuideline = endGuideline;
    this.headerTags = headerTags;
    this.highlightView = highlightView;
    this.ignored = ignored;
    this.instruction = instruction;
    this.mainTaskContentOverlay = mainTaskContentOverlay;
    this.reservedAttrs = reservedAttrs;
    this.reward = reward;
    this.spaceHighlightView = spaceHighlightView;
    this.startGuideline = startGuideline;
    this.subTitle = subTitle;
    this.tagsOptional = tagsOptional;
    this.textsContainer = textsContainer;
    this.title = title;
    this.topItemsContainer = topItemsContainer;
    this.unavailableAttrs = unavailableAttrs;
    this.unavailableSnippetBackground = unavailableSnippetBackground;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the view bind received, with no type
   * narrowing, since this layout's root is typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below and stop at the first miss. If several views are absent, only
   * the earliest in this order is reported; for example, with both reward and title missing, the
   * message names reward. The view argument is stored as the root without any type check.
   */
  @NonNull
  public static TasksTaskItemBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so after any break id still holds the id that
    // failed. The break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.available_attrs;
      // findChildViewById searches below view and returns null when no descendant has the id. Its
      // result is cast generically, so a view with this id but a different type throws
      // ClassCastException here instead of reaching the break.
      AvailableAttributesLayout availableAttrs = ViewBindings.findChildViewById(view, id);
      if (availableAttrs == null) {
        break missingId;
      }

      id = R.id.blocking_loading;
      LoadingView blockingLoading = ViewBindings.findChildViewById(view, id);
      if (blockingLoading == null) {
        break missingId;
      }

      id = R.id.bookmarked;
      ImageView bookmarked = ViewBindings.findChildViewById(view, id);
      if (bookmarked == null) {
        break missingId;
      }

      id = R.id.bookmarked_clipping_view;
      View bookmarkedClippingView = ViewBindings.findChildViewById(view, id);
      if (bookmarkedClippingView == null) {
        break missingId;
      }

      id = R.id.card_menu;
      ImageView cardMenu = ViewBindings.findChildViewById(view, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.clickable_overlay;
      View clickableOverlay = ViewBindings.findChildViewById(view, id);
      if (clickableOverlay == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ControlsContainer controlsContainer = ViewBindings.findChildViewById(view, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.description;
      SelfhiddingTextView description = ViewBindings.findChildViewById(view, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dynamic_price_content;
      DynamicPricingLayout dynamicPriceContent = ViewBindings.findChildViewById(view, id);
      if (dynamicPriceContent == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(view, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header_tags;
      HeaderTags headerTags = ViewBindings.findChildViewById(view, id);
      if (headerTags == null) {
        break missingId;
      }

      id = R.id.highlight_view;
      HighlightView highlightView = ViewBindings.findChildViewById(view, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.ignored;
      ImageView ignored = ViewBindings.findChildViewById(view, id);
      if (ignored == null) {
        break missingId;
      }

      id = R.id.instruction;
      Button instruction = ViewBindings.findChildViewById(view, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.main_task_content_overlay;
      View mainTaskContentOverlay = ViewBindings.findChildViewById(view, id);
      if (mainTaskContentOverlay == null) {
        break missingId;
      }

      id = R.id.reserved_attrs;
      StatusViewGroupImpl reservedAttrs = ViewBindings.findChildViewById(view, id);
      if (reservedAttrs == null) {
        break missingId;
      }

      id = R.id.reward;
      RewardView reward = ViewBindings.findChildViewById(view, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.spaceHighlightView;
      Space spaceHighlightView = ViewBindings.findChildViewById(view, id);
      if (spaceHighlightView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(view, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.sub_title;
      SelfhiddingTextView subTitle = ViewBindings.findChildViewById(view, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tags_optional;
      OptionalTags tagsOptional = ViewBindings.findChildViewById(view, id);
      if (tagsOptional == null) {
        break missingId;
      }

      id = R.id.texts_container;
      LinearLayout textsContainer = ViewBindings.findChildViewById(view, id);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      SelfhiddingTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_items_container;
      FrameLayout topItemsContainer = ViewBindings.findChildViewById(view, id);
      if (topItemsContainer == null) {
        break missingId;
      }

      id = R.id.unavailable_attrs;
      UnavailableTextView unavailableAttrs = ViewBindings.findChildViewById(view, id);
      if (unavailableAttrs == null) {
        break missingId;
      }

      id = R.id.unavailable_snippet_background;
      ImageView unavailableSnippetBackground = ViewBindings.findChildViewById(view, id);
      if (unavailableSnippetBackground == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The argument list follows the
      // constructor's parameter order.
      return new TasksTaskItemBinding((View) view, availableAttrs, blockingLoading, bookmarked,
          bookmarkedClippingView, cardMenu, clickableOverlay, controlsContainer, description,
          dynamicPriceContent, endGuideline, headerTags, highlightView, ignored, instruction,
          mainTaskContentOverlay, reservedAttrs, reward, spaceHighlightView, startGuideline,
          subTitle, tagsOptional, textsContainer, title, topItemsContainer, unavailableAttrs,
          unavailableSnippetBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // local String may share the block label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TasksTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at run time because @NonNull is not enforced. Its message is just the
    // parameter name. It is the only inflate for this layout, and it always needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent, so
    // the new views become children of parent. The returned view is not used.
    inflater.inflate(R.layout.tasks_task_item, parent);
    // Binding parent rather than a separate inflated root means lookups search everything under
    // parent. If parent already had a child carrying one of these ids, that child could be found
    // first.
    return bind(parent);
  }
}
