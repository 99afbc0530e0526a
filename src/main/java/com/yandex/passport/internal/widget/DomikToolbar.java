/*
 * Toolbar for the login flow screens, holding an up button, a logo and a menu area inflated from a
 * layout. The constructor wires the up button to the host activity's back press. It also hooks a
 * global layout listener that finds a NestedScrollView and fades the logo and up button as it
 * scrolls. It subscribes to the activity's fragment back stack, so the logo container fades out on
 * deeper screens and back in on the first ones. The host context must be a BaseActivity, or the
 * casts throw. Menu clicks reach the single registered listener through dispatchMenuClick.
 */
package com.yandex.passport.internal.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.FragmentBackStack;
import com.yandex.passport.internal.ui.domik.selector.DomikSelector;

public class DomikToolbar extends LinearLayout {

    public ViewGroup menuLayout;

    private View yandexLogo;
    private View upButton;
    View logoContainer;
    private ViewPropertyAnimator visibilityAnimator;
    OnMenuClickListener menuClickListener;
    /**
     * One shared listener instance, so attaching it again on each layout pass replaces the scroll
     * handler rather than adding another.
     */
    private final NestedScrollView.OnScrollChangeListener scrollListener =
            (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateButtonsAlpha(scrollY);

    @SuppressLint("RtlHardcoded")
    public static FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
    }

    public DomikToolbar(Context context) {
        this(context, null);
    }

    public DomikToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DomikToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.passport_layout_domik_toolbar, this);

        upButton = findViewById(R.id.button_up);
        yandexLogo = findViewById(R.id.passport_auth_yandex_logo);
        logoContainer = findViewById(R.id.container_logo);
        menuLayout = findViewById(R.id.layout_menu);
        upButton.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());

        // Runs on every global layout of the whole tree, so a scroll view added later, for example
        // by a fragment change, also gets the listener and the current alpha.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> attachScrollListener(getRootView()));

        FragmentBackStack backStack = ((BaseActivity) getContext()).backStack;
        backStack.addListener(stack -> onBackStackChanged(stack));
        // Called once directly so that the logo state matches the back stack before any change
        // event arrives.
        onBackStackChanged(backStack);
    }

    private void updateButtonsAlpha(int scrollY) {
        // Alpha falls linearly from 1 at scroll 0 to 0 once scrollY reaches one grid-space height.
        // For example, with a 48px height, scrollY 24 gives 0.5, and 48 or more gives 0.
        final float alpha = 1.0f - Math.min(1.0f, scrollY / getResources().getDimension(R.dimen.passport_next_grid_space_height));

        yandexLogo.setAlpha(alpha);
        upButton.setAlpha(alpha);
        // A fully faded up button is also disabled, so a tap on the invisible button does nothing.
        upButton.setEnabled(alpha != 0.0f);
    }

    /**
     * Depth-first search from the given view. Every NestedScrollView found gets the listener, and
     * the search does not descend into a scroll view's own children.
     */
    private void attachScrollListener(View view) {
        if (view instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) view;
            scrollView.setOnScrollChangeListener(scrollListener);
            updateButtonsAlpha(scrollView.getScrollY());
        } else if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                attachScrollListener(vp.getChildAt(i));
            }
        }
    }

    private void onBackStackChanged(FragmentBackStack backStack) {
        String selectorTag = DomikSelector.TAG;
        boolean hasSelector = false;
        for (FragmentBackStack.BackStackEntry entry : backStack.entries) {
            if (TextUtils.equals(FragmentBackStack.BackStackEntry.getName(entry), selectorTag)) {
                hasSelector = true;
                break;
            }
        }
        // Number of entries allowed before the logo hides: one normally, two when the selector
        // screen is on the stack. For example, the selector plus two screens is three entries,
        // more than two, so the logo fades out.
        int excessiveEntries = hasSelector ? 2 : 1;
        if (backStack.entries.size() > excessiveEntries) {
            // No new fade starts when the container is already invisible. A running animation is
            // cancelled first, so two animators never drive alpha at once.
            if (logoContainer.getVisibility() != View.INVISIBLE) {
                if (visibilityAnimator != null) {
                    visibilityAnimator.cancel();
                }
                visibilityAnimator = logoContainer
                        .animate()
                        .alpha(0)
                        .setDuration(getContext().getResources().getInteger(
                                R.integer.passport_domik_animation_duration))
                        .setListener(new HideAnimationListener(this));
                visibilityAnimator.start();
            }
        } else {
            // Any running fade-out is cancelled even if the container is already visible, so the
            // hide stops when the stack becomes shallow again.
            if (visibilityAnimator != null) {
                visibilityAnimator.cancel();
            }
            if (logoContainer.getVisibility() != View.VISIBLE) {
                logoContainer.setVisibility(View.VISIBLE);
                // Alpha is reset to 0 so the fade-in starts fully transparent. The listener is
                // cleared so the hide listener from an earlier fade-out does not fire at the end
                // of this one.
                logoContainer.setAlpha(0);
                visibilityAnimator = logoContainer.animate()
                        .alpha(1)
                        .setDuration(getContext().getResources().getInteger(
                                R.integer.passport_domik_animation_duration))
                        .setListener(null);
                visibilityAnimator.start();
            }
        }
    }

    // forwards a menu item click to the registered listener, if any
    void dispatchMenuClick(MenuItem2 item) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(item);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Works only on Gone and Visible, we control alpha in Scroll listener
        upButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Item menu for {@link DomikToolbar}.
     */
    public static final class MenuItem2 {

        public final int itemId;

        public final int itemPosition;

        public MenuItem2(int itemId, int itemPosition) {
            this.itemId = itemId;
            this.itemPosition = itemPosition;
        }

    }

    /**
     * Only one listener is held: a new call replaces it, and null stops click delivery.
     */
    public void setOnMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    public interface OnMenuClickListener {
        /**
         * Called when a menu item is clicked.
         *
         * @param item {@link MenuItem2} that was clicked
         */
        void onMenuItemClick(MenuItem2 item);
    }
}
