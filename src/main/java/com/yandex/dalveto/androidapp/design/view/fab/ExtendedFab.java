/*
 * Draws a pill-shaped action button as a ViewGroup whose only children are an icon view and a
 * one-line caption; the caption is shown while expanded and hidden while collapsed. The
 * constructors read styled attributes into tint state, build both children, and configure an
 * ExtendedFabImpl that hands back the background drawable and shadow padding through
 * ShadowDelegateImpl. The shadow padding plus a fixed content padding becomes the view's real
 * padding, which measuring and layout then use. setExpanded animates the measured width between
 * the collapsed and expanded widths, reusing the last measure specs. Public add, remove,
 * background and padding methods only call q.a.a.e and change nothing. The nested Behavior hides
 * the button when an anchored AppBarLayout collapses or a bottom sheet rises, and shifts it into
 * its shadow area near the parent's edges.
 */
package com.yandex.dalveto.androidapp.design.view.fab;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.c.f_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.Size;
import com.yandex.dalveto.androidapp.external.android.support.design.widget.DescendantOffsetUtilsCompat;
import com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.internal.DrawableCompat;
import com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.internal.TintInfo;

import java.util.List;

import g.h.m.v;

import h.b.a.e.c0.c;

import static androidx.core.graphics.drawable.a.o;
import static androidx.core.graphics.drawable.a.p;
import static androidx.core.graphics.drawable.a.r;

@CoordinatorLayout.d(ExtendedFab.Behavior.class)
public class ExtendedFab extends ViewGroup {

    private static final float LETTER_SPACING = 0.05f;
    private static final float TEXT_SIZE_SP = 14f;
    private static final long EXPAND_ANIM_DURATION = 200L;
    /**
     * Sentinel -1 with three uses: animatedWidth means no animation is running, addViewInternal
     * appends the child at the end, and int attribute reads fall back to it.
     */
    private static final int UNSPECIFIED = -1;
    /**
     * Padding inside the shadow, set to padding_S on every side; setShadowPadding adds it to the
     * shadow padding.
     */
    private final Rect contentPadding = new Rect();
    /**
     * Last shadow padding reported through ShadowDelegateImpl; Behavior reads it to size the dodge
     * rect and to offset the view near edges.
     */
    private final Rect shadowPadding = new Rect();
    private final TintInfo iconTintInfo = new TintInfo();
    private final TintInfo backgroundTintInfo = new TintInfo();
    private AppCompatImageView imageView;
    private AppCompatTextView textView;
    private ColorStateList rippleColor;
    private float cornerRadius;
    private boolean useCompatPadding;
    /**
     * Cached child sizes. The image size is measured once; the expanded text size is dropped by
     * setText so the next measure re-measures the caption.
     */
    @Nullable
    private Size imageViewSize;
    @Nullable
    private Size collapsedTextViewSize;
    @Nullable
    private Size expandedTextViewSize;
    /**
     * Specs from the last onMeasure, reused by setExpanded to compute the target width under the
     * same parent constraints.
     */
    private int prevWidthMeasureSpec;
    private int prevHeightMeasureSpec;
    private boolean expanded;
    /**
     * Field initializers run after the super constructor but before init, so the animator and impl
     * already exist when setUpFromAttributes configures impl.
     */
    private final ValueAnimator animator = createValueAnimator();
    private final ExtendedFabImpl impl = createExtenedFabImpl();
    /**
     * While an animation runs this holds the current animated width, and measureInternal returns
     * it instead of the computed width; onAnimationEnd resets it to UNSPECIFIED.
     */
    private int animatedWidth = UNSPECIFIED;

    public ExtendedFab(Context context) {
        this(context, null);
    }

    public ExtendedFab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ExtendedFab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved before measuring so a later setExpanded call can measure the other state with the
        // same constraints.
        prevWidthMeasureSpec = widthMeasureSpec;
        prevHeightMeasureSpec = heightMeasureSpec;

        // Padding is refreshed first, because measureInternal adds it to the child sizes.
        impl.updatePadding();
        // The children are not measured here; they keep the sizes measured once by
        // getImageViewSize and getExpandedTextViewSize.
        Size size = measureInternal(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.getWidth(), size.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right starting at the left padding, in insertion order
        // (icon, then caption); a GONE caption is skipped and takes no space.
        int nextXForChild = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Vertically centered and never placed above the top edge; for example, a 56 px
                // tall view with a 24 px icon gives y = 16.
                int nextYForChild = Math.max((getMeasuredHeight() - child.getMeasuredHeight()) / 2, 0);
                child.layout(
                        nextXForChild,
                        nextYForChild,
                        nextXForChild + child.getMeasuredWidth(),
                        nextYForChild + child.getMeasuredHeight()
                );
                nextXForChild += child.getMeasuredWidth();
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        impl.onDrawableStateChanged(getDrawableState());
    }

    @Override
    public void addView(View child) {
        // The two children are created internally, so every add and remove override leaves the
        // hierarchy unchanged; addViewInternal goes straight to the superclass instead.
        q.a.a.e("Adding a custom view is not supported.");
    }

    @Override
    public void addView(View child, int index) {
        q.a.a.e("Adding a custom view is not supported.");
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        q.a.a.e("Adding a custom view is not supported.");
    }

    @Override
    public boolean addViewInLayout(View child, int index, LayoutParams params) {
        q.a.a.e("Adding a custom view is not supported.");
        return false;
    }

    @Override
    public boolean addViewInLayout(View child, int index, LayoutParams params, boolean preventRequestLayout) {
        q.a.a.e("Adding a custom view is not supported.");
        return false;
    }

    @Override
    public void addView(View child, int width, int height) {
        q.a.a.e("Adding a custom view is not supported.");
    }

    @Override
    public void addView(View child, LayoutParams params) {
        q.a.a.e("Adding a custom view is not supported.");
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ExtendedFab.class.getName();
    }

    public float getCompatElevation() {
        return impl.getElevation();
    }

    public float getCompatPressedTranslationZ() {
        return impl.getPressedTranslationZ();
    }

    public Drawable getIcon() {
        return imageView.getDrawable();
    }

    public ColorStateList getIconTint() {
        return iconTintInfo.getTint();
    }

    public PorterDuff.Mode getIconTintMode() {
        return iconTintInfo.getTintMode();
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    public ColorStateList getSupportBackgroundTint() {
        return backgroundTintInfo.getTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintInfo.getTintMode();
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public ColorStateList getTextColor() {
        return textView.getTextColors();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isUseCompatPadding() {
        return useCompatPadding;
    }

    @Override
    public void removeAllViews() {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeAllViewsInLayout() {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeView(View view) {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeViewAt(int index) {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeViewInLayout(View view) {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeViews(int start, int count) {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        q.a.a.e("Removing a view is not supported.");
    }

    @Override
    public void setBackground(Drawable background) {
        q.a.a.e("Setting a custom background is not supported.");
    }

    @Override
    public void setBackgroundColor(int color) {
        q.a.a.e("Setting a custom background is not supported.");
    }

    @Override
    public void setBackgroundResource(int resourceId) {
        q.a.a.e("Setting a custom background is not supported.");
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        q.a.a.e("Setting a background tint is not supported.");
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        q.a.a.e("Setting a background tint mode is not supported.");
    }

    public void setCompatElevation(float elevation) {
        impl.setElevation(elevation);
    }

    public void setCompatPressedTranslationZ(float translationZ) {
        impl.setPressedTranslationZ(translationZ);
    }

    public void setDrawable(Drawable drawable) {
        // A new drawable passes through r and applyTint, so any stored icon tint is applied before
        // it is shown.
        drawable = drawable != null ? applyTint(r(drawable), iconTintInfo) : null;
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Ignore, we use a separate shadow padding and don't support custom padding values
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Ignore, we use a separate shadow padding and don't support custom padding values
    }

    public void setExpanded(boolean expanded) {
        // Calls that repeat the current state return at once, so they neither restart nor reverse
        // the animation.
        if (this.expanded != expanded) {
            this.expanded = expanded;

            // When a transition is still running, reversing it plays back from the current width
            // toward the width it started at. The flag is already flipped, so onAnimationEnd sets
            // the caption visibility for the new state.
            if (animator.isStarted()) {
                animator.reverse();
            } else {
                // The animation starts from the width now on screen. The target is measured with
                // the flipped flag; animatedWidth is UNSPECIFIED here, so the computed width is
                // used. For example, 12 px padding on each side, a 24 px icon and an 80 px caption
                // give 48 collapsed and 128 expanded.
                int fromValue = getMeasuredWidth();
                int toValue = measureInternal(prevWidthMeasureSpec, prevHeightMeasureSpec).getWidth();
                animator.setIntValues(fromValue, toValue);
                animator.start();
            }
        }
    }

    public void setIconTint(ColorStateList tint) {
        // Marking the tint as present makes applyTint mutate and tint the current icon in place.
        iconTintInfo.setTint(tint);
        iconTintInfo.setHasTint(true);
        applyIconTint();
    }

    public void setIconTintMode(PorterDuff.Mode tintMode) {
        iconTintInfo.setTintMode(tintMode);
        iconTintInfo.setHasTintMode(true);
        applyIconTint();
    }

    public void setRippleColor(@ColorInt int color) {
        setRippleColor(ColorStateList.valueOf(color));
    }

    public void setRippleColor(ColorStateList rippleColor) {
        // The comparison is by reference, so a different ColorStateList instance with the same
        // colors is still forwarded to impl.
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            impl.setRippleColor(rippleColor);
        }
    }

    public void setSupportBackgroundTint(ColorStateList tint) {
        // Only the background state kept by impl is updated; the view's own background tint
        // setters stay disabled.
        if (backgroundTintInfo.getTint() != tint) {
            backgroundTintInfo.setTint(tint);
            backgroundTintInfo.setHasTint(true);
            impl.setBackgroundTint(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintInfo.getTintMode() != tintMode) {
            backgroundTintInfo.setTintMode(tintMode);
            backgroundTintInfo.setHasTintMode(true);
            impl.setBackgroundTintMode(tintMode);
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // Clears the cached caption size so its new width is measured on the next expanded
        // measure.
        expandedTextViewSize = null;
    }

    public void setTextColor(@ColorInt int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // impl is notified only on a real change, since the shadow padding may need recomputing.
        if (this.useCompatPadding != useCompatPadding) {
            this.useCompatPadding = useCompatPadding;
            impl.onCompatShadowChanged();
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Both children get MATCH_PARENT params, but onMeasure never measures them with these;
        // their sizes come from the explicit measure calls in the size getters.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addViewInternal(View view) {
        // Calls the superclass version directly, since the overridden addView methods ignore their
        // arguments; index -1 appends, which keeps the icon before the caption.
        super.addView(view, UNSPECIFIED, generateDefaultLayoutParams());
    }

    private void applyIconTint() {
        // Used after the tint settings change, to re-tint the icon already shown without wrapping
        // it again.
        Drawable drawable = getIcon();
        if (drawable != null) {
            applyTint(drawable, iconTintInfo);
        }
    }

    private Drawable applyTint(Drawable drawable, TintInfo tintInfo) {
        // mutate is called before tinting so that the change does not reach other users of the
        // same drawable's shared constant state.
        if (tintInfo.hasTint() || tintInfo.hasTintMode()) {
            drawable.mutate();
        }

        if (tintInfo.hasTint()) {
            o(drawable, tintInfo.getTint());
        }

        if (tintInfo.hasTintMode()) {
            // A tint mode can be flagged as present while still null; in that case p is not
            // called.
            if (tintInfo.getTintMode() != null) {
                p(drawable, tintInfo.getTintMode());
            }
        }

        // A stateful drawable takes the view's current drawable state, so a state-based tint shows
        // the right color at once.
        if (drawable.isStateful()) {
            drawable.setState(getDrawableState());
        }

        return drawable;
    }

    private ExtendedFabImpl createExtenedFabImpl() {
        return new ExtendedFabImpl(this, new ShadowDelegateImpl());
    }

    private AppCompatImageView createImageView(Context context, TypedArray a) {
        // The icon tint attributes are read before the drawable, so applyTint can use them on the
        // initial icon.
        if (a.hasValue(5)) {
            iconTintInfo.setTint(a.getColorStateList(5));
            iconTintInfo.setHasTint(true);
        }
        if (a.hasValue(6)) {
            int mode = a.getInt(6, UNSPECIFIED);
            iconTintInfo.setTintMode(DrawableCompat.parseTintMode(mode, null));
            iconTintInfo.setHasTintMode(true);
        }
        Drawable drawable = a.getDrawable(4);
        if (drawable != null) {
            drawable = applyTint(r(drawable), iconTintInfo);
        }
        AppCompatImageView imageView = new AppCompatImageView(context);
        // The icon is later measured EXACTLY at R.dimen.M in both dimensions, and CENTER_INSIDE
        // scales it down to fit without cropping.
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    private AppCompatTextView createTextView(Context context, TypedArray a) {
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setLetterSpacing(LETTER_SPACING);
        // The caption is kept to one line, all caps, bold, 14 sp with 0.05 letter spacing. Its
        // color comes from attribute index 10 and defaults to white when that attribute is absent.
        textView.setLines(1);
        textView.setAllCaps(true);
        textView.setText(a.getString(9));
        textView.setTextColor(a.getColor(10, Color.WHITE));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        Typeface typeface = f_2.b(context, R.font.ya_bold);
        textView.setTypeface(typeface, Typeface.BOLD);
        // The caption has horizontal padding only (padding_XS on the left, padding_XXS on the
        // right), and this padding is part of the measured expanded width.
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_XS),
                0,
                getResources().getDimensionPixelSize(R.dimen.padding_XXS),
                0);
        return textView;
    }

    private ValueAnimator createValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(EXPAND_ANIM_DURATION);
        // Every animated value triggers a relayout. measureInternal then returns animatedWidth,
        // and the parent's clipping hides whatever part of the caption lies past it.
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            animatedWidth = width;
            requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The caption is made visible at the start of an animation in both directions, so
                // it is laid out while the width grows or shrinks.
                if (textView.getVisibility() != VISIBLE) {
                    textView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the override so measuring goes back to computed widths. A collapse hides
                // the caption only now, after the width has finished shrinking.
                animatedWidth = UNSPECIFIED;
                int visibility = expanded ? VISIBLE : GONE;
                if (textView.getVisibility() != visibility) {
                    textView.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    private Size getCollapsedTextViewSize() {
        if (collapsedTextViewSize == null) {
            // The collapsed caption takes no space; measureInternal reads only its width, which is
            // 0 here.
            collapsedTextViewSize = new Size(0);
        }
        return collapsedTextViewSize;
    }

    private Size getExpandedTextViewSize() {
        if (expandedTextViewSize == null) {
            // Measured with UNSPECIFIED specs to get the caption's natural one-line width,
            // independent of the parent's constraints.
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            expandedTextViewSize = new Size(textView.getMeasuredWidth(), textView.getMeasuredHeight());
        }
        return expandedTextViewSize;
    }

    private Size getImageViewSize() {
        if (imageViewSize == null) {
            // The icon is measured as an exact square of R.dimen.M, and the result is cached, so
            // later changes to the drawable do not change its size.
            int measureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.M), MeasureSpec.EXACTLY);
            imageView.measure(measureSpec, measureSpec);
            imageViewSize = new Size(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        }
        return imageViewSize;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // setUpFromAttributes must run before the caption is created, because it sets expanded,
        // which decides the caption's initial visibility.
        setFocusable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExtendedFab, defStyleAttr, defStyleRes);
        try {
            setUpFromAttributes(a);

            imageView = createImageView(context, a);
            textView = createTextView(context, a);
            textView.setVisibility(expanded ? VISIBLE : GONE);

            addViewInternal(imageView);
            addViewInternal(textView);
        } finally {
            // The TypedArray is recycled even if reading attributes or building a child throws.
            a.recycle();
        }
    }

    private Size measureInternal(int widthMeasureSpec, int heightMeasureSpec) {
        Size imageViewSize = getImageViewSize();
        // When collapsed, the caption adds 0 to the width, leaving the icon plus horizontal
        // padding.
        Size textViewSize = expanded ? getExpandedTextViewSize() : getCollapsedTextViewSize();

        int width = animatedWidth == UNSPECIFIED ? imageViewSize.getWidth() + textViewSize.getWidth()
                + getPaddingLeft() + getPaddingRight() : animatedWidth;
        // The height comes only from the icon and the vertical padding; the caption is centered
        // within it by onLayout.
        int height = imageViewSize.getHeight() + getPaddingTop() + getPaddingBottom();

        // resolveSize lets the parent's spec win. An EXACTLY spec replaces the value, and an
        // AT_MOST spec caps it, for example 128 under AT_MOST 100 becomes 100.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        return new Size(width, height);
    }

    private void setBackgroundInternal(Drawable background) {
        // The only way a background reaches the view, because the public background setters are
        // disabled.
        super.setBackground(background);
    }

    private void setPaddingInternal(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    private void setUpFromAttributes(TypedArray a) {
        // The button starts collapsed unless attribute index 3 is set, and compat padding defaults
        // to on.
        expanded = a.getBoolean(3, false);
        useCompatPadding = a.getBoolean(11, true);

        // A radius of half the button height rounds both ends, giving the pill shape.
        cornerRadius = getResources().getDimension(R.dimen.floating_action_button_height) / 2f;

        int padding = getResources().getDimensionPixelSize(R.dimen.padding_S);
        contentPadding.set(padding, padding, padding, padding);

        rippleColor = a.getColorStateList(8);

        if (a.hasValue(0)) {
            backgroundTintInfo.setTint(a.getColorStateList(0));
            backgroundTintInfo.setHasTint(true);
        }
        if (a.hasValue(1)) {
            int mode = a.getInt(1, UNSPECIFIED);
            backgroundTintInfo.setTintMode(DrawableCompat.parseTintMode(mode, null));
            backgroundTintInfo.setHasTintMode(true);
        }

        // impl gets the background tint, mode and ripple color at once. Tint values absent from
        // the attributes are passed as they are stored in backgroundTintInfo.
        impl.setContentBackground(backgroundTintInfo.getTint(), backgroundTintInfo.getTintMode(), rippleColor);
        impl.setElevation(a.getDimension(2, 0f));
        impl.setPressedTranslationZ(a.getDimension(7, 0f));
    }

    public static class Behavior extends CoordinatorLayout.c<ExtendedFab> {
        /**
         * The gravity given to views whose layout params have none, so the button dodges insets at
         * the bottom edge.
         */
        private static final int DODGE_INSET_EDGES = Gravity.BOTTOM;
        private final Rect tmpRect = new Rect();
        /**
         * Records whether this behavior hid the view, so it may show it again later without
         * overriding visibility set elsewhere.
         */
        private boolean hiddenByBehavior;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onAttachedToLayoutParams(@NonNull CoordinatorLayout.f_2 lp) {
            // Only a NO_GRAVITY value is replaced; any value already set is kept.
            if (lp.h == Gravity.NO_GRAVITY) {
                lp.h = DODGE_INSET_EDGES;
            }
        }

        @Override
        public boolean getInsetDodgeRect(@NonNull CoordinatorLayout parent, @NonNull ExtendedFab child, @NonNull Rect rect) {
            // The dodge inset rect is offset to account for the extra padding that the children
            // (ie shadow area) has.
            final Rect shadowPadding = child.shadowPadding;
            rect.set(child.getLeft() + shadowPadding.left, child.getTop() + shadowPadding.top,
                    child.getRight() - shadowPadding.right, child.getBottom() - shadowPadding.bottom);
            // Returning true tells CoordinatorLayout to use this rect, the view bounds minus the
            // shadow, for inset dodging.
            return true;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, ExtendedFab child,
                View dependency) {
            if (dependency instanceof AppBarLayout) {
                // If we're depending on an AppBarLayout we will show/hide it automatically
                // if the FAB is anchored to the AppBarLayout
                updateFabVisibilityForAppBarLayout(parent, (AppBarLayout) dependency, child);
            } else if (isBottomSheet(dependency)) {
                updateFabVisibilityForBottomSheet(dependency, child);
            }
            // Only visibility may change here, never size or position, so false is returned.
            return false;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, ExtendedFab child, int layoutDirection) {
            // First, lets make sure that the visibility of the FAB is consistent
            final List<View> dependencies = parent.r(child);
            // The scan stops at the first dependency whose update actually applied; the others are
            // not checked during this layout pass.
            for (int i = 0, count = dependencies.size(); i < count; i++) {
                final View dependency = dependencies.get(i);
                boolean updated = false;
                if (dependency instanceof AppBarLayout) {
                    updated = updateFabVisibilityForAppBarLayout(
                            parent, (AppBarLayout) dependency, child);
                } else if (isBottomSheet(dependency)) {
                    updated = updateFabVisibilityForBottomSheet(dependency, child);
                }
                if (updated) {
                    break;
                }
            }
            // Now let the CoordinatorLayout lay out the FAB
            parent.I(child, layoutDirection);

            offsetIfNeeded(parent, child);
            // Returning true tells CoordinatorLayout that this behavior has already laid out the
            // view.
            return true;
        }

        private boolean isBottomSheet(View view) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A view whose layout params are not CoordinatorLayout's is never treated as a bottom
            // sheet; otherwise it counts as one when clp.f() returns a BottomSheetBehavior.
            if (lp instanceof CoordinatorLayout.f_2) {
                final CoordinatorLayout.f_2 clp = (CoordinatorLayout.f_2) lp;
                return clp.f() instanceof BottomSheetBehavior;
            }
            return false;
        }

        private void offsetIfNeeded(CoordinatorLayout parent, ExtendedFab child) {
            final Rect padding = child.shadowPadding;
            // Offsets apply only when both centers of the padding rect are positive; for example,
            // left 4 and right 4 give centerX 4, but left 0 and right 1 give 0, and nothing moves.
            if (padding.centerX() > 0 && padding.centerY() > 0) {
                final CoordinatorLayout.f_2 lp = (CoordinatorLayout.f_2) child.getLayoutParams();

                int offsetTB = 0, offsetLR = 0;

                // The right and bottom edges are checked first, so a view touching both opposite
                // edges is shifted toward the right or bottom.
                if (child.getRight() >= parent.getWidth() - lp.rightMargin) {
                    // If we're near the right edge, shift right into the shadow area
                    offsetLR = padding.right;
                } else if (child.getLeft() <= lp.leftMargin) {
                    // If we're near the left edge, the FAB shifts left by the left shadow so its
                    // visible body lines up with the layout position.
                    offsetLR = -padding.left;
                }
                if (child.getBottom() >= parent.getHeight() - lp.bottomMargin) {
                    // If we're near the bottom edge, shift down into the shadow area
                    offsetTB = padding.bottom;
                } else if (child.getTop() <= lp.topMargin) {
                    // If we're near the top edge, the FAB shifts up by the top shadow.
                    offsetTB = -padding.top;
                }

                if (offsetTB != 0) {
                    v.Y(child, offsetTB);
                }
                if (offsetLR != 0) {
                    v.X(child, offsetLR);
                }
            }
        }

        /**
         * A FAB that is not VISIBLE is not touched here unless this behavior hid it. The updaters
         * below therefore never show a FAB that was hidden by other code.
         */
        private boolean shouldNotUpdateVisibility(View dependency, ExtendedFab child) {
            CoordinatorLayout.f_2 lp = (CoordinatorLayout.f_2) child.getLayoutParams();
            // An update is also skipped unless the dependency's id equals lp.e(), so a dependency
            // with another id leaves visibility alone.
            return lp.e() != dependency.getId()
                    || (child.getVisibility() != View.VISIBLE && !hiddenByBehavior);
        }

        private boolean updateFabVisibilityForAppBarLayout(CoordinatorLayout parent,
                AppBarLayout appBarLayout, ExtendedFab child) {
            if (shouldNotUpdateVisibility(appBarLayout, child)) {
                return false;
            }

            Rect rect = tmpRect;
            // Gets the app bar's bounds in the parent's coordinates, so its bottom can be compared
            // with the minimum height at which the bar still counts as visible.
            DescendantOffsetUtilsCompat.getDescendantRect(parent, appBarLayout, rect);
            // The button is hidden once the bar has collapsed to that threshold or below; for
            // example, a minimum of 112 and a bottom of 100 give GONE.
            if (rect.bottom <= appBarLayout.getMinimumHeightForVisibleOverlappingContent()) {
                child.setVisibility(View.GONE);
                hiddenByBehavior = true;
            } else {
                child.setVisibility(View.VISIBLE);
                hiddenByBehavior = false;
            }
            // True signals that this dependency decided visibility, which ends the scan in
            // onLayoutChild.
            return true;
        }

        private boolean updateFabVisibilityForBottomSheet(View bottomSheet, ExtendedFab child) {
            if (shouldNotUpdateVisibility(bottomSheet, child)) {
                return false;
            }
            CoordinatorLayout.f_2 lp = (CoordinatorLayout.f_2) child.getLayoutParams();
            // Hides the button once the sheet's top rises above half the button's height plus its
            // top margin; for example, height 56 and margin 16 give a threshold of 44, so a sheet
            // top of 40 hides it.
            if (bottomSheet.getTop() < (child.getHeight() / 2 + lp.topMargin)) {
                child.setVisibility(View.GONE);
                hiddenByBehavior = true;
            } else {
                child.setVisibility(View.VISIBLE);
                hiddenByBehavior = false;
            }
            return true;
        }
    }

    private class ShadowDelegateImpl implements c {

        @Override
        public float getRadius() {
            return cornerRadius;
        }

        @Override
        public boolean isCompatPaddingEnabled() {
            return useCompatPadding;
        }

        @Override
        public void setBackgroundDrawable(Drawable background) {
            setBackgroundInternal(background);
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            // The shadow insets are recorded for Behavior, and the real padding is shadow plus
            // content padding; for example, a 4 px shadow and 12 px content padding give 16 px on
            // each side.
            shadowPadding.set(left, top, right, bottom);
            setPaddingInternal(left + contentPadding.left, top + contentPadding.top,
                    right + contentPadding.right, bottom + contentPadding.bottom);
        }
    }
}
