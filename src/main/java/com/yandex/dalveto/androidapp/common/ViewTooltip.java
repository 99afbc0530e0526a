/*
 * Builds and shows a hint bubble anchored to a view. A ViewTooltip gathers the position, texts,
 * buttons, colours, animation and hide listeners through chained setters. show picks a container
 * and creates a TooltipView, whose constructor reads the position, texts, buttons and colours
 * once; setters called after show do not change them. attach then adds the view and starts the
 * enter animation, and from then on layout changes of the anchor or the hint, and list scrolls
 * when asked for, call place, which moves the hint beside the anchor by translation. hide tells
 * the hide listeners at most once before detaching, while remove and removeNow detach without
 * telling them.
 */
package com.yandex.dalveto.androidapp.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.support.hints.HintResult;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A hint drawn over the screen beside the view it tells of: a title, a description and up to two
 * buttons in a bubble whose arrow points at the view. It is built with the setters, then shown in
 * a container, by default the screen's content. Its hide listeners learn how long it was shown and
 * whether the worker dismissed it.
 */
public class ViewTooltip {

    /**
     * The side of the anchor the bubble sits on; it also sets the layout orientation and the
     * direction of the arrow.
     */
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * On exit the listener's onAnimationEnd must be called, since detach runs only from there; an
     * animation that never ends leaves the hint attached.
     */
    public interface TooltipAnimation {
        void animateEnter(@NonNull View view, @NonNull Animator.AnimatorListener listener);

        void animateExit(@NonNull View view, @NonNull Animator.AnimatorListener listener);
    }

    /**
     * A single callback on the TooltipView, run after the hide listeners; only hide calls it,
     * never remove or removeNow.
     */
    public interface ListenerHide {
        void onHide();
    }

    /**
     * Fades in after a delay, and out.
     */
    public static class FadeTooltipAnimation implements TooltipAnimation {
        private final long fadeDuration;
        private final long startDelay;

        /**
         * The default is a 300 ms fade with no delay.
         */
        public FadeTooltipAnimation() {
            this(300L, 0L);
        }

        public FadeTooltipAnimation(long fadeDuration, long startDelay) {
            this.fadeDuration = fadeDuration;
            this.startDelay = startDelay;
        }

        @Override
        public void animateEnter(@NonNull View view, @NonNull Animator.AnimatorListener listener) {
            // Alpha is set to 0 first, so the fade always starts from invisible.
            view.setAlpha(0f);
            view.animate().alpha(1f).setStartDelay(startDelay).setDuration(fadeDuration).setListener(listener);
        }

        @Override
        public void animateExit(@NonNull View view, @NonNull Animator.AnimatorListener listener) {
            // The view's animator keeps the enter start delay, so it is reset to 0 for the exit to
            // start at once.
            view.animate().alpha(0f).setStartDelay(0L).setDuration(fadeDuration).setListener(listener);
        }
    }

    private static final int DEFAULT_BACKGROUND_COLOR = 0xFF263238;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_BUTTON_TEXT_COLOR = 0xFFFFC107;

    /**
     * The view the hint points at; its window position and size drive place.
     */
    private final View anchor;
    /**
     * Null when no activity is known; show then falls back to the anchor's root view.
     */
    @Nullable
    private final Activity activity;
    private Position position = Position.BOTTOM;
    /**
     * A null title, description or button text leaves that view out, because addText and addButton
     * skip null texts.
     */
    @Nullable
    private CharSequence title;
    @Nullable
    private CharSequence description;
    @Nullable
    private CharSequence buttonText;
    @Nullable
    private View.OnClickListener buttonListener;
    @Nullable
    private CharSequence secondaryButtonText;
    @Nullable
    private View.OnClickListener secondaryButtonListener;
    /**
     * Called in the order they were added, each with the same HintResult, when hide runs.
     */
    private final List<Consumer<HintResult>> hideListeners = new ArrayList<>();
    /**
     * Read again at attach and at hide, so changing it after show still affects the exit
     * animation.
     */
    private TooltipAnimation animation = new FadeTooltipAnimation();
    @Nullable
    private Consumer<AbsListView.OnScrollListener> scrollListenerConsumer;
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int buttonTextColor = DEFAULT_BUTTON_TEXT_COLOR;

    private ViewTooltip(@Nullable Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    /**
     * getActivity() is null for a fragment that is not attached, which leads to the root-view
     * fallback in show.
     */
    public static ViewTooltip on(Fragment fragment, View anchor) {
        return new ViewTooltip(fragment.getActivity(), anchor);
    }

    public static ViewTooltip on(Activity activity, View anchor) {
        return new ViewTooltip(activity, anchor);
    }

    /**
     * The anchor's context counts as the activity only when it is an Activity itself; any other
     * context gives null.
     */
    public static ViewTooltip on(View anchor) {
        Context context = anchor.getContext();
        return new ViewTooltip(context instanceof Activity ? (Activity) context : null, anchor);
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip setTitle(@StringRes int title) {
        this.title = anchor.getContext().getString(title);
        return this;
    }

    public ViewTooltip setDescription(@StringRes int description) {
        this.description = anchor.getContext().getString(description);
        return this;
    }

    public ViewTooltip setButtonText(@StringRes int buttonText) {
        this.buttonText = anchor.getContext().getString(buttonText);
        return this;
    }

    /**
     * Called when the worker presses the button, which then hides the hint.
     */
    public ViewTooltip setButtonListener(View.OnClickListener listener) {
        this.buttonListener = listener;
        return this;
    }

    /**
     * This button is added to the row before the main button, so it sits at the start side of the
     * end-aligned row.
     */
    public ViewTooltip addSecondaryButton(@StringRes int text, View.OnClickListener listener) {
        this.secondaryButtonText = anchor.getContext().getString(text);
        this.secondaryButtonListener = listener;
        return this;
    }

    /**
     * The only hide listener: any added before are dropped.
     */
    public ViewTooltip setOnHideListener(Consumer<HintResult> listener) {
        hideListeners.clear();
        hideListeners.add(listener);
        return this;
    }

    /**
     * Earlier listeners are kept, and a listener added twice is called twice.
     */
    public ViewTooltip addOnHideListener(Consumer<HintResult> listener) {
        hideListeners.add(listener);
        return this;
    }

    /**
     * The app's look of hints: light text on a dark bubble, with the buttons in the accent colour.
     */
    public ViewTooltip applyDefaults(Context context) {
        // Puts the three colour fields back to their initial values.
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        textColor = DEFAULT_TEXT_COLOR;
        buttonTextColor = DEFAULT_BUTTON_TEXT_COLOR;
        return this;
    }

    public ViewTooltip animation(TooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    /**
     * For an anchor in a scrolling list: the consumer gets the scroll listener that keeps the hint
     * beside the anchor as the list scrolls.
     */
    public ViewTooltip addTranslationOnScroll(Consumer<AbsListView.OnScrollListener> consumer) {
        // The scroll listener is only made and handed to the consumer in attach, so nothing is
        // hooked to the list until show.
        this.scrollListenerConsumer = consumer;
        return this;
    }

    /**
     * Shows the hint over the screen's content.
     */
    public TooltipView show() {
        ViewGroup container = null;
        if (activity != null) {
            container = activity.findViewById(android.R.id.content);
        }
        // Falls back to the anchor's root view, which is cast to ViewGroup.
        if (container == null) {
            container = (ViewGroup) anchor.getRootView();
        }
        return show(container);
    }

    public TooltipView show(@Nullable ViewGroup container) {
        // A null container goes through show(), which always passes a non-null one back here, so
        // the recursion stops after one step.
        if (container == null) {
            return show();
        }
        // The view copies this builder's content in its constructor and attaches itself to the
        // container at once.
        TooltipView tooltipView = new TooltipView(this, container);
        tooltipView.attach();
        return tooltipView;
    }

    /**
     * The hint on the screen.
     */
    public static class TooltipView extends LinearLayout {
        private final ViewTooltip tooltip;
        private final ViewGroup container;
        private final ArrowView arrow;
        /**
         * Set when the view is created; hide subtracts it to report how long the hint existed, in
         * milliseconds.
         */
        private final long shownAt = System.currentTimeMillis();
        @Nullable
        private ListenerHide listenerHide;
        /**
         * Keeps hide from running twice; remove and removeNow also set it, so a later close does
         * not call the listeners.
         */
        private boolean hidden;
        /**
         * Kept in a field so that detach can remove this same instance from the anchor.
         */
        private final View.OnLayoutChangeListener anchorLayoutListener =
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> place();

        TooltipView(ViewTooltip tooltip, ViewGroup container) {
            super(container.getContext());
            this.tooltip = tooltip;
            this.container = container;
            Context context = container.getContext();
            // For LEFT and RIGHT the arrow and bubble sit side by side; for TOP and BOTTOM they
            // are stacked.
            boolean sideways = tooltip.position == Position.LEFT || tooltip.position == Position.RIGHT;
            setOrientation(sideways ? HORIZONTAL : VERTICAL);
            setClickable(true);
            // A tap anywhere on the hint counts as a dismissal by the worker.
            setOnClickListener(view -> hide(true, true));

            LinearLayout bubble = new LinearLayout(context);
            bubble.setOrientation(VERTICAL);
            int padding = dp(context, 12);
            bubble.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(tooltip.backgroundColor);
            background.setCornerRadius(dp(context, 8));
            bubble.setBackground(background);
            addText(bubble, tooltip.title, 16, true);
            addText(bubble, tooltip.description, 14, false);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(HORIZONTAL);
            buttons.setGravity(Gravity.END);
            addButton(buttons, tooltip.secondaryButtonText, tooltip.secondaryButtonListener);
            addButton(buttons, tooltip.buttonText, tooltip.buttonListener);
            // The button row is added only when at least one button text was set.
            if (buttons.getChildCount() > 0) {
                bubble.addView(buttons);
            }

            arrow = new ArrowView(context, tooltip.backgroundColor, tooltip.position);
            // The arrow is 16×8 dp, turned to 8×16 dp when sideways, so that its base always lies
            // along the bubble.
            LayoutParams arrowParams = sideways
                    ? new LayoutParams(dp(context, 8), dp(context, 16))
                    : new LayoutParams(dp(context, 16), dp(context, 8));
            // The arrow goes on the anchor's side: after the bubble for TOP and LEFT, before it
            // for BOTTOM and RIGHT. Example: for TOP the bubble is on top and the arrow below it
            // points down at the anchor.
            if (tooltip.position == Position.TOP || tooltip.position == Position.LEFT) {
                addView(bubble);
                addView(arrow, arrowParams);
            } else {
                addView(arrow, arrowParams);
                addView(bubble);
            }
        }

        public void setListenerHide(@Nullable ListenerHide listenerHide) {
            this.listenerHide = listenerHide;
        }

        /**
         * Hides the hint with its animation; the worker did not dismiss it.
         */
        public void close() {
            hide(false, true);
        }

        /**
         * Hides the hint at once.
         */
        public void closeNow() {
            hide(false, false);
        }

        /**
         * Puts the hint beside its anchor again, after the container has laid its views out anew.
         */
        public void updatePosition(ViewGroup container) {
            place();
        }

        /**
         * Takes the hint off the screen with its animation, without telling the hide listeners.
         */
        public void remove() {
            // Because hidden is set first, a later close or closeNow returns without calling any
            // listener.
            hidden = true;
            tooltip.animation.animateExit(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    detach();
                }
            });
        }

        /**
         * Takes the hint off the screen at once, without telling the hide listeners.
         */
        public void removeNow() {
            hidden = true;
            detach();
        }

        /**
         * Added at wrap-content size; until the first layout gives it a width, place does nothing.
         */
        void attach() {
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Re-places the hint whenever the anchor moves or changes size.
            tooltip.anchor.addOnLayoutChangeListener(anchorLayoutListener);
            // The hint's own first layout triggers the first real placing, once its size is known.
            addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> place());
            if (tooltip.scrollListenerConsumer != null) {
                // Each scroll of the list re-places the hint; changes of scroll state are ignored.
                tooltip.scrollListenerConsumer.consume(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        place();
                    }
                });
            }
            // The enter listener does nothing; the hint reacts to taps as soon as it is attached.
            tooltip.animation.animateEnter(this, new AnimatorListenerAdapter() {
            });
        }

        /**
         * canceledByUser is true for taps on the hint or its buttons and false for close and
         * closeNow; animated chooses between the exit animation and detaching at once.
         */
        private void hide(boolean canceledByUser, boolean animated) {
            if (hidden) {
                return;
            }
            hidden = true;
            // Example: created at 1000 ms and hidden at 4500 ms, the hint reports 3500 with the
            // dismissal flag.
            HintResult result = new HintResult(System.currentTimeMillis() - shownAt, canceledByUser);
            // The listeners run before the exit animation starts, so they are told even if the
            // animation never ends.
            for (Consumer<HintResult> listener : tooltip.hideListeners) {
                listener.consume(result);
            }
            if (listenerHide != null) {
                listenerHide.onHide();
            }
            if (animated) {
                tooltip.animation.animateExit(this, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        detach();
                    }
                });
            } else {
                detach();
            }
        }

        /**
         * Stops any animation still running and removes the view only while this container holds
         * it, so a second detach leaves the container alone.
         */
        private void detach() {
            tooltip.anchor.removeOnLayoutChangeListener(anchorLayoutListener);
            animate().cancel();
            if (getParent() == container) {
                container.removeView(this);
            }
        }

        /**
         * Puts the bubble beside the anchor on its side, kept inside the container, with the
         * arrow pointing at the anchor's middle.
         */
        private void place() {
            // Before layout the sizes are 0 and the result would be wrong; a later layout change
            // calls place again.
            if (getWidth() == 0 || tooltip.anchor.getWidth() == 0) {
                return;
            }
            int[] anchorLocation = new int[2];
            int[] containerLocation = new int[2];
            tooltip.anchor.getLocationInWindow(anchorLocation);
            container.getLocationInWindow(containerLocation);
            // The anchor's window position minus the container's gives the anchor's position
            // inside the container.
            float anchorX = anchorLocation[0] - containerLocation[0];
            float anchorY = anchorLocation[1] - containerLocation[1];
            float anchorWidth = tooltip.anchor.getWidth();
            float anchorHeight = tooltip.anchor.getHeight();

            float x;
            float y;
            switch (tooltip.position) {
                case TOP:
                    // Centred above the anchor. Example: anchorX 100, anchor width 40 and hint
                    // width 200 give x = 100 + (40 − 200) / 2 = 20.
                    x = anchorX + (anchorWidth - getWidth()) / 2f;
                    y = anchorY - getHeight();
                    break;
                case LEFT:
                    x = anchorX - getWidth();
                    y = anchorY + (anchorHeight - getHeight()) / 2f;
                    break;
                case RIGHT:
                    x = anchorX + anchorWidth;
                    y = anchorY + (anchorHeight - getHeight()) / 2f;
                    break;
                case BOTTOM:
                default:
                    x = anchorX + (anchorWidth - getWidth()) / 2f;
                    y = anchorY + anchorHeight;
                    break;
            }
            // Only x is clamped. With a container width of 360 and a hint width of 200, x stays
            // within 0..160, so 250 becomes 160; a hint wider than the container gets 0.
            x = Math.max(0f, Math.min(x, container.getWidth() - getWidth()));
            // Moves the hint by translation from where the container laid it out, leaving its
            // layout params alone.
            setTranslationX(x - getLeft());
            setTranslationY(y - getTop());
            if (tooltip.position == Position.LEFT || tooltip.position == Position.RIGHT) {
                // Slides the arrow so that its middle meets the anchor's middle on the bubble's
                // long side, even after x was clamped.
                arrow.setTranslationY(anchorY + anchorHeight / 2f - y - arrow.getHeight() / 2f - arrow.getTop());
            } else {
                // Example: anchor middle at 120, hint x 20, arrow width 40 and arrow left 0 give a
                // translation of 120 − 20 − 20 − 0 = 80.
                arrow.setTranslationX(anchorX + anchorWidth / 2f - x - arrow.getWidth() / 2f - arrow.getLeft());
            }
        }

        /**
         * Sizes in sp follow the user's font scale; a null text adds nothing.
         */
        private void addText(LinearLayout parent, @Nullable CharSequence text, int sizeSp, boolean bold) {
            if (text == null) {
                return;
            }
            TextView view = new TextView(parent.getContext());
            view.setText(text);
            view.setTextColor(tooltip.textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            if (bold) {
                // Keeps the current typeface family and only adds bold to it.
                view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
            }
            parent.addView(view);
        }

        private void addButton(LinearLayout parent, @Nullable CharSequence text, @Nullable View.OnClickListener listener) {
            if (text == null) {
                return;
            }
            // The borderless style makes the button read as coloured text on the bubble.
            Button button = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
            button.setText(text);
            button.setTextColor(tooltip.buttonTextColor);
            // Runs the caller's listener first, then hides the hint as a dismissal by the worker;
            // with no listener it still hides.
            button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
                hide(true, true);
            });
            parent.addView(button);
        }

        /**
         * Rounds to the nearest pixel. Example: 12 dp at density 2.625 is 31.5, which becomes 32
         * px.
         */
        private static int dp(Context context, float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
    }

    /**
     * The bubble's arrow, a triangle pointing at the anchor.
     */
    private static class ArrowView extends View {
        /**
         * Anti-aliased, so the slanted edges of the triangle are smooth.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Position position;

        ArrowView(Context context, int color, Position position) {
            super(context);
            this.position = position;
            paint.setColor(color);
        }

        /**
         * The triangle's base lies against the bubble and its tip points at the anchor. Example:
         * for TOP the base is the top edge and the tip is at the bottom middle.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth();
            float height = getHeight();
            // The Path is reused across draws, so it is cleared before each rebuild.
            path.reset();
            if (position == Position.TOP) {
                path.moveTo(0f, 0f);
                path.lineTo(width, 0f);
                path.lineTo(width / 2f, height);
            } else if (position == Position.LEFT) {
                path.moveTo(0f, 0f);
                path.lineTo(0f, height);
                path.lineTo(width, height / 2f);
            } else if (position == Position.RIGHT) {
                path.moveTo(width, 0f);
                path.lineTo(width, height);
                path.lineTo(0f, height / 2f);
            } else {
                // BOTTOM, and any other value, puts the base on the bottom edge and the tip at the
                // top middle.
                path.moveTo(0f, height);
                path.lineTo(width, height);
                path.lineTo(width / 2f, 0f);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
