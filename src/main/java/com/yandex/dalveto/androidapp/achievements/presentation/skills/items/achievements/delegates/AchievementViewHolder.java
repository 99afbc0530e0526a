/*
 * Holds the icon and name views of one achievement row, looked up once by id when the holder is
 * created. It also holds a Glide request manager for the row's context, so the delegate can load
 * icons on every bind without repeating these lookups.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.GlideApp;
import com.yandex.dalveto.androidapp.GlideRequests;
import com.yandex.dalveto.androidapp.R;

public final class AchievementViewHolder extends RecyclerView.ViewHolder {
    private final ImageView imageViewIcon;
    private final TextView textViewName;
    private final GlideRequests glide;

    public AchievementViewHolder(View itemView) {
        super(itemView);
        View iconView = itemView.findViewById(R.id.imageViewIcon);
        this.imageViewIcon = (ImageView) iconView;
        View nameView = itemView.findViewById(R.id.textViewName);
        this.textViewName = (TextView) nameView;
        // Requests from this manager follow the lifecycle that Glide derives from the row's
        // context.
        GlideRequests requests = GlideApp.with(itemView.getContext());
        this.glide = requests;
    }

    public final GlideRequests getGlide() {
        return this.glide;
    }

    public final ImageView getImageViewIcon() {
        return this.imageViewIcon;
    }

    public final TextView getTextViewName() {
        return this.textViewName;
    }
}
