/*
 * Shows a rating value formatted to two decimals under a capitalized title, and reports a wish to
 * show rating info when the link area is tapped.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class RatingViewHolder extends RecyclableViewHolder {
    /**
     * String.format with this pattern uses the default locale, so 4.5 becomes 4.50 and the decimal
     * separator follows that locale.
     */
    private static final String RATING_FORMAT = "%.2f";
    public static final Companion Companion = new Companion(null);
    private final TextView textViewRating;
    private final TextView textViewTitle;
    private final View viewLinkArea;

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and this public constructor just delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RatingViewHolder(View itemView, final Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(itemView);
        View titleView = itemView.findViewById(R.id.textViewTitle);
        TextView textView = (TextView) titleView;
        this.textViewTitle = textView;
        View ratingView = itemView.findViewById(R.id.textViewRating);
        this.textViewRating = (TextView) ratingView;
        View linkAreaView = itemView.findViewById(R.id.viewLinkArea);
        this.viewLinkArea = linkAreaView;
        String string = itemView.getContext().getString(R.string.rating);
        // The title is set once, with its first character upper-cased, because it does not change
        // between binds.
        textView.setText(StringsKt.capitalize(string));
        this.viewLinkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                wishListener.invoke(AchievementsSkillsAction.Wish.ShowRatingInfo.INSTANCE);
            }
        });
    }

    public final void bind(double rating) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // For a rating of 3.456 the text is 3.46, since the formatter rounds half up to the two
        // places in the pattern.
        String format = String.format(RATING_FORMAT, Arrays.copyOf(new Object[]{Double.valueOf(rating)}, 1));
        ViewUtils.updateText(this.textViewRating, format);
    }
}
