/*
 * Gives a view a tinted, rounded ripple background and per-state elevation. setContentBackground
 * builds a white rounded rectangle, tints it, wraps it in a RippleDrawable and hands that to the
 * shadow delegate. setElevation and setPressedTranslationZ store their values and call
 * onElevationsChanged, which on API 21 exactly refreshes drawable state and otherwise installs a
 * new platform StateListAnimator. When the delegate reports compat padding, updatePadding sizes an
 * inset from elevation plus pressedTranslationZ and the radius, then insets the ripple. The tint
 * and ripple setters do nothing until setContentBackground has created the drawables.
 */
package com.yandex.dalveto.androidapp.design.view.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.yandex.dalveto.androidapp.external.android.support.design.ripple.RippleUtilsCompat;
import com.yandex.dalveto.androidapp.external.android.support.design.widget.StateListAnimatorCompat;

import g.n.a.a.a;

import h.b.a.e.c0.c;

import java.util.ArrayList;
import java.util.List;

class ExtendedFabImpl {

    /**
     * Milliseconds for each translationZ step; elevation itself is always set with duration 0, so
     * it jumps.
     */
    private static final long ELEVATION_ANIM_DURATION = 100L;
    private static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new a();
    /**
     * A state list animator uses the first state set that matches, so pressed is listed before
     * hover and focus, and EMPTY_STATE_SET, which matches any state, is the fallback that catches
     * disabled views.
     */
    private static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused,
            android.R.attr.state_enabled};
    private static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    private static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    private static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    private static final int[] EMPTY_STATE_SET = new int[0];

    private final View view;
    /**
     * Receives the background drawable and shadow padding, and is asked for the corner radius and
     * whether compat padding is on.
     */
    private final c shadowViewDelegate;
    /**
     * Per-state animators built in the constructor, each running 0 to 1 over 100 ms with a
     * ShadowAnimatorImpl as listener.
     */
    private final StateListAnimatorCompat stateListAnimator;

    /**
     * Null until setContentBackground runs, which setRippleColor checks before touching it.
     */
    private RippleDrawable rippleDrawable;

    private Drawable shapeDrawable;

    /**
     * pressedTranslationZ and elevation together give the largest shadow, e.g. 6 + 6 = 12, which
     * getPadding sizes the compat inset from.
     */
    private float pressedTranslationZ;
    private float elevation;

    /**
     * Reused by updatePadding so getPadding and onPaddingUpdated share one rect without allocating
     * on each call.
     */
    private final Rect tmpRect = new Rect();

    ExtendedFabImpl(View view, c shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;

        // Same state order as the platform animator built in onElevationsChangedApiPost21, so
        // pressed outranks hover and focus here too.
        stateListAnimator = new StateListAnimatorCompat();
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,
                createElevationAnimator(new ElevateToPressedTranslationZAnimation()));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(new ElevateToHoveredFocusedTranslationZAnimation()));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(new ElevateToHoveredFocusedTranslationZAnimation()));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET,
                createElevationAnimator(new ElevateToHoveredFocusedTranslationZAnimation()));
        stateListAnimator.addState(ENABLED_STATE_SET, createElevationAnimator(new ResetElevationAnimation()));
        stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(new DisabledElevationAnimation()));

    }

    /**
     * Reads the view rather than the stored field, so mid-animation it returns the current
     * animated elevation.
     */
    float getElevation() {
        return view.getElevation();
    }

    void onCompatShadowChanged() {
        updatePadding();
    }

    /**
     * Runs only on API 21 exactly; other versions rely on the StateListAnimator set in
     * onElevationsChangedApiPost21.
     */
    void onDrawableStateChanged(final int[] state) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // Drawable state has changed so see if we need to change the elevation
            if (view.isEnabled()) {
                view.setElevation(elevation);

                if (view.isPressed()) {
                    // Pressed adds pressedTranslationZ on top of elevation, e.g. elevation 6 and
                    // pressed 6 give a total z of 12.
                    view.setTranslationZ(pressedTranslationZ);
                } else {
                    view.setTranslationZ(0f);
                }
            } else {
                // A disabled view is flattened completely, whatever elevation is stored.
                view.setElevation(0f);
                view.setTranslationZ(0f);
            }
        }
    }

    void setBackgroundTint(ColorStateList tint) {
        if (shapeDrawable != null) {
            DrawableCompat.setTintList(shapeDrawable, tint);
        }
    }

    void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        // A null mode is ignored, so the previous tint mode stays in effect.
        if (shapeDrawable != null && tintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }
    }

    /**
     * Each call builds a new shape and ripple, so tints set earlier through setBackgroundTint are
     * replaced by color.
     */
    void setContentBackground(ColorStateList color, PorterDuff.Mode mode,  ColorStateList rippleColors) {
        shapeDrawable = DrawableCompat.r(createShapeDrawable());
        DrawableCompat.setTintList(shapeDrawable, color);
        if (mode != null) {
            DrawableCompat.setTintMode(shapeDrawable, mode);
        }
        // With a null mask the ripple is clipped to its content layer, here the rounded shape.
        rippleDrawable = new RippleDrawable(RippleUtilsCompat.convertToRippleDrawableColor(rippleColors), shapeDrawable, null);
        // Sets the bare ripple; the compat inset is added later by onPaddingUpdated when
        // updatePadding runs.
        shadowViewDelegate.setBackgroundDrawable(rippleDrawable);
    }

    void setElevation(float elevation) {
        // Stored before onElevationsChanged so getPadding, which reads the field, sees the new
        // value.
        this.elevation = elevation;

        // Now update the shadow size
        onElevationsChanged(elevation, pressedTranslationZ);
    }

    float getPressedTranslationZ() {
        return pressedTranslationZ;
    }

    void setPressedTranslationZ(float pressedTranslationZ) {
        this.pressedTranslationZ = pressedTranslationZ;

        // Now update the shadow size
        onElevationsChanged(elevation, pressedTranslationZ);
    }

    void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            rippleDrawable.setColor(RippleUtilsCompat.convertToRippleDrawableColor(rippleColor));
        }
    }

    /**
     * Create the shape drawable which will be used in our background drawable.
     */
    private GradientDrawable createShapeDrawable() {
        GradientDrawable d = createGradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // The radius is read once here, so a later radius change needs setContentBackground to be
        // called again.
        d.setCornerRadius(shadowViewDelegate.getRadius());
        // White fill lets the tint list alone decide the visible color under the default tint
        // mode.
        d.setColor(Color.WHITE);
        return d;
    }

    /**
     * Creates a drawable to be used as the shape of this FAB.
     */
    private GradientDrawable createGradientDrawable() {
        return new AlwaysStatefulGradientDrawable();
    }

    /**
     * Gradient drawable that always returns {@code true} from {@link #isStateful()}.
     */
    private static class AlwaysStatefulGradientDrawable extends GradientDrawable {

        @Override
        public boolean isStateful() {
            // Reports stateful even though its own color has no states, so code that checks
            // isStateful before forwarding view state still forwards it to the tint list.
            return true;
        }
    }

    private void onPaddingUpdated(Rect padding) {
        // With compat padding the ripple is shrunk by the padding on each side, leaving room for
        // the shadow; otherwise the ripple fills the view.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            InsetDrawable insetDrawable = new InsetDrawable(rippleDrawable,
                    padding.left, padding.top, padding.right, padding.bottom);
            shadowViewDelegate.setBackgroundDrawable(insetDrawable);
        } else {
            shadowViewDelegate.setBackgroundDrawable(rippleDrawable);
        }
    }

    private void onElevationsChanged(final float elevation, final float pressedTranslationZ) {
        // API 21 exactly applies elevation through onDrawableStateChanged; every other version
        // rebuilds the platform StateListAnimator.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            onElevationsChangedApi21();
        } else {
            onElevationsChangedApiPost21(elevation, pressedTranslationZ);
        }
    }

    private void onElevationsChangedApi21() {
        // Forces a drawable state pass so the stored values take effect without waiting for a
        // press or focus change.
        view.refreshDrawableState();

        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            // If using padding, update the padding
            updatePadding();
        }
    }

    /**
     * Builds the enabled-state animator: elevation jumps, on some versions translationZ is held,
     * then translationZ falls to 0, each step after the last.
     */
    private void onElevationsChangedApiPost21(float elevation, float pressedTranslationZ) {
        // Sequential animator used for the enabled state
        List<Animator> animatorSet = new ArrayList<>(3);

        // The property is named by string, so ObjectAnimator finds the view's elevation setter by
        // reflection.
        Animator elevationAnimator = ObjectAnimator.ofFloat(
                view, "elevation", elevation).setDuration(0);
        animatorSet.add(elevationAnimator);

        // API 22 to 24 only: translationZ is animated to its current value for 100 ms, so the drop
        // to 0 starts 100 ms later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {

            Animator pressedZAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z,
                    view.getTranslationZ())
                    .setDuration(ELEVATION_ANIM_DURATION);
            animatorSet.add(pressedZAnimator);
        }

        Animator translationZAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z,
                0f)
                .setDuration(ELEVATION_ANIM_DURATION);
        animatorSet.add(translationZAnimator);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animatorSet);
        // The set's interpolator is applied to each child animator.
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);

        // A fresh animator replaces the previous one on each elevation change, so it always
        // reflects the latest elevation and pressedTranslationZ.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, 0));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, 0));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, 0));
        stateListAnimator.addState(ENABLED_STATE_SET, set);
        // Catch-all for states with no enabled flag: elevation and translationZ both go to 0.
        stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

        view.setStateListAnimator(stateListAnimator);

        // Padding depends on both elevation and pressedTranslationZ, so it is recomputed after
        // either changes.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            // If using padding, update the padding
            updatePadding();
        }
    }

    final void updatePadding() {
        // Order matters: the padding is computed into tmpRect first, then the background inset is
        // rebuilt, then the delegate is told.
        getPadding(tmpRect);
        onPaddingUpdated(tmpRect);
        shadowViewDelegate.setShadowPadding(
                tmpRect.left, tmpRect.top, tmpRect.right, tmpRect.bottom);
    }

    private void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            final float radius = shadowViewDelegate.getRadius();
            // Padding is sized for the pressed shadow, so it stays the same while the view is
            // pressed.
            final float maxShadowSize = elevation + pressedTranslationZ;
            // Rounded up to whole pixels, e.g. 7.2 becomes 8.
            final int hPadding = (int) Math.ceil(h.b.a.e.c0.a.c(maxShadowSize, radius, false));
            final int vPadding = (int) Math.ceil(h.b.a.e.c0.a.d(maxShadowSize, radius, false));
            // Horizontal padding goes on left and right, vertical on top and bottom.
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Elevation jumps at once while translationZ moves over 100 ms; play with starts both
     * together.
     */
    private Animator createElevationAnimator(float elevation, float translationZ) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0);
        ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(ELEVATION_ANIM_DURATION);
        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(translationZAnimator);
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    /**
     * Runs 0 to 1 over 100 ms and reports both lifecycle events and every frame to impl.
     */
    private ValueAnimator createElevationAnimator(ShadowAnimatorImpl impl) {
        final ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        animator.setDuration(ELEVATION_ANIM_DURATION);
        animator.addListener(impl);
        animator.addUpdateListener(impl);
        animator.setFloatValues(0, 1);
        return animator;
    }

    /**
     * Subclasses compute their target from the outer fields each time it is asked, so it follows
     * the latest elevation and pressedTranslationZ.
     */
    private abstract static class ShadowAnimatorImpl extends AnimatorListenerAdapter
            implements ValueAnimator.AnimatorUpdateListener {

        abstract float getTargetShadowSize();

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {

        }
    }

    /**
     * Target for the enabled resting state: just the stored elevation.
     */
    private class ResetElevationAnimation extends ShadowAnimatorImpl {

        @Override
        float getTargetShadowSize() {
            return elevation;
        }
    }

    /**
     * Target for pressed: elevation plus the pressed lift, e.g. 6 + 6 = 12.
     */
    private class ElevateToPressedTranslationZAnimation extends ShadowAnimatorImpl {

        @Override
        float getTargetShadowSize() {
            return elevation + pressedTranslationZ;
        }
    }

    /**
     * Hover and focus add no lift, so the target is the same as the resting state.
     */
    private class ElevateToHoveredFocusedTranslationZAnimation extends ShadowAnimatorImpl {

        @Override
        float getTargetShadowSize() {
            return elevation;
        }

    }

    /**
     * Target for disabled: no shadow at all.
     */
    private class DisabledElevationAnimation extends ShadowAnimatorImpl {

        @Override
        float getTargetShadowSize() {
            return 0f;
        }
    }
}
