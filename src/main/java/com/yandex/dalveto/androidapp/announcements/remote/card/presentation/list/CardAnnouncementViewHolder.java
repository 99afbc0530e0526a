/*
 * Holds the views of one announcement card row in a RecyclerView. The constructor looks each view
 * up once in the inflated item layout and caches it. The getters hand those cached views to the
 * code that binds data, so binding never repeats findViewById. The card has two button styles, a
 * money-style button and a profile-style button.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class CardAnnouncementViewHolder
  extends RecyclerView.ViewHolder
{
  private final Context context;
  private final ConstraintLayout root;
  private final TextView title;
  private final TextView description;
  private final Button moneyButton;
  private final Button profileButton;

  public CardAnnouncementViewHolder(View view) {
    super(view);
    Context viewContext = view.getContext();
    this.context = viewContext;
    // R.id and the fully qualified com.yandex.dalveto.androidapp.R.id name the same class, because
    // R is imported from that package. Each cast throws ClassCastException if the layout's view
    // with that id has another type, and a missing id leaves the field null.
    View root = view.findViewById(com.yandex.dalveto.androidapp.R.id.root);
    this.root = (ConstraintLayout)root;
    View titleView = view.findViewById(R.id.title);
    this.title = (TextView)titleView;
    View descriptionView = view.findViewById(com.yandex.dalveto.androidapp.R.id.description);
    this.description = (TextView)descriptionView;
    View moneyButtonView = view.findViewById(com.yandex.dalveto.androidapp.R.id.action_button_money_style);
    this.moneyButton = (Button)moneyButtonView;
    View profileButtonView = view.findViewById(com.yandex.dalveto.androidapp.R.id.action_button_profile_style);
    this.profileButton = (Button)profileButtonView;
  }

  public final Context getContext() {
    return this.context;
  }

  public final TextView getDescription() {
    return this.description;
  }

  public final Button getMoneyButton() {
    return this.moneyButton;
  }

  public final Button getProfileButton() {
    return this.profileButton;
  }

  public final ConstraintLayout getRoot() {
    return this.root;
  }

  public final TextView getTitle() {
    return this.title;
  }
}
