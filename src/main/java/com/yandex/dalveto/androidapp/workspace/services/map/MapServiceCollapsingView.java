/*
 * Hosts the task map in a bottom sheet that the user toggles between expanded and collapsed by
 * tapping, and keeps the map container's height in step. The constructor inflates the layout into
 * the given parent, feeds a shared touch listener into a gesture detector, registers the sheet
 * callback and starts expanded. Sheet state changes switch the map between interactive and
 * non-interactive modes and swap the arrow icon. Layout passes and toolbar changes call
 * invalidateMapContainer, which sizes the container from the target occupancy and the map's
 * animation progress; other methods forward to the drawing map view.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.InterceptionBehavior;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerTracker;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawingMapViewImpl;

import io.reactivex.Single;

import org.json.JSONObject;

public class MapServiceCollapsingView {

    private final View mView;
    private final DrawingMapViewImpl mMapView;
    private final ViewGroup mContainer;
    private final GestureDetector mGestureDetector;
    private final InterceptionBehavior mBehavior;
    private final View mMapOverlay;
    private final ImageView mArrowView;
    private final ViewHider bottomViewHider;

    private float mTargetOccupancy;

    private SupplementWidget.Position mCurrentPosition;
    private final SupplementWidget.OnLayoutUpdate mLayoutUpdate;

    private final int mPeekHeight;
    /**
     * Count of upcoming global layout callbacks to ignore because this class caused them by
     * resizing the container; see invalidateMapContainer.
     */
    private int numsOfOurLayoutUpdatesInt = 0;

    public MapServiceCollapsingView(Context context, ViewGroup view, SupplementWidget.OnLayoutUpdate layoutUpdate, boolean preventLocationUpdates,
                                    ViewHider bottomViewHider, DrawerTracker drawerTracker) {
        this.bottomViewHider = bottomViewHider;
        this.mView = View.inflate(context, R.layout.service_map_bottom_view, null);
        view.addView(mView);
        this.mMapView = (DrawingMapViewImpl) mView.findViewById(R.id.map_view);
        if (preventLocationUpdates)
            mMapView.preventLocationUpdates();
        this.mContainer = (ViewGroup) mView.findViewById(R.id.map_view_container);
        //recalculate container size when map height changes (at mMapView.getAnimationProgress = 0 or 1)
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this::invalidateMapContainer);
        mGestureDetector = new GestureDetector(context, new BehaviorStateChangeOnTapListener());
        mBehavior = (InterceptionBehavior) BottomSheetBehavior.from(mView.findViewById(R.id.bottom_sheet_layout));

        // Returns false so the touch is not consumed; the detector only watches it, letting taps
        // toggle the sheet while the views keep their normal touch handling.
        View.OnTouchListener sharedTouchListener = (v, event) -> {
            v.performClick();
            mGestureDetector.onTouchEvent(event);
            return false;
        };

        mView.setOnTouchListener(sharedTouchListener);
        this.mMapOverlay = mView.findViewById(R.id.map_overlay);
        this.mMapOverlay.setOnTouchListener(sharedTouchListener);
        this.mArrowView = (ImageView) mMapView.findViewById(R.id.arrow);
        this.mArrowView.setOnTouchListener(sharedTouchListener);
        this.mArrowView.setVisibility(View.VISIBLE);

        initBehaviorCallbacks();

        //calculate sizes for map view
        int peekHeight = context.getResources().getDimensionPixelSize(R.dimen.L);
        mBehavior.setPeekHeight(peekHeight);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mMapView.initScaleControlsVerticalBias(1f);
        mPeekHeight = peekHeight;
        mLayoutUpdate = layoutUpdate;
        mMapView.setToolbarStateChangedListener(mapToolbarShown -> invalidateMapContainer());
        mMapView.setTracker(drawerTracker);
    }

    private void initBehaviorCallbacks() {
        mBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // The whole view is clickable only when expanded, the overlay only when collapsed, the
            // arrow in both; in dragging or settling states none of them is.
            mView.setClickable(newState == BottomSheetBehavior.STATE_EXPANDED);
            mMapOverlay.setClickable(newState == BottomSheetBehavior.STATE_COLLAPSED);
            mArrowView.setClickable(newState == BottomSheetBehavior.STATE_COLLAPSED
                    || newState == BottomSheetBehavior.STATE_EXPANDED);

            // Hidden and collapsed both lock the map; any other state leaves mode and arrow as
            // they were.
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    getMap().setMode(MapViewImpl.Mode.INTERACTIVE);
                    mArrowView.setImageResource(R.drawable.ic_arrow_down_scaled_black);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                case BottomSheetBehavior.STATE_COLLAPSED:
                    getMap().setMode(MapViewImpl.Mode.NON_INTERACTIVE);
                    mArrowView.setImageResource(R.drawable.ic_arrow_up_scaled_black);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    private void invalidateMapContainer() {
        // Each resize made here with progress at 0 or 1 triggers one more global layout pass, and
        // that pass is swallowed so the listener does not resize again in a loop. Mid-animation no
        // skip is recorded, so every layout pass recomputes the height.
        if (numsOfOurLayoutUpdatesInt > 0) {
            --numsOfOurLayoutUpdatesInt;
            return;
        }
        float animationProgress = mMapView.getAnimationProgress();
        float targetOccupancy = mTargetOccupancy;

        // The bottom view gets 1 minus progress: fully shown at progress 0, reduced to 0 at
        // progress 1.
        float viewVisibility = (float) 1.0 - mMapView.getAnimationProgress();
        bottomViewHider.hideView(viewVisibility);

        ViewGroup.LayoutParams containerLayoutParams = mContainer.getLayoutParams();
        // Height runs from the occupancy share up to the full view height: a 1000 px view with
        // occupancy 0.4 gets 400 px at progress 0, 700 px at 0.5 and 1000 px at 1.
        containerLayoutParams.height = (int) (mView.getHeight() * (targetOccupancy + (1 - targetOccupancy) * animationProgress));
        mContainer.setLayoutParams(containerLayoutParams);

        if (animationProgress == 0 || animationProgress == 1) {
            ++numsOfOurLayoutUpdatesInt;
        }
    }

    public void reset() {
        mMapView.resetDrawer();
        mMapView.setToolbarVisibility(false);
    }

    public void setOccupancy(double occupancy) {
        // Changes under 1e-5 are ignored; because the field starts at 0, a first call with
        // occupancy 0 does nothing.
        if (Math.abs(mTargetOccupancy - occupancy) < 1e-5) return;
        this.mTargetOccupancy = (float) occupancy;
        invalidateMapContainer();
    }

    public MapViewImpl getMap() {
        return mMapView;
    }

    public void setEditorModeAllowed(boolean allowed) {
        mMapView.setDrawingAllowed(allowed);
    }


    public void onTaskTimeout() {
        mMapView.onTaskTimeout();

    }

    public void setGeoObjectListener(MapServiceGeoObjectListener listener) {
        mMapView.setGeoObjectListener(listener);
    }

    public void setPosition(SupplementWidget.Position position) {
        // The listener hears only real position changes, with the peek height as the size.
        if (mCurrentPosition == position) return;
        mCurrentPosition = position;
        mLayoutUpdate.onSupplementWidgetLayoutUpdate(position, mPeekHeight);
    }

    public String collapse() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Peek height is reapplied because hideMap sets it to 1 px; the returned strings are
        // status labels for callers.
        mBehavior.setPeekHeight(mPeekHeight);
        return "map_collapsed";
    }

    public String expand() {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setPeekHeight(mPeekHeight);
        return "map_expanded";
    }

    public String expandForce() {
        String s = expand();
        // Calling the callback directly applies clickable flags, interactive mode and arrow icon
        // even when the behavior reports no state change, such as when already expanded.
        bottomSheetCallback.onStateChanged(mView.findViewById(R.id.bottom_sheet_layout),
                BottomSheetBehavior.STATE_EXPANDED);
        return s;
    }

    public String hideMap() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Collapsing to a 1 px peek leaves the sheet nearly out of view without using the hidden
        // state.
        mBehavior.setPeekHeight(1);
        return "map_hidden";
    }

    public interface ViewHider {
        void hideView(float v);
    }

    private class BehaviorStateChangeOnTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // GestureDetector does not confirm a single tap when it detects a double tap, so the
            // double tap is routed here and toggles once.
            onSingleTapConfirmed(e);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Toggles between expanded and collapsed and consumes the tap; in any other state the
            // tap falls through to the default handler.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            } else if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    public void addGeoObject(String id, JSONObject object) {
        mMapView.addGeoObject(id, object);
    }

    public void allowToViewPinText(boolean allowed){
        mMapView.allowToViewPinText(allowed);
    }

    public Single<Boolean> awaitMapObjectsSyncAndExit(){
        return mMapView.awaitMapObjectsSyncAndExit();
    }
}
