/*
 * View holder for a hint row that names a task group and offers an unignore button which hands
 * that group back through a callback.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item;

import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoredHintViewHolder extends BaseViewHolder {
    public IgnoredHintViewHolder(View view) {
        super(view);
    }

    public final void bind(final TaskSuitePoolsGroup group, final Function1<? super TaskSuitePoolsGroup, Unit> onRemoveFromIgnoredClicked) {
        View itemView = this.itemView;
        TextView description = itemView.findViewById(R.id.description);

        View contextView = this.itemView;
        // The group title fills the ignored_hint_content format string, so that resource must
        // accept one argument.
        description.setText(contextView.getContext().getString(R.string.ignored_hint_content, group.getTitle()));

        View buttonParentView = this.itemView;
        // Each bind installs a new listener in place of the earlier one, so a recycled holder
        // reports only the group it was last bound to. Removing the group is left to the callback.
        buttonParentView.findViewById(R.id.unignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onRemoveFromIgnoredClicked.invoke(group);
            }
        });
    }
}
