/*
 * Renders one finished assignment as a list card, optionally topped by a per-day header row with
 * date, income and status counters. The constructor inflates an outer layout and a common card
 * body, nests the body inside the outer wrapper and caches each child view in final fields, so
 * later calls only rebind text, visibility and listeners. setData fills the title, reward and
 * status line from a DoneItem and wires tap, long-press and overflow-menu actions to the two
 * callbacks supplied by the owner. showHeader and hideDate switch the day row on or off, and
 * window attach and detach events are forwarded to listeners that must be set before the view is
 * attached.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.DalvetoPopup;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.support.hints.OnSnippetAttachedListener;
import com.yandex.dalveto.androidapp.support.hints.OnSnippetDetachedListener;
import com.yandex.dalveto.androidapp.utils.CompareUtils;
import com.yandex.dalveto.androidapp.utils.MoneyUtils;
import com.yandex.dalveto.androidapp.utils.TimeModule;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

public class DoneItemView extends FrameLayout {


    /**
     * Clickable body of the card: a tap opens the assignment through the callback and a long press
     * copies its id.
     */
    private final LinearLayout mTaskContent;
    /**
     * Date-and-income row; shown only by showHeader and collapsed by hideDate.
     */
    private final View mDateRewardLayout;
    /**
     * Holder in the outer layout that receives the common card body mItemView.
     */
    private final FrameLayout mWrapItemView;
    private final View mItemView;
    private final TextView mExtSubTitle;
    private final TextView mTitle;
    private final TextView mStatus;
    private final TextView mExtraInfo;
    private final TextView mDate;
    private final TextView mReward;
    private final TextView mRewardSum;
    /**
     * Row of four per-status counters, hidden by showHeader when their sum is not positive.
     */
    private final View mTaskCountCard;
    private final TextView mApprovedCountView;
    private final TextView mRejectedCountView;
    private final TextView mSubmittingCountView;
    private final TextView mSubmittedCountView;
    private final ImageButton mMenuButton;

    private final Context mContext;

    /**
     * Both callbacks come from the owner, so the view only reports taps and menu choices and never
     * navigates or opens dialogs itself.
     */
    private final ShowAssignmentCallback mShowAssignmentCallback;
    private final ShowRatingDialogCallback mShowRatingDialogCallback;

    /**
     * Called with no null check on attach, so setOnAttachListener has to run before the view joins
     * a window; the same holds for the detach listener below.
     */
    private OnSnippetAttachedListener onAttachListener;

    private OnSnippetDetachedListener onDetachListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachListener.onAttached(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetachListener.onDetached(this);
    }

    public DoneItemView(final Context context,
                        AttributeSet attrs,
                        ShowAssignmentCallback showAssignmentCallback,
                        ShowRatingDialogCallback showRatingDialogCallback) {
        super(context, attrs);
        mContext = context;
        mShowAssignmentCallback = showAssignmentCallback;
        mShowRatingDialogCallback = showRatingDialogCallback;

        // Inflated without a parent so it can be added explicitly as this FrameLayout's child at
        // the end of the constructor.
        final View content = inflate(getContext(), R.layout.tasks_done_list_item, null);
        mTaskContent = (LinearLayout) content.findViewById(R.id.task_content);
        mWrapItemView = (FrameLayout) content.findViewById(R.id.wrap_item);
        mReward = (TextView) content.findViewById(R.id.reward);

        // The common body with title, status and menu button is inflated separately and nested
        // into the outer layout's wrapper below.
        mItemView = inflate(getContext(), R.layout.tasks_done_list_item_common, null);
        mExtSubTitle = (TextView) mItemView.findViewById(R.id.ext_sub_title);
        mTitle = (TextView) mItemView.findViewById(R.id.title);
        mStatus = (TextView) mItemView.findViewById(R.id.status);
        mExtraInfo = (TextView) mItemView.findViewById(R.id.extra_info);
        mMenuButton = (ImageButton) mItemView.findViewById(R.id.card_menu);

        mDateRewardLayout = content.findViewById(R.id.date_reward_layout);
        mDate = (TextView) mDateRewardLayout.findViewById(R.id.date);
        mRewardSum = (TextView) mDateRewardLayout.findViewById(R.id.reward_sum);

        mTaskCountCard = content.findViewById(R.id.tasks_count);
        mApprovedCountView = (TextView) mTaskCountCard.findViewById(R.id.approved_count);
        mRejectedCountView = (TextView) mTaskCountCard.findViewById(R.id.rejected_count);
        mSubmittingCountView = (TextView) mTaskCountCard.findViewById(R.id.submitting_count);
        mSubmittedCountView = (TextView) mTaskCountCard.findViewById(R.id.submitted_count);

        // The common body goes into the wrapper, and the whole outer layout becomes this view's
        // child.
        mWrapItemView.addView(mItemView);
        addView(content);
        setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    private void initCounter(final TextView counterView, final int count) {
        initCounter(counterView, count, null);
    }

    /**
     * Shows the view only for a positive count; with a non-empty label the text is the number, a
     * space and the label, e.g. 3 with "approved" gives "3 approved", while 0 hides the view but
     * still sets "0".
     */
    private void initCounter(final TextView counterView, final int count, final String text) {
        counterView.setVisibility(count > 0 ? VISIBLE : GONE);
        final StringBuilder counterText = new StringBuilder(String.valueOf(count));
        if (text != null && !text.isEmpty()) {
            counterText.append(" ").append(text);
        }
        counterView.setText(counterText.toString());
    }

    /**
     * Shows the status line with text, colour and left icon from resources and hides the
     * extra-info line, so a status without extra info never keeps text from an earlier bind.
     */
    private void initHeader(final int brief, final int colorResourceId, final int leftIconResourceId) {
        mStatus.setVisibility(VISIBLE);
        setStatusText(brief);
        setStatusTextColor(colorResourceId);
        setStatusLeftDrawable(leftIconResourceId);
        mExtraInfo.setVisibility(GONE);
    }

    /**
     * After the basic header, shows info below the status; its colour falls back to the status
     * colour when infoTextColorResourceId is null, as the REJECTED branch relies on.
     */
    private void initHeader(final int brief, final int colorResourceId, final int leftIconResourceId, final String info, final Integer infoTextColorResourceId) {
        initHeader(brief, colorResourceId, leftIconResourceId);
        mExtraInfo.setText(info);
        mExtraInfo.setTextColor(getResources().getColor(infoTextColorResourceId != null ? infoTextColorResourceId : colorResourceId));
        mExtraInfo.setVisibility(VISIBLE);
    }

    /**
     * Every branch calls one initHeader overload or hides both lines, so status and extra-info
     * visibility are reset on each bind and nothing lingers from a previous setData call.
     */
    private void setExtraInfo(AssignmentExecution assignment, Integer averageAcceptanceTimeSec) {
        switch (assignment.getStatus()) {
            case SUBMITTING:
                // While time remains, the extra line shows the formatted remaining time, using the
                // pending colour once TimeModule.isTimeExpiring reports it is near and the normal
                // text colour otherwise.
                final long millisLeft = assignment.getMillisLeft();
                if (assignment.getMillisLeft() >= 0) {
                    initHeader(R.string.done_filter_submitting, R.color.task_status_pending,
                            R.drawable.ic_sandclock, // left drawable
                            getResources().getString(R.string.time_left_before_expire,
                                    TimeModule.getFormattedDurationFromMillis(mContext, millisLeft)),
                            TimeModule.isTimeExpiring(millisLeft) ?
                                    R.color.task_status_pending : R.color.done_task_text_color);
                } else {
                    // A negative remainder drops the countdown and shows the submitting status
                    // alone.
                    initHeader(R.string.done_filter_submitting, R.color.task_status_pending,
                            R.drawable.ic_sandclock);
                }
                break;
            case SUBMITTED:
                // The average acceptance time is in seconds and is formatted as a major duration
                // inside the days text; without it only the status is shown.
                if (averageAcceptanceTimeSec != null) {
                    initHeader(R.string.task_submitted_info, R.color.done_task_text_color,
                            R.drawable.ic_clock_done,
                            getResources().getString(R.string.average_acceptance_period_days_text,
                                    TimeModule.getFormattedMajorDuration(
                                            getContext(), averageAcceptanceTimeSec)),
                            R.color.done_task_text_color);
                } else { // average acceptance period is missing, so just ignore it
                    initHeader(R.string.task_submitted_info, R.color.done_task_text_color, R.drawable.ic_clock_done);
                }
                break;
            case APPROVED:
                initHeader(R.string.task_approved, R.color.money_positive, R.drawable.ic_task_approved);
                break;
            case REJECTED:
                // The assignment's comment becomes the extra info, and the null colour makes it
                // take the rejected status colour.
                initHeader(R.string.task_rejected, // brief
                        R.color.task_rejected_color,  // text color
                        R.drawable.ic_task_rejected, // resId of left icon drawable
                        assignment.getComment(),  // extra info text
                        null); // text color
                break;
            case EXPIRING:
                initHeader(R.string.task_expiring,
                        R.color.task_rejected_color,
                        R.drawable.ic_task_rejected);
                break;
            case EXPIRED:
                initHeader(R.string.task_expired,
                        R.color.task_rejected_color,
                        R.drawable.ic_task_rejected);
                break;
            // SKIPPING and FINISHING share the in-progress skip text, while FINISHED and SKIPPED
            // below share the completed one.
            case SKIPPING:
            case FINISHING:
                initHeader(R.string.task_skipping,
                        R.color.task_rejected_color,
                        R.drawable.ic_task_rejected);
                break;
            case FINISHED:
            case SKIPPED:
                initHeader(R.string.task_skipped,
                        R.color.task_rejected_color,
                        R.drawable.ic_task_rejected);
                break;
            default:
                mStatus.setVisibility(GONE);
                mExtraInfo.setVisibility(GONE);
        }
    }

    private void setStatusLeftDrawable(int resId) {
        // Places the icon left of the status text at its intrinsic size; the zeros mean no
        // drawable on the other three sides.
        mStatus.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    private void setStatusText(final int resourceStringId) {
        mStatus.setText(getResources().getString(resourceStringId));
    }

    private void setStatusTextColor(final int resourceColorId) {
        mStatus.setTextColor(getResources().getColor(resourceColorId));
    }

    protected void hideDate() {
        mDateRewardLayout.setVisibility(GONE);
    }

    /**
     * Binds one DoneItem in this order: reward, card listeners, titles, overflow menu, status
     * line. The listeners capture this assignment, so each call replaces those set for the
     * previous item.
     */
    public void setData(final DoneItem doneItem) {

        final AssignmentExecution assignment = doneItem.getAssignment();

        // The reward always has two decimals, e.g. 1.5 shows as "1.50", with the decimal separator
        // of the default locale.
        final DecimalFormat rewardFormatter = new DecimalFormat("0.00");
        mReward.setText(rewardFormatter.format(assignment.getReward()));

        mTaskContent.setOnClickListener(view -> mShowAssignmentCallback.showAssignment(assignment.getPoolId(), assignment.getId()));
        // Returning true consumes the long press, so the click listener does not also fire.
        mTaskContent.setOnLongClickListener(view -> {
            CommonDoneActions.copyIdToClipboard(mContext, assignment.getId());
            return true;
        });

        // Map tasks put the project title in the extra subtitle and the task suite title, or an
        // empty string when it is null, in the main title; other tasks show only the project
        // title.
        if (doneItem.isMapTask()) {
            mExtSubTitle.setVisibility(VISIBLE);
            mExtSubTitle.setText(doneItem.getProjectTitle());
            final String taskSuiteTitle = assignment.getTaskSuiteTitle();
            mTitle.setText(taskSuiteTitle == null ? "" : taskSuiteTitle);
        } else {
            mExtSubTitle.setVisibility(GONE);
            mTitle.setText(doneItem.getProjectTitle());
        }

        // Each tap inflates a fresh menu, builds a popup shifted down by the XS dimension and
        // shows it under the menu button with the assignment id as its subtitle; both actions
        // dismiss the popup after running.
        mMenuButton.setOnClickListener(view -> {
            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.done_item_menu_layout, null);
            final int offsetY = (int) mContext.getResources().getDimension(R.dimen.XS);
            final DalvetoPopup popup = new DalvetoPopup.Builder()
                    .setContentView(contentView)
                    .setOffsetY(offsetY)
                    .setPosition(57)
                    .build(mContext);
            contentView.findViewById(R.id.copy_id).setOnClickListener(viewPopup -> {
                CommonDoneActions.copyIdToClipboard(mContext, assignment.getId());
                popup.dismiss();
            });
            contentView.findViewById(R.id.rate_project).setOnClickListener(viewPopup -> {
                // Passes DONE_ITEM as the call place together with the assignment's pool and
                // project ids.
                mShowRatingDialogCallback.showDialog(CallPlace.DONE_ITEM, assignment.getPoolId(), assignment.getProjectId());
                popup.dismiss();
            });
            ((TextView)contentView.findViewById(R.id.sub_title)).setText(assignment.getId());
            popup.show(mMenuButton);
        });

        setExtraInfo(assignment, doneItem.getAverageAcceptanceTimeSec());
    }

    public void setOnAttachListener(OnSnippetAttachedListener listener) {
        this.onAttachListener = listener;
    }

    public void setOnDetachListener(OnSnippetDetachedListener listener) {
        this.onDetachListener = listener;
    }

    /**
     * Shows the day row: the date as day number and full month name in the default locale (e.g. "5
     * March"), the total income when it is not zero, and four status counters. A positive counter
     * sum also makes the row clickable, opening a popup with labelled counts and income totals.
     */
    protected void showHeader(final long timestamp, final HeaderInfo headerInfo) {
        mDateRewardLayout.setVisibility(VISIBLE);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM");
        mDate.setText(dateFormat.format(timestamp));

        final double income = headerInfo.getTotalIncome();
        final double blockedIncome = headerInfo.getBlockedIncome();
        // Income equal to zero within the CompareUtils tolerance hides the sum instead of showing
        // zero.
        if (CompareUtils.equalsWithDelta(income, 0)) {
            mRewardSum.setVisibility(GONE);
        } else {
            mRewardSum.setText(MoneyUtils.formatter(income));
            mRewardSum.setVisibility(VISIBLE);
        }

        // Expects an entry for each of the four statuses, since every value below is unboxed into
        // an int.
        final Map<AssignmentExecution.Status, Integer> tasksCountMap =
                headerInfo.getTasksCountByStatusMap();
        final int approved = tasksCountMap.get(AssignmentExecution.Status.APPROVED);
        final int rejected = tasksCountMap.get(AssignmentExecution.Status.REJECTED);
        final int submitting = tasksCountMap.get(AssignmentExecution.Status.SUBMITTING);
        final int submitted = tasksCountMap.get(AssignmentExecution.Status.SUBMITTED);
        initCounter(mApprovedCountView, approved);
        initCounter(mRejectedCountView, rejected);
        initCounter(mSubmittingCountView, submitting);
        initCounter(mSubmittedCountView, submitted);
        // E.g. 2 approved, 1 rejected, 0 submitting and 0 submitted give 3, so the card and click
        // listener appear while the two zero counters stay hidden by initCounter.
        final int totalCount = approved + rejected + submitting + submitted;
        if (totalCount <= 0) {
            mTaskCountCard.setVisibility(GONE);
            // Clearing the listener keeps a row from an earlier showHeader call from staying
            // clickable when it now has no tasks.
            mDateRewardLayout.setOnClickListener(null);
        } else {
            mTaskCountCard.setVisibility(VISIBLE);
            mDateRewardLayout.setOnClickListener(view -> {
                TrackerUtils.trackEvent("detailed_day_info_clicked");

                // The popup is rebuilt on every click from values captured in this showHeader
                // call; counters here carry labels, unlike the bare numbers on the card.
                final View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_tasks_count, null);
                initCounter((TextView) contentView.findViewById(R.id.approved_count),
                        approved, mContext.getString(R.string.tasks_count_approved));
                initCounter((TextView) contentView.findViewById(R.id.rejected_count),
                        rejected, mContext.getString(R.string.tasks_count_rejected));
                initCounter((TextView) contentView.findViewById(R.id.submitting_count),
                        submitting, mContext.getString(R.string.tasks_count_submitting));
                initCounter((TextView) contentView.findViewById(R.id.submitted_count),
                        submitted, mContext.getString(R.string.tasks_count_submitted));
                ((TextView) contentView.findViewById(R.id.summary_tasks_count)).setText(mContext.getString(
                        R.string.summary_tasks_count,
                        mContext.getResources().getQuantityString(R.plurals.tasks_count_map_snippet, totalCount, totalCount)));

                final TextView summaryIncome = (TextView) contentView.findViewById(R.id.summary_income);
                if (CompareUtils.equalsWithDelta(income, 0)) {
                    summaryIncome.setVisibility(GONE);
                } else {
                    summaryIncome.setText(mContext.getString(
                            R.string.summary_day_income, MoneyUtils.formatter(income)));
                    summaryIncome.setVisibility(VISIBLE);
                }

                // Blocked income is shown or hidden independently of the total income, again
                // treating values near zero as absent.
                final TextView summaryBlockedIncome = (TextView) contentView.findViewById(R.id.summary_blocked_income);
                if (CompareUtils.equalsWithDelta(blockedIncome, 0)) {
                    summaryBlockedIncome.setVisibility(GONE);
                } else {
                    summaryBlockedIncome.setText(mContext.getString(
                            R.string.summary_blocked_day_income, MoneyUtils.formatter(blockedIncome)));
                    summaryBlockedIncome.setVisibility(VISIBLE);
                }

                final DalvetoPopup popup = new DalvetoPopup.Builder().setContentView(contentView)
                        .setPosition(57)
                        .build(mContext);
                // Anchored on the counters card rather than on the clicked date row.
                popup.show(mTaskCountCard);
            });
        }
    }

    /**
     * Implemented by the host; receives the call place and the pool and project ids of the
     * assignment whose menu was used.
     */
    public interface ShowRatingDialogCallback {
        void showDialog(CallPlace place, long poolId, long projectId);
    }

    /**
     * Receives the pool id and assignment id of the tapped card.
     */
    public interface ShowAssignmentCallback {
        void showAssignment(long poolId, String assignmentId);
    }

}
