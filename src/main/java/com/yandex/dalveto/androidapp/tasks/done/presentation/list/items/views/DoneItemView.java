/*
 * A card view for one finished assignment. The constructor inflates an outer layout and a shared
 * inner layout, nests the inner one into the outer wrapper, and keeps references to the child
 * views. bind fills those views from a DoneListAssignmentItem and sets the click handlers again,
 * so one instance can be rebound to another item. Taps, long presses and popup menu choices are
 * all forwarded to the DoneSnippetPresenter together with the assignment's ids; the view itself
 * only displays data and routes events.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import textutils.TextFormatting;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListAssignmentItem;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneSnippetPresenter;

public class DoneItemView extends FrameLayout {

    private final Context mContext;
    private final DoneSnippetPresenter mDoneSnippetPresenter;
    private final FrameLayout mWrapItemView;
    private final LinearLayout mTaskContent;
    private final RewardView mReward;
    private final StatusViewGroupImpl mStatusView;
    private final View mItemView;
    private final TextView mTitle;
    private final ImageButton mMenuButton;
    private final TextView mExtSubTitle;

    public DoneItemView(Context context, AttributeSet attrs, DoneSnippetPresenter doneSnippetPresenter) {
        super(context, attrs);
        mContext = context;
        mDoneSnippetPresenter = doneSnippetPresenter;

        // Inflated with a null parent, so the layout's own root layout params are not applied; the
        // view is attached later by addView.
        final View root = inflate(getContext(), R.layout.tasks_done_list_item, null);
        mTaskContent = root.findViewById(R.id.task_content);

        mWrapItemView = root.findViewById(R.id.wrap_item);

        mReward = root.findViewById(R.id.reward);

        // common item view wraps by root
        mItemView = inflate(getContext(), R.layout.tasks_done_list_item_common, null);

        // These lookups go through mItemView, not root, because the subtitle, status, title and
        // menu button are in the inner layout.
        mExtSubTitle = mItemView.findViewById(R.id.ext_sub_title);
        mStatusView = mItemView.findViewById(R.id.status_layout);
        // This id must match the id used in the common layout.
        mTitle = mItemView.findViewById(R.id.title);
        mMenuButton = mItemView.findViewById(R.id.card_menu);

        mWrapItemView.addView(mItemView);

        addView(root);

        // Keeps the frame itself transparent so only the inflated layouts' backgrounds show.
        setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    /**
     * Each call replaces the listeners set by the previous call. The lambdas capture this item's
     * assignment, so clicks act on the item that was bound most recently.
     */
    public void bind(DoneListAssignmentItem item) {

        final LightweightDoneAssignment assignment = item.getAssignment();

        mReward.bind(assignment.getReward(), null, false);

        mTaskContent.setOnClickListener(view -> {
            mDoneSnippetPresenter.onTaskSnippetClicked(
                    assignment.getPoolId(),
                    assignment.getId()
            );
        });

        // A long press copies the id directly, the same action as the popup's copy entry.
        // Returning true consumes the press, so no normal click follows it.
        mTaskContent.setOnLongClickListener(view -> {
            mDoneSnippetPresenter.onCopyIdButtonClicked(assignment.getId());
            return true;
        });

        // Map tasks show the project title in the extra subtitle and the task suite title as the
        // main title. Other tasks hide the subtitle and show the project title instead. The else
        // branch must reset visibility because the view may have been bound to a map task before.
        if (item.isMapTask()) {
            mExtSubTitle.setVisibility(VISIBLE);
            mExtSubTitle.setText(item.getProjectTitle());

            // A missing suite title sets an empty string rather than leaving the previous item's
            // text in place.
            mTitle.setText(assignment.getTaskSuiteTitle() != null
                    ? TextFormatting.formatText(assignment.getTaskSuiteTitle())
                    : "");
        } else {
            mExtSubTitle.setVisibility(GONE);
            mTitle.setText(item.getProjectTitle());
        }

        // The popup and its content are built anew on every tap, so the menu listeners refer to
        // the current assignment and no popup is kept between taps.
        mMenuButton.setOnClickListener(view -> {
            final View popupContentView = LayoutInflater.from(mContext).inflate(R.layout.done_item_menu_layout, null);

            // getDimension returns pixels as a float, and the cast drops any fraction.
            final int yOffset = (int) mContext.getResources().getDimension(R.dimen.XS);

            final DalvetoPopup popup = new DalvetoPopup.Builder()
                    .setContentView(popupContentView)
                    .setOffsetY(yOffset)
                    .setPosition(57)
                    .build(mContext);

            // Each menu entry forwards to the presenter and then dismisses the popup. These
            // lambdas capture the popup, so it must exist before they are attached.
            popupContentView.findViewById(R.id.write_to_requester).setOnClickListener(v -> {
                mDoneSnippetPresenter.onWriteToRequesterButtonClicked(assignment.getPoolId(), assignment.getId());
                popup.dismiss();
            });

            popupContentView.findViewById(R.id.copy_id).setOnClickListener(v -> {
                mDoneSnippetPresenter.onCopyIdButtonClicked(assignment.getId());
                popup.dismiss();
            });

            popupContentView.findViewById(R.id.rate_project).setOnClickListener(v -> {
                // Rating passes the project id rather than the assignment id, and tags the call
                // with CallPlace.DONE_ITEM.
                mDoneSnippetPresenter.onShowRatingButtonClicked(CallPlace.DONE_ITEM, assignment.getPoolId(), assignment.getProjectId());
                popup.dismiss();
            });

            TextView subTitleView = popupContentView.findViewById(R.id.sub_title);
            // The popup header shows the assignment id, the same value the copy entry passes on.
            subTitleView.setText(assignment.getId());

            popup.show(mMenuButton);
        });

        // The status group takes its state directly from the assignment.
        mStatusView.bind(assignment);
    }

}
