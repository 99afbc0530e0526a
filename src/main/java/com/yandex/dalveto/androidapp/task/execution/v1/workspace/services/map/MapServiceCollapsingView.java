/*
 * Shows the map inside a bottom sheet that switches between an expanded interactive map and a
 * collapsed non-interactive one. The switch happens on a tap, on a double tap or through expand,
 * collapse, expandForce and hideMap. A bottom-sheet callback keeps clickability, map mode and the
 * arrow icon in step with the sheet state. The map container's height is worked out from a target
 * occupancy and the map fragment's animation progress. It is recalculated on every global layout
 * pass and whenever the fragment's toolbar visibility changes. The remaining public methods mostly
 * hand straight to the map fragment.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.InterceptionBehavior;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerTracker;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawingMapViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

/**
 * Управление состоянием карты.
 * <p>
 * Класс реализует два состояния работы с картой — свернутую и развернутую.
 * Переключение состояния возможно как жестом (тап/свайп по карте), так и программно (методы {@link #expand()},
 * {@link #collapse()} и {@link #expandForce()}).
 */
public class MapServiceCollapsingView {
    private final DrawingMapViewFragment mMapFragment;
    private final ViewGroup mContainer;
    private final View mView;
    private final ViewHider bottomViewHider;
    private final InterceptionBehavior mBehavior;
    private final GestureDetector mGestureDetector;
    private final int mPeekHeight;
    private final View mMapOverlay;
    private final ImageView mArrowView;
    private final SupplementWidget.OnLayoutUpdate mLayoutUpdate;
    /**
     * Starts at 0, so until setOccupancy is called the container is 0 px tall when the animation
     * progress is 0.
     */
    private float mTargetOccupancy;
    /**
     * Starts as null, so the first non-null setPosition call always notifies the layout listener.
     */
    private SupplementWidget.Position mCurrentPosition;
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                    // Only one touch target is clickable at a time: the sheet body when expanded,
                    // the overlay when collapsed. The arrow is clickable in either of those two
                    // stable states.
                    getBottomView().setClickable(newState == BottomSheetBehavior.STATE_EXPANDED);
                    getMapOverlay().setClickable(newState == BottomSheetBehavior.STATE_COLLAPSED);
                    getArrowView().setClickable(newState == BottomSheetBehavior.STATE_COLLAPSED ||
                            newState == BottomSheetBehavior.STATE_EXPANDED);

                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                            getMap().setMode(MapViewFragment.Mode.INTERACTIVE);
                            getArrowView().setImageResource(R.drawable.ic_arrow_down_scaled_black);
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            getMap().setMode(MapViewFragment.Mode.NON_INTERACTIVE);
                            getArrowView().setImageResource(R.drawable.ic_arrow_up_scaled_black);
                            break;
                        // Dragging, settling and other in-between states leave the map mode and
                        // arrow icon unchanged.
                        default:
                    }
                }

                @Override
                public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {

                }
            };

    /**
     * @param view            корневой layout
     * @param viewHider       прячет нижнюю view
     * @param fragmentManager менеджер фрагментов для поиска фрагмента карты
     * @param preventUpdates  надо ли запретить фрагменту карты обновлять позицию
     */
    @SuppressLint("ClickableViewAccessibility")
    public MapServiceCollapsingView(
            final Context context,
            final ViewGroup view,
            final SupplementWidget.OnLayoutUpdate listener,
            final boolean preventUpdates,
            final ViewHider viewHider,
            final DrawerTracker drawerTracker,
            final FragmentManager fragmentManager) {
        bottomViewHider = viewHider;
        mView = View.inflate(context, R.layout.service_map_bottom_view, null);
        view.addView(mView);
        // Reuses a map fragment already attached under R.id.map_fragment, for example after
        // recreation. A new one is created only if none is found.
        DrawingMapViewFragment mapFragment = (DrawingMapViewFragment) fragmentManager.findFragmentById(R.id.map_fragment);

        if (mapFragment == null) {
            mapFragment = DrawingMapViewFragment.newInstance();
            // commitNow runs the transaction at once instead of queuing it, so the fragment is in
            // place before requireView is called on it below.
            fragmentManager.beginTransaction()
                    .replace(R.id.map_fragment, mapFragment)
                    .commitNowAllowingStateLoss();
        }

        mMapFragment = mapFragment;

        if (preventUpdates) {
            mMapFragment.preventLocationUpdates();
        }

        mContainer = mView.findViewById(R.id.map_view_container);

        // Recomputes the container height after each layout pass, since it depends on the root
        // view's measured height.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this::invalidateMapContainer);

        mGestureDetector = new GestureDetector(context, new BehaviorStateChangeOnTapListener());

        // The cast needs the layout to declare an InterceptionBehavior on bottom_sheet_layout; any
        // other behavior throws ClassCastException here.
        mBehavior = (InterceptionBehavior) BottomSheetBehavior.from(mView.findViewById(R.id.bottom_sheet_layout));

        // Returns false so the touch is not consumed. The gesture detector only watches taps, and
        // the event still reaches the view's other handling.
        final View.OnTouchListener listener1 = (v, event) -> {
            v.performClick();
            mGestureDetector.onTouchEvent(event);
            return false;
        };
        mView.setOnTouchListener(listener1);

        mMapOverlay = mView.findViewById(R.id.map_overlay);
        mMapOverlay.setOnTouchListener(listener1);

        mArrowView = mMapFragment.requireView().findViewById(R.id.arrow);
        mArrowView.setOnTouchListener(listener1);
        mArrowView.setVisibility(View.VISIBLE);

        initBehaviorCallbacks();

        // This peek height is restored by collapse and expand after hideMap shrinks it.
        // setPosition also reports it.
        mPeekHeight = context.getResources().getDimensionPixelSize(R.dimen.L);
        mBehavior.setPeekHeight(mPeekHeight);
        // The sheet starts expanded.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        mMapFragment.initScaleControlsVerticalBias(1.0f);

        mLayoutUpdate = listener;
        // Toolbar visibility changes trigger a height recalculation.
        mMapFragment.setToolbarStateChangedListener(isVisible -> invalidateMapContainer());
        mMapFragment.setTracker(drawerTracker);
    }

    private ImageView getArrowView() {
        return mArrowView;
    }

    private InterceptionBehavior getBehavior() {
        return mBehavior;
    }

    private View getMapOverlay() {
        return mMapOverlay;
    }

    private View getBottomView() {
        return mView;
    }

    private void initBehaviorCallbacks() {
        mBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Добавляет новый геообъект
     *
     * @param key    ключ геообъекта
     * @param shapes JSON с данными фигур
     * @throws JSONException не может быть распарсить
     */
    public void addGeoObject(final String key, final JSONObject shapes)
            throws JSONException {
        mMapFragment.addGeoObject(key, shapes);
    }

    public void allowToViewPinText(final boolean allowViewText) {
        mMapFragment.allowToViewPinText(allowViewText);
    }

    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        return mMapFragment.awaitMapObjectsSyncAndExit();
    }

    /**
     * Sets the state before the peek height, so collapsing after hideMap comes back to the normal
     * peek instead of 1 px. The returned string tags the resulting state for the caller.
     */
    public String collapse() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBehavior.setPeekHeight(mPeekHeight);
        return "map_collapsed";
    }

    public String expand() {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setPeekHeight(mPeekHeight);
        return "map_expanded";
    }

    /**
     * Calls the callback by hand after expand. This way clickability, map mode and the arrow icon
     * are set for the expanded state even when the behavior itself reports no state change.
     */
    public String expandForce() {
        final String result = expand();
        bottomSheetCallback.onStateChanged(mView.findViewById(R.id.bottom_sheet_layout), BottomSheetBehavior.STATE_EXPANDED);
        return result;
    }

    /**
     * Collapses to a 1 px peek, which leaves the sheet in STATE_COLLAPSED with almost nothing
     * visible. Tapping it would still expand it.
     */
    public String hideMap() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBehavior.setPeekHeight(1);
        return "map_hidden";
    }

    /**
     * Scales the container between the target occupancy and the full root height by animation
     * progress. For example, occupancy 0.4 and progress 0.5 give 0.4 + 0.6 × 0.5 = 0.7, so a 1000
     * px root gives a 700 px container. The hider gets 1 − 0.5 = 0.5.
     */
    public void invalidateMapContainer() {
        final float animationValue = mMapFragment.getAnimationProgress();
        bottomViewHider.hideView(1.0f - animationValue);
        final float value = mTargetOccupancy + (1.0f - mTargetOccupancy) * animationValue;
        final int containerHeight = (int) (mView.getHeight() * value);
        final ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // Layout params are set only on a real change. Setting them causes another layout pass,
        // which runs this method again from the global layout listener. Without this check the two
        // would loop.
        if (params.height != containerHeight) {
            params.height = containerHeight;
            mContainer.setLayoutParams(params);
        }
    }

    public void onTaskTimeout() {
        mMapFragment.onTaskTimeout();
    }

    /**
     * Сбросить состояние карты: сбросить рисование и скрыть тулбар.
     */
    public void reset() {
        mMapFragment.resetDrawer();
        mMapFragment.setToolbarVisibility(false);
    }

    public void setEditorModeAllowed(final boolean editorModeAllowed) {
        mMapFragment.setDrawingAllowed(editorModeAllowed);
    }

    public void setGeoObjectListener(final MapServiceGeoObjectListener listener) {
        mMapFragment.setGeoObjectListener(listener);
    }

    public void setOccupancy(final double occupancy) {
        // Ignores changes smaller than 1e-5, which stops rounding noise from forcing a relayout.
        if (Math.abs(mTargetOccupancy - occupancy) < 1e-5) {
            return;
        }
        mTargetOccupancy = (float) occupancy;
        invalidateMapContainer();
    }

    public void setPosition(final SupplementWidget.Position newPosition) {
        // Compares by identity, so repeating the same position sends no second notification.
        if (mCurrentPosition == newPosition) {
            return;
        }
        mCurrentPosition = newPosition;
        mLayoutUpdate.onSupplementWidgetLayoutUpdate(mCurrentPosition, mPeekHeight);
    }

    public MapViewFragment getMap() {
        return mMapFragment;
    }

    public interface ViewHider {
        void hideView(float value);
    }

    private class BehaviorStateChangeOnTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            // GestureDetector does not send onSingleTapConfirmed for taps that form a double tap.
            // Forwarding it here makes a double tap toggle the sheet once as well.
            onSingleTapConfirmed(e);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            if (getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            } else {
                if (getBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    return true;
                }
            }
            // In any state other than expanded or collapsed, the tap is left unhandled.
            return super.onSingleTapConfirmed(e);
        }
    }
}
