/*
 * A list footer holder that shows a message, chosen by string resource id, in its no_more_text
 * TextView.
 */
package com.yandex.dalveto.androidapp.money.income;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;

public final class NoMoreTasksFooterViewHolder extends BaseViewHolder {
    private final View view;

    public NoMoreTasksFooterViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    /**
     * The TextView is looked up again on every call, and messageId is resolved through the view's
     * context, so it must name a string resource.
     */
    public final void init(int messageId) {
        View findViewById = this.view.findViewById(R.id.no_more_text);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById<TextView>(R.id.no_more_text)");
        ((TextView) findViewById).setText((CharSequence) this.view.getContext().getString(messageId));
    }
}
