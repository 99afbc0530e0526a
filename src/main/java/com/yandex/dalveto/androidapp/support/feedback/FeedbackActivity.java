/*
 * Shows a star-rating screen and, once the presenter decides, switches to one of two panels. The
 * negative-rating panel has disappointment buttons and a comment field, and the positive-rating
 * panel has a store link. FeedbackPresenterImpl drives the screen through the FeedbackView
 * methods, and rating changes and the send, send_to_play and refuse clicks are forwarded back to
 * it. Both panels start disabled and scrolling starts locked. settleResolvedLayout enables the
 * chosen panel, shrinks the rating bar, moves the guideline and fades the title out, and scrolling
 * unlocks when that fade ends.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.appcompat.widget.Toolbar;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.Toast;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.common.RatingBar;
import com.yandex.dalveto.androidapp.common.SwitchableButton;
import com.yandex.dalveto.androidapp.feedback.presentation.LockableScrollView;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseSupportViewActivity implements FeedbackView {

    /**
     * One shared duration for the layout transition, the scale animation and the fade animations.
     */
    private static final int ANIM_DURATION = 300; //ms
    /**
     * Filled once from the flow_layout children in onCreate and read when building the name/state
     * pairs.
     */
    private final List<SwitchableButton> switchableButtonsList = new ArrayList<>();
    private FeedbackPresenter presenter;
    private ConstraintLayout rootView;
    private RatingBar ratingBar;
    private EditText userFeedback;
    private LoadingView loadingView;
    private LockableScrollView lockableScrollView;

    private ConstraintLayout goodFeedbackItemsContainer;

    private ConstraintLayout badFeedbackItemsContainer;

    /**
     * Resolves the theme's actionBarSize attribute into pixels, falling back to 0 when the theme
     * lacks it. The TypedArray is recycled because it is a pooled resource.
     */
    private int calcAppBarHeight() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) a.getDimension(0, 0);
        a.recycle();
        return height;
    }

    /**
     * Must run before the layout changes. beginDelayedTransition records the current state, so
     * constraint changes applied afterwards animate over ANIM_DURATION. The returned set is a copy
     * of the layout's current constraints.
     */
    private ConstraintSet createConstraintSetFor(ConstraintLayout layout) {
        Transition animationTransition = new AutoTransition();
        animationTransition.setDuration(ANIM_DURATION);

        TransitionManager.beginDelayedTransition(layout, animationTransition);
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(layout);

        return constraintSet;
    }

    /**
     * Must run after the presenter exists, which setupWithInjections ensures. The rating listener
     * is a Kotlin lambda and has to return Unit.INSTANCE.
     */
    private void initPresenterListeners() {
        ratingBar.addOnRatingChangedListener((rating, fromUser) -> {
            presenter.onRatingChanged(rating);
            return kotlin.Unit.INSTANCE;
        });

        findViewById(R.id.send_to_play).setOnClickListener(view -> presenter.onSendToPlayClicked());

        findViewById(R.id.refuse).setOnClickListener(view -> presenter.onRefusedSendToPlay());

        findViewById(R.id.send).setOnClickListener(view -> presenter.onSendClicked());

    }

    /**
     * Looks only at direct children, so a SwitchableButton nested inside another group is not
     * collected. Calling this twice would add each button twice.
     */
    private void initSwitchableButtons(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View nextChild = viewGroup.getChildAt(i);
            if (nextChild instanceof SwitchableButton) {
                SwitchableButton switchableButton = (SwitchableButton) nextChild;
                switchableButtonsList.add(switchableButton);
            }
        }
    }

    /**
     * Recurses into nested groups before setting each child, so every descendant is enabled or
     * disabled, not just direct children. The root group itself keeps its own state.
     */
    private void setEnabledStateToChildren(ViewGroup viewGroups, boolean isEnabled) {
        for (int i = 0; i < viewGroups.getChildCount(); ++i) {
            View nextChild = viewGroups.getChildAt(i);
            if (nextChild instanceof ViewGroup) {
                setEnabledStateToChildren((ViewGroup) nextChild, isEnabled);
            }
            nextChild.setEnabled(isEnabled);
        }
    }

    /**
     * The chosen panel is enabled before its fade starts. The title fade-out goes through
     * alphaView's end listener, which is what unlocks scrolling.
     */
    private void settleResolvedLayout(ConstraintLayout layoutToShowById) {

        setEnabledStateToChildren(layoutToShowById, true);

        ConstraintSet constraintSet = createConstraintSetFor(rootView);
        // Sets the guideline one app-bar height from its start edge, using the pixel value from
        // calcAppBarHeight.
        constraintSet.setGuidelineBegin(R.id.guideline, calcAppBarHeight());
        constraintSet.applyTo(rootView);

        ratingBar.setIsIndicator(true);
        scaleView(ratingBar, 1f, 0.5f);
        alphaView(findViewById(R.id.title), 1f, 0f);
        alphaView(layoutToShowById, 0f, 1f);

    }

    /**
     * When fading in, the final alpha is set at once and the animation plays over it. When fading
     * out, the view stays visible until the animation ends, and then the final alpha is applied
     * and scrolling is unlocked. For example, alphaView(title, 1f, 0f) takes the listener branch,
     * while alphaView(panel, 0f, 1f) does not.
     */
    public void alphaView(final View view, float startAlpha, final float endAlpha) {
        final Animation scaleAnimation = new AlphaAnimation(startAlpha, endAlpha);
        scaleAnimation.setDuration(ANIM_DURATION);
        if (endAlpha > startAlpha) {
            view.setAlpha(endAlpha);
        } else {
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //Do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setAlpha(endAlpha);
                    lockableScrollView.setScrollingEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //Do nothing
                }
            });
        }
        view.startAnimation(scaleAnimation);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void finishWithCongrats() {
        ToastUtils.showToast(this, R.string.feedback_gratitude, Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Builds a new list on each call from the buttons' current states, in the order they appeared
     * in flow_layout.
     */
    @Override
    public List<SwitchableButton.NameStatePair> getSwitchableButtonsNameStatePairList() {
        List<SwitchableButton.NameStatePair> nameStatePairList = new ArrayList<>();
        for (SwitchableButton switchableButton : switchableButtonsList) {
            nameStatePairList.add(switchableButton.getNameStatePair());
        }
        return nameStatePairList;
    }

    @Override
    public String getUserFeedback() {
        return userFeedback.getText().toString();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Views are looked up and both panels disabled before setupWithInjections creates the
     * presenter and wires the listeners, so every field is set by the time a listener can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState, WorkerComponent workerComponent) {

        super.onCreate(savedInstanceState, workerComponent);
        setContentView(R.layout.feedback_activity);

        rootView = findViewById(R.id.constraint);
        KeyboardUtils.setupKeyboardHidingOnOutsideTap(this, rootView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ratingBar = findViewById(R.id.rating_bar);
        userFeedback = findViewById(R.id.user_feedback);
        loadingView = findViewById(R.id.loading);
        lockableScrollView = findViewById(R.id.scroll_view);
        lockableScrollView.setScrollingEnabled(false);
        badFeedbackItemsContainer = findViewById(R.id.on_negative_rating_container);
        setEnabledStateToChildren(badFeedbackItemsContainer, false);
        initSwitchableButtons(findViewById(R.id.flow_layout));
        goodFeedbackItemsContainer = findViewById(R.id.on_positive_rating_container);
        setEnabledStateToChildren(goodFeedbackItemsContainer, false);

        setupWithInjections(workerComponent);
    }

    /**
     * The activity finishes whether or not any app can open the link. startActivity is skipped
     * when resolveActivity finds no app, which avoids ActivityNotFoundException.
     */
    @Override
    public void openPlayUri() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.feedback_play_link)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        finish();
    }

    /**
     * Scales around the view's centre, with the pivot at 0.5 of its own size. Fill-after keeps the
     * end scale, for example half size for the rating bar.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation animation = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animation.setDuration(ANIM_DURATION);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    /**
     * Only this path sets visibility. The negative panel is shown and the positive one removed
     * from the layout before the shared settle step runs.
     */
    @Override
    public void settleNegativeRatingLayout() {
        badFeedbackItemsContainer.setVisibility(View.VISIBLE);
        goodFeedbackItemsContainer.setVisibility(View.GONE);
        settleResolvedLayout(badFeedbackItemsContainer);
    }

    /**
     * Keeps the positive panel's current visibility and only enables it and fades it in.
     */
    @Override
    public void settlePositiveRatingLayout() {
        settleResolvedLayout(goodFeedbackItemsContainer);
    }

    /**
     * Runs at the end of onCreate. The presenter receives this view and the component before the
     * listeners are attached.
     */
    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        presenter = new FeedbackPresenterImpl(this, workerComponent);
        initPresenterListeners();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }
}
