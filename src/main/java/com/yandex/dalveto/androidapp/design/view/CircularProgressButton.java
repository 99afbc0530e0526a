/*
 * A button-like container that holds an image view and a circular progress bar in the same padded
 * area, and swaps the image between an idle drawable and a progress drawable as the bar is shown
 * or hidden. The constructors build both children in init and read the styled attributes into
 * image padding, scale type, an image tint kept in imageTintInfo, and progress-bar settings. After
 * that, the public add and remove overrides ignore outside calls, so index 0 stays the image view
 * and index 1 stays the progress bar. Most public getters and setters forward to one of these two
 * children. setShowProgress switches the bar between VISIBLE and GONE, and
 * refreshCurrentImageDrawable then picks which stored drawable the image view shows; onMeasure
 * sizes the button from the image and then stretches both children over the padded area.
 */
package com.yandex.dalveto.androidapp.design.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.CircularProgressBar;
import me.zhanghai.android.materialprogressbar.internal.DrawableCompat;
import com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.internal.TintInfo;

public class CircularProgressButton extends ViewGroup {

    /**
     * Tint and tint mode read from attributes in setupImageView and applied directly to the idle
     * and progress drawables when they are set; this is separate from the ImageView's own tint
     * that setImageTintList changes.
     */
    private final TintInfo imageTintInfo = new TintInfo();

    /**
     * Drawable shown while the progress bar is not VISIBLE; may be null, in which case the image
     * view shows nothing.
     */
    private Drawable idleImageDrawable;
    /**
     * Drawable shown while the progress bar is VISIBLE; may be null as well.
     */
    private Drawable progressImageDrawable;


    public CircularProgressButton(@NonNull Context context) {
        this(context, null);
    }

    public CircularProgressButton(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are created here, right after the ViewGroup itself is built, so every
        // forwarding accessor can rely on child 0 and child 1 existing.
        init(context, attrs, defStyleAttr, 0);
    }

    public CircularProgressButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Outside callers cannot add children: this and the other public add overloads below do
     * nothing, which keeps getImageView and getProgressBar pointing at the right indices.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {}

    /**
     * The path that really adds a child, used by init for the image view and the progress bar.
     */
    private void addViewInternal(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child) {}

    @Override
    public void addView(View child, int index) {}

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {}

    @Override
    public void addView(View child, int width, int height) {}


    /**
     * Removal calls are ignored in the same way, so the two children built in init are not taken
     * away through these overrides.
     */
    @Override
    public void removeView(View view) {}

    @Override
    public void removeViewInLayout(View view) {}

    @Override
    public void removeViewsInLayout(int start, int count) {}

    @Override
    public void removeViewAt(int index) {}

    @Override
    public void removeViews(int start, int count) {}

    @Override
    public void removeAllViewsInLayout() {}

    @Override
    public void removeAllViews() {}

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports this class name to accessibility services instead of the generic ViewGroup one.
        return CircularProgressButton.class.getName();
    }

    public Drawable getIdleImageDrawable() {
        return idleImageDrawable;
    }

    /**
     * Returns what the image view currently holds, which after refreshCurrentImageDrawable is
     * either the idle or the progress drawable depending on the bar's visibility.
     */
    public Drawable getCurrentImageDrawable() {
        return getImageView().getDrawable();
    }

    public Drawable getProgressImageDrawable() {
        return progressImageDrawable;
    }

    @NonNull
    public ImageView.ScaleType getImageScaleType() {
        return getImageView().getScaleType();
    }

    public void getImagePaddingLeft() {
        getImageView().getPaddingLeft();
    }

    public void getImagePaddingTop() {
        getImageView().getPaddingTop();
    }

    public void getImagePaddingRight() {
        getImageView().getPaddingRight();
    }

    public void getImagePaddingBottom() {
        getImageView().getPaddingBottom();
    }

    public ColorStateList getImageTintList() {
        return getImageView().getImageTintList();
    }

    public PorterDuff.Mode getImageTintMode() {
        return getImageView().getImageTintMode();
    }

    public Drawable getCurrentProgressDrawable() {
        return getProgressBar().getCurrentDrawable();
    }

    public Drawable getIndeterminateDrawable() {
        return getProgressBar().getIndeterminateDrawable();
    }

    public ColorStateList getIndeterminateTintList() {
        return getProgressBar().getSupportIndeterminateTintList();
    }

    public PorterDuff.Mode getIndeterminateTintMode() {
        return getProgressBar().getSupportIndeterminateTintMode();
    }

    public int getMax() {
        return getProgressBar().getMax();
    }

    public int getMin() {
        return getProgressBar().getSupportMin();
    }

    public int getProgress() {
        return getProgressBar().getProgress();
    }

    public ColorStateList getProgressBackgroundTintList() {
        return getProgressBar().getSupportProgressBackgroundTintList();
    }

    public PorterDuff.Mode getProgressBackgroundTintMode() {
        return getProgressBar().getSupportProgressBackgroundTintMode();
    }

    public Drawable getProgressDrawable() {
        return getProgressBar().getProgressDrawable();
    }

    public ColorStateList getProgressTintList() {
        return getProgressBar().getSupportProgressTintList();
    }

    public PorterDuff.Mode getProgressTintMode() {
        return getProgressBar().getSupportProgressTintMode();
    }

    public float getStrokeWidth() {
        return getProgressBar().getStrokeWidth();
    }

    public boolean isIndeterminate() {
        return getProgressBar().isIndeterminate();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE would also count as hidden, but setShowProgress
     * itself only switches between VISIBLE and GONE.
     */
    public boolean isProgressShown() {
        return getProgressBar().getVisibility() == VISIBLE;
    }

    public boolean isShowProgressBackground() {
        return getProgressBar().isShowProgressBackground();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // False means pressed state reaches the children without the delay used for scrolling
        // containers.
        return false;
    }

    public boolean isUseIntrinsicPadding() {
        return getProgressBar().isUseIntrinsicPadding();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each non-GONE child is placed at the top-left padding corner with its measured size;
        // since onMeasure gives both children the full padded area, they overlap, and the bar, as
        // child 1, draws over the image.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childRight = getPaddingLeft() + child.getMeasuredWidth();
                int childBottom = getPaddingTop() + child.getMeasuredHeight();
                child.layout(getPaddingLeft(), getPaddingTop(), childRight, childBottom);
            }
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // init gives both children these MATCH_PARENT params; their real sizes come from the
        // EXACTLY specs in onMeasure.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures only the image view against the parent's specs, so the image's
        // natural size plus padding decides the button size and the progress bar has no say.
        // Example: a 48x48 image with 8px padding on every side asks for 64x64.
        ImageView imageView = getImageView();
        measureChild(imageView, widthMeasureSpec, heightMeasureSpec);
        int width = imageView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = imageView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        int childState = imageView.getMeasuredState();

        // The request is raised to the suggested minimum size and, below, to the background
        // drawable's minimum size.
        int resolvedWidth = Math.max(width, getSuggestedMinimumWidth());
        int resolvedHeight = Math.max(height, getSuggestedMinimumHeight());

        Drawable drawable = getBackground();
        if (drawable != null) {
            resolvedWidth = Math.max(resolvedWidth, drawable.getMinimumWidth());
            resolvedHeight = Math.max(resolvedHeight, drawable.getMinimumHeight());
        }

        // The image's measured state bits are passed on, with the height bits shifted into place
        // as resolveSizeAndState expects, so a spec too small for the content is reported to the
        // parent.
        setMeasuredDimension(resolveSizeAndState(resolvedWidth, widthMeasureSpec, childState),
                resolveSizeAndState(resolvedHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
        CircularProgressBar progressBar = getProgressBar();
        // Second pass: the padded area actually granted. Continuing the example, if the parent
        // forces a width of 100, containerWidth is 100 - 16 = 84, which differs from 48, so the
        // image is remeasured at exactly 84.
        int containerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int containerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        boolean imageNeedsMeasure = (imageView.getMeasuredWidth() != containerWidth)
                || (imageView.getMeasuredHeight() != containerHeight);
        // The bar was skipped in the first pass, so it is measured here whenever it is not GONE.
        boolean progressNeedsMeasure = progressBar.getVisibility() != GONE;
        if (imageNeedsMeasure || progressNeedsMeasure) {
            int matchParentSpecWidth = MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY);
            int matchParentSpecHeight = MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY);
            if (imageNeedsMeasure) {
                imageView.measure(matchParentSpecWidth, matchParentSpecHeight);
            }
            if (progressNeedsMeasure) {
                progressBar.measure(matchParentSpecWidth, matchParentSpecHeight);
            }
        }
    }


    /**
     * The tint is applied before the drawable is shown, and the display is refreshed so the change
     * appears at once if the bar is hidden; while the bar is showing, the drawable is only stored.
     */
    public void setIdleImageDrawable(Drawable idleImageDrawable) {
        this.idleImageDrawable = idleImageDrawable;
        applyIdleImageTint();
        refreshCurrentImageDrawable();
    }

    public void setImagePadding(int left, int top, int right, int bottom) {
        getImageView().setPadding(left, top, right, bottom);
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
        getImageView().setScaleType(scaleType);
    }

    public void setImageTintList(ColorStateList tint) {
        getImageView().setImageTintList(tint);
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        getImageView().setImageTintMode(tintMode);
    }

    public void setIndeterminate(boolean indeterminate) {
        getProgressBar().setIndeterminate(indeterminate);
    }

    public void setIndeterminateDrawable(Drawable indeterminateDrawable) {
        getProgressBar().setIndeterminateDrawable(indeterminateDrawable);
    }

    public void setIndeterminateTintList(ColorStateList tintList) {
        getProgressBar().setSupportIndeterminateTintList(tintList);
    }

    public void setIndeterminateTintMode(PorterDuff.Mode tintMode) {
        getProgressBar().setSupportIndeterminateTintMode(tintMode);
    }

    public void setMax(int max) {
        getProgressBar().setMax(max);
    }

    public void setMin(int min) {
        getProgressBar().setSupportMin(min);
    }

    public void setProgress(int progress, boolean animate) {
        getProgressBar().setSupportProgress(progress, animate);
    }

    public void setProgressBackgroundTintList(ColorStateList tintList) {
        getProgressBar().setSupportProgressBackgroundTintList(tintList);
    }

    public void setProgressBackgroundTintMode(PorterDuff.Mode tintMode) {
        getProgressBar().setSupportProgressBackgroundTintMode(tintMode);
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        getProgressBar().setProgressDrawable(progressDrawable);
    }

    /**
     * Same as setIdleImageDrawable, but the drawable only appears while the bar is VISIBLE.
     */
    public void setProgressImageDrawable(Drawable progressImageDrawable) {
        this.progressImageDrawable = progressImageDrawable;
        applyProgressImageTint();
        refreshCurrentImageDrawable();
    }

    public void setProgressTintList(ColorStateList tintList) {
        getProgressBar().setSupportProgressTintList(tintList);
    }

    public void setProgressTintMode(PorterDuff.Mode tintMode) {
        getProgressBar().setSupportProgressTintMode(tintMode);
    }

    public void setShowProgress(boolean show) {
        // Acts only on a real change, so repeated calls don't reset the image; the image swap
        // comes after the visibility change because refreshCurrentImageDrawable reads the new
        // visibility.
        int newVisibility = show ? VISIBLE : GONE;
        if (getProgressBar().getVisibility() != newVisibility) {
            getProgressBar().setVisibility(newVisibility);
            refreshCurrentImageDrawable();
        }
    }

    public void setShowProgressBackground(boolean showProgressBackground) {
        getProgressBar().setShowProgressBackground(showProgressBackground);
    }

    public void setStrokeWidth(float strokeWidth) {
        getProgressBar().setStrokeWidth(strokeWidth);
    }

    public void setUseIntrinsicPadding(boolean useIntrinsicPadding) {
        getProgressBar().setUseIntrinsicPadding(useIntrinsicPadding);
    }

    /**
     * Does nothing for a null drawable or when neither a tint nor a tint mode was given through
     * attributes.
     */
    private void applyIdleImageTint() {
        if (idleImageDrawable == null) {
            return;
        }

        if (imageTintInfo.hasTint() || imageTintInfo.hasTintMode()) {
            applyTintForDrawable(
                    idleImageDrawable,
                    imageTintInfo.getTint(),
                    imageTintInfo.hasTint(),
                    imageTintInfo.getTintMode(),
                    imageTintInfo.hasTintMode());
        }
    }

    private void applyImageTints() {
        applyIdleImageTint();
        applyProgressImageTint();
    }

    private void applyProgressImageTint() {
        if (progressImageDrawable == null) {
            return;
        }

        if (imageTintInfo.hasTint() || imageTintInfo.hasTintMode()) {
            applyTintForDrawable(
                    progressImageDrawable,
                    imageTintInfo.getTint(),
                    imageTintInfo.hasTint(),
                    imageTintInfo.getTintMode(),
                    imageTintInfo.hasTintMode());
        }
    }

    private void applyTintForDrawable(@NonNull Drawable drawable, ColorStateList tint, boolean hasTint,
                                      PorterDuff.Mode tintMode, boolean hasTintMode) {
        if (hasTint || hasTintMode) {
            // mutate is called before tinting so the tint does not spread to other drawables
            // loaded from the same resource that share its constant state.
            drawable.mutate();
            if (hasTint) {
                androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
            }
            // A tint mode that parsed to null is skipped here even though hasTintMode is true,
            // leaving the drawable's existing mode.
            if (hasTintMode && tintMode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(drawable, tintMode);
            }
            // Pushing this view's current drawable state lets a stateful tint list resolve to the
            // color for that state instead of its default.
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }
    }

    @NonNull
    private ImageView getImageView() {
        // Relies on init having added the image view at index 0; the ignored add and remove
        // overrides keep that order.
        return (ImageView) getChildAt(0);
    }

    @NonNull
    private CircularProgressBar getProgressBar() {
        // Relies on init having added the progress bar at index 1.
        return (CircularProgressBar) getChildAt(1);
    }

    private void init(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Styled attributes are then read by index from this array; it is recycled in finally even
        // if a setup step throws.
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.CircularProgressButton, defStyleAttr, defStyleRes);

        try {
            ImageView imageView = new AppCompatImageView(context);
            // Both children are added before any setup, because the drawable setters in
            // setupImageView call refreshCurrentImageDrawable, which asks the progress bar for its
            // visibility.
            addViewInternal(imageView, 0, generateDefaultLayoutParams());

            // A true boolean at index 8 picks the DalvetoTheme_CircularProgressBar style and false
            // the Determinate one; the style is passed to the bar's constructor.
            int styleId = a.getBoolean(8, false)
                    ? R.style.DalvetoTheme_CircularProgressBar
                    : R.style.DalvetoTheme_CircularProgressBar_Determinate;
            CircularProgressBar progressBar = new CircularProgressBar(context, null, styleId);
            addViewInternal(progressBar, 1, generateDefaultLayoutParams());

            // Image setup runs first, so both drawables are stored when setupProgressBar calls
            // setShowProgress(false); if that changes the bar's visibility, the idle drawable is
            // what ends up shown.
            setupImageView(imageView, a);
            setupProgressBar(progressBar, a);
        } finally {
            a.recycle();
        }
    }

    /**
     * Chooses the displayed drawable only from the bar's visibility; a null stored drawable clears
     * the image view.
     */
    private void refreshCurrentImageDrawable() {
        if (isProgressShown()) {
            getImageView().setImageDrawable(progressImageDrawable);
        } else {
            getImageView().setImageDrawable(idleImageDrawable);
        }
    }

    private void setupImageView(ImageView imageView, TypedArray a) {
        Rect imagePadding = new Rect();

        // The integer at index 16 indexes SCALE_TYPE_ARRAY directly, with 7 as the fallback, so it
        // must lie within the array's bounds.
        int buttonScaleTypeIndex = a.getInt(16, 7);
        ImageView.ScaleType imageScaleType = SCALE_TYPE_ARRAY[buttonScaleTypeIndex];

        // Uniform padding at index 1 is applied first, and the per-side values then override
        // single sides; for example, 8 uniform plus 4 at index 3 gives left 4, top 8, right 8,
        // bottom 8.
        if (a.hasValue(1)) {
            final int padding = a.getDimensionPixelSize(1, 0);
            imagePadding.set(padding, padding, padding, padding);
        }

        if (a.hasValue(3)) {
            imagePadding.left = a.getDimensionPixelSize(3, 0);
        }

        if (a.hasValue(5)) {
            imagePadding.top = a.getDimensionPixelSize(5, 0);
        }

        if (a.hasValue(4)) {
            imagePadding.right = a.getDimensionPixelSize(4, 0);
        }

        if (a.hasValue(2)) {
            imagePadding.bottom = a.getDimensionPixelSize(2, 0);
        }

        if (a.hasValue(6)) {
            // hasTint depends only on whether the attribute is present, so the drawables are
            // tinted with whatever list it resolves to.
            imageTintInfo.setTint(a.getColorStateList(6));
            imageTintInfo.setHasTint(true);
        }

        if (a.hasValue(7)) {
            // An unrecognised mode value parses to null; hasTintMode is still set, and
            // applyTintForDrawable then skips the mode.
            PorterDuff.Mode imageTintMode = DrawableCompat
                    .parseTintMode(a.getInt(7, -1), null);
            imageTintInfo.setTintMode(imageTintMode);
            imageTintInfo.setHasTintMode(true);
        }

        Drawable idleImage = null;
        if (a.hasValue(0)) {
            idleImage = a.getDrawable(0);
        }

        Drawable progressImage = null;
        if (a.hasValue(13)) {
            progressImage = a.getDrawable(13);
        }

        // Padding and scale type go to the image view itself, so they are read back through the
        // forwarding getters.
        imageView.setPadding(imagePadding.left, imagePadding.top, imagePadding.right, imagePadding.bottom);
        imageView.setScaleType(imageScaleType);

        // These setters tint, store and show each drawable, so imageTintInfo must be filled above
        // first or no tint is applied.
        setIdleImageDrawable(idleImage);
        setProgressImageDrawable(progressImage);
    }

    private void setupProgressBar(CircularProgressBar progressBar, TypedArray a) {
        // Starts with the bar hidden so the idle image shows first; going through setShowProgress
        // instead of setting visibility directly also refreshes the image on a change.
        setShowProgress(false);

        // Attribute defaults apply when absent: true for intrinsic padding, false for the
        // background, and the stroke width stays as the style set it unless index 18 is present.
        progressBar.setUseIntrinsicPadding(
                a.getBoolean(19, true));

        progressBar.setShowProgressBackground(
                a.getBoolean(17, false));

        if (a.hasValue(18)) {
            progressBar.setStrokeWidth(
                    a.getFloat(18, 4));
        }

        // The following theming attributes will override theme values.
        if (a.hasValue(14)) {
            ColorStateList tintList =
                    a.getColorStateList(14);
            progressBar.setSupportProgressTintList(tintList);
        }
        if (a.hasValue(15)) {
            // Each tint mode here parses with a null fallback, so an unrecognised value passes
            // null on to the bar.
            PorterDuff.Mode tintMode = DrawableCompat
                    .parseTintMode(a.getInt(15, -1), null);
            progressBar.setSupportProgressTintMode(tintMode);
        }
        if (a.hasValue(11)) {
            ColorStateList tintList =
                    a.getColorStateList(11);
            progressBar.setSupportProgressBackgroundTintList(tintList);
        }
        if (a.hasValue(12)) {
            PorterDuff.Mode tintMode = DrawableCompat.parseTintMode(
                    a.getInt(12, -1), null);
            progressBar.setSupportProgressBackgroundTintMode(tintMode);
        }
        if (a.hasValue(9)) {
            ColorStateList tintList =
                    a.getColorStateList(9);
            progressBar.setSupportIndeterminateTintList(tintList);
        }
        if (a.hasValue(10)) {
            PorterDuff.Mode tintMode = DrawableCompat.parseTintMode(
                    a.getInt(10, -1), null);
            progressBar.setSupportIndeterminateTintMode(tintMode);
        }
    }


    /**
     * Copy of the ScaleType values in declaration order, indexed by the attribute value in
     * setupImageView.
     */
    private static final ImageView.ScaleType[] SCALE_TYPE_ARRAY =
            ImageView.ScaleType.values().clone();
}
