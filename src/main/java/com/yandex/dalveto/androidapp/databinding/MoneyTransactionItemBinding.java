/*
 * Gathers the views of the money_transaction_item layout into one object of typed, non-null
 * fields. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * fourteen children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. The root must be a ConstraintLayout: it is cast and stored twice, as the private root
 * and as the public transactionContainer. Apart from these references, an instance holds no state.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.CircularProgressBar;

import views.ViewFinder;

public final class MoneyTransactionItemBinding {
  /**
   * Private root, also exposed through getRoot and getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A Barrier takes its position from the outermost edge of the views it references and draws
   * nothing. bind still requires it.
   */
  @NonNull
  public final Barrier cancelActionBarrier;

  @NonNull
  public final Button cancelTransactionButton;

  @NonNull
  public final CircularProgressBar cancelTransactionProgress;

  @NonNull
  public final FrameLayout cancelTransactionProgressOverlay;

  @NonNull
  public final TextView date;

  /**
   * The three guidelines only position other children, but each must exist or bind fails.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView paymentSystem;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Always the same object as rootView, because bind casts the root instead of looking up a child
   * id.
   */
  @NonNull
  public final ConstraintLayout transactionContainer;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private MoneyTransactionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Barrier cancelActionBarrier, @NonNull Button cancelTransactionButton,
      @NonNull CircularProgressBar cancelTransactionProgress,
      @NonNull FrameLayout cancelTransactionProgressOverlay, @NonNull TextView date,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextView message,
      @NonNull FrameLayout messageContainer, @NonNull TextView paymentSystem,
      @NonNull TextView status, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout transactionContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelActionBarrier = cancelActionBarrier;
    this.cancelTransactionButton = cancelTransactionButton;
    this.cancelTransactionProgress = cancelTransactionProgress;
    this.cancelTransactionProgressOverlay = cancelTransactionProgressOverlay;
    this.date = date;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.message = message;
    this.messageContainer = messageContainer;
    this.paymentSystem = paymentSystem;
    this.status = status;
    this.statusIcon = statusIcon;
    this.transactionContainer = transactionContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root and not the parent. The
    // parent is passed only so layout params can be generated for it.
    View root = inflater.inflate(R.layout.money_transaction_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static MoneyTransactionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the view that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw. Falling through to the
    // return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.amount;
      // Order matters only for the error text: if both date and status were absent, only date
      // would be reported.
      TextView amount = ViewFinder.find(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_action_barrier;
      Barrier cancelActionBarrier = ViewFinder.find(rootView, id);
      if (cancelActionBarrier == null) {
        break missingId;
      }

      id = R.id.cancelTransactionButton;
      Button cancelTransactionButton = ViewFinder.find(rootView, id);
      if (cancelTransactionButton == null) {
        break missingId;
      }

      id = R.id.cancelTransactionProgress;
      CircularProgressBar cancelTransactionProgress = ViewFinder.find(rootView, id);
      if (cancelTransactionProgress == null) {
        break missingId;
      }

      id = R.id.cancelTransactionProgressOverlay;
      FrameLayout cancelTransactionProgressOverlay = ViewFinder.find(rootView, id);
      if (cancelTransactionProgressOverlay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewFinder.find(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.find(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewFinder.find(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewFinder.find(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewFinder.find(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewFinder.find(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.paymentSystem;
      TextView paymentSystem = ViewFinder.find(rootView, id);
      if (paymentSystem == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewFinder.find(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewFinder.find(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // No lookup and no null check here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout transactionContainer = (ConstraintLayout) rootView;

      return new MoneyTransactionItemBinding((ConstraintLayout) rootView, amount,
          cancelActionBarrier, cancelTransactionButton, cancelTransactionProgress,
          cancelTransactionProgressOverlay, date, guidelineEnd, guidelineStart, guidelineTop,
          message, messageContainer, paymentSystem, status, statusIcon, transactionContainer);
    }
    // getResourceName renders the id as package:type/name. An id unknown to the resources throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
