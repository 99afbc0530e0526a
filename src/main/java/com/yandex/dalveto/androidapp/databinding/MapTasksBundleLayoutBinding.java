/*
 * Binds the task bundle layout shown on the map. It is a linear root with a card, main content,
 * title, reward, dynamic pricing area, header and optional tag groups, a task count row and an
 * instructions block. bind resolves each child by id in a fixed order and builds the holder. The
 * instructions block is not stored as a raw view; it is wrapped in its own nested binding. Both
 * inflate overloads create the root and delegate to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.views.DynamicPricingLayout;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.HeaderTags;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.OptionalTags;

import views.ViewFinder;

public final class MapTasksBundleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DynamicPricingLayout dynamicPriceContent;

  @NonNull
  public final HeaderTags headerTags;

  @NonNull
  public final TasksTaskInstructionsBinding instructionsLayout;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final OptionalTags optionalTags;

  @NonNull
  public final RewardView reward;

  @NonNull
  public final TextView tasksCount;

  @NonNull
  public final LinearLayout tasksCountLayout;

  @NonNull
  public final SelfhiddingTextView title;

  private MapTasksBundleLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull DynamicPricingLayout dynamicPriceContent, @NonNull HeaderTags headerTags,
      @NonNull TasksTaskInstructionsBinding instructionsLayout, @NonNull LinearLayout mainContent,
      @NonNull OptionalTags optionalTags, @NonNull RewardView reward,
      @NonNull TextView tasksCount, @NonNull LinearLayout tasksCountLayout,
      @NonNull SelfhiddingTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dynamicPriceContent = dynamicPriceContent;
    this.headerTags = headerTags;
    this.instructionsLayout = instructionsLayout;
    this.mainContent = mainContent;
    this.optionalTags = optionalTags;
    this.reward = reward;
    this.tasksCount = tasksCount;
    this.tasksCountLayout = tasksCountLayout;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTasksBundleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTasksBundleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The manual addView then provides attachToParent, and it requires a non-null parent
    // when that flag is true.
    View root = inflater.inflate(R.layout.map_tasks_bundle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTasksBundleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that comes back null saves its id and breaks out of the labeled block. The
      // code after the block converts that id to a name and throws, so only the first missing view
      // in this order is reported.
      CardView cardView = (CardView) ViewFinder.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }
      DynamicPricingLayout dynamicPriceContent = (DynamicPricingLayout) ViewFinder.findChildViewById(rootView, R.id.dynamic_price_content);
      if (dynamicPriceContent == null) {
        id = R.id.dynamic_price_content;
        break missingId;
      }
      HeaderTags headerTags = (HeaderTags) ViewFinder.findChildViewById(rootView, R.id.header_tags);
      if (headerTags == null) {
        id = R.id.header_tags;
        break missingId;
      }
      // The instructions block is fetched as a plain View because it is handed to
      // TasksTaskInstructionsBinding.bind rather than cast to a widget type. It is still
      // null-checked first, like every other required child.
      View instructionsLayout = ViewFinder.findChildViewById(rootView, R.id.instructions_layout);
      if (instructionsLayout == null) {
        id = R.id.instructions_layout;
        break missingId;
      }
      // The nested bind runs before main_content and the later views are checked. Any failure it
      // raises therefore surfaces ahead of a missing id further down this list. The resulting
      // binding, not the view, is what instructionsLayout holds.
      TasksTaskInstructionsBinding binding_instructionsLayout = TasksTaskInstructionsBinding.bind(instructionsLayout);
      LinearLayout mainContent = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        id = R.id.main_content;
        break missingId;
      }
      OptionalTags optionalTags = (OptionalTags) ViewFinder.findChildViewById(rootView, R.id.optional_tags);
      if (optionalTags == null) {
        id = R.id.optional_tags;
        break missingId;
      }
      RewardView reward = (RewardView) ViewFinder.findChildViewById(rootView, R.id.reward);
      if (reward == null) {
        id = R.id.reward;
        break missingId;
      }
      TextView tasksCount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tasks_count);
      if (tasksCount == null) {
        id = R.id.tasks_count;
        break missingId;
      }
      LinearLayout tasksCountLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.tasks_count_layout);
      if (tasksCountLayout == null) {
        id = R.id.tasks_count_layout;
        break missingId;
      }
      SelfhiddingTextView title = (SelfhiddingTextView) ViewFinder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // All ten lookups have succeeded at this point. The root is cast to LinearLayout, so binding
      // a view of another type throws ClassCastException.
      return new MapTasksBundleLayoutBinding((LinearLayout) rootView, cardView,
          dynamicPriceContent, headerTags, binding_instructionsLayout, mainContent, optionalTags,
          reward, tasksCount, tasksCountLayout, title);
    }
    // getResourceName maps the saved id to its full resource name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
