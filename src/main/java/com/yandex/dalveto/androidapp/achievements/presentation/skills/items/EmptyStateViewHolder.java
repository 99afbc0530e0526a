/*
 * Fills the empty-state row with an icon resource and a motivation text that arrives as HTML.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public final class EmptyStateViewHolder extends RecyclableViewHolder {
    private final ImageView imageViewIcon;
    private final TextView textViewMotivation;

    public EmptyStateViewHolder(View itemView) {
        super(itemView);
        View iconView = itemView.findViewById(R.id.imageViewIcon);
        this.imageViewIcon = (ImageView) iconView;
        View motivationView = itemView.findViewById(R.id.textViewMotivation);
        this.textViewMotivation = (TextView) motivationView;
    }

    public final void bind(int iconResId, String motivation) {
        this.imageViewIcon.setImageResource(iconResId);
        // The HTML is first converted to styled text; linkifyHtml then gives the view a link
        // movement method so links in that text respond to taps, which setText alone does not do.
        this.textViewMotivation.setText(DalvetoTextUtils.fromHtml(motivation));
        BetterLinkMovementMethod.linkifyHtml(this.textViewMotivation);
    }
}
