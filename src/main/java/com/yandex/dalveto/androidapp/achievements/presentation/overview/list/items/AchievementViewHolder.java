/*
 * Shows one achievement row: it writes the name, loads the icon through Glide into the image view
 * and reports the row's id to the supplied listener on tap. The click listener is set once in the
 * constructor, while bind rebinds the id on every reuse.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.GlideApp;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AchievementViewHolder extends BaseViewHolder {
    private final TextView name;
    private final ImageView image;

    private String id;

    public AchievementViewHolder(View itemView, final Function1<? super String, Unit> clickListener) {
        super(itemView);
        TextView nameView = itemView.findViewById(R.id.achievementName);
        this.name = nameView;
        ImageView imageView = itemView.findViewById(R.id.achievementImage);
        this.image = imageView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the id field when the tap happens, so a reused holder reports whatever
                // bind stored last; before any bind it passes null.
                clickListener.invoke(AchievementViewHolder.this.id);
            }
        });
    }

    public final void bind(AchievementOverviewData data) {
        this.id = data.getId();
        this.name.setText(data.getName());
        View view = this.itemView;
        // The same drawable serves as placeholder while loading and as fallback on failure, so a
        // bad or missing URL still shows an image.
        GlideApp.with(view.getContext()).load(data.getIconUrl()).fitCenter().placeholder(R.drawable.ic_no_achievements).error(R.drawable.ic_no_achievements).into(this.image);
    }
}
