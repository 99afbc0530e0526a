/*
 * Shows a tappable suggestion to download the offline map region nearest the map centre, and
 * drives that download. setMap must be called first: it registers a camera listener whose finished
 * moves call updateSuggestion. updateSuggestion hides the view below zoom 10, only re-checks
 * visibility after short moves, and otherwise asks NearestRegionSearcher for a new nearest region.
 * setNearestRegion fills in the title and calls updateVisibility, which reports show or hide
 * through OnShowListener; the view itself becomes visible only through expand. A tap starts the
 * download after space, network and cellular checks, and the RegionListener callbacks then update
 * the spinner and the visibility.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;
import com.yandex.mapkit.offline_cache.RegionOutdatedError;
import com.yandex.mapkit.offline_cache.RegionState;
import com.yandex.runtime.DiskFullError;
import com.yandex.runtime.Error;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.Connection;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;
import com.yandex.dalveto.androidapp.workspace.utils.NearestRegionSearcher;

import timber.log.Timber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import static com.yandex.dalveto.androidapp.utils.CollectionUtils.entry;
import static com.yandex.dalveto.androidapp.utils.CollectionUtils.newHashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DownloadOfflineRegionView extends FrameLayout implements View.OnClickListener, RegionListener {
    /**
     * The minimum camera move, measured with Geo.distance from mCurrentCenter, that triggers a new
     * search; shorter moves reuse mNearestRegion.
     */
    private static final int UPDATE_SUGGESTION_THRESHOLD = 10000;

    private final View mClose;
    private final TextView mTitle;
    private final ImageView mIcon;
    private final LoadingView mLoading;

    /**
     * Starts as true to match the GONE set in the constructor, and is passed to OnShowListener so
     * the host knows the current state.
     */
    private boolean mIsCollapsed = true;
    private MapViewImpl mMapView;
    /**
     * Holds the pending nearest-region searches; it is cleared on detach so that results stop
     * arriving.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * The centre of the last search. Moves are measured from here rather than from the previous
     * camera position, so several small moves that add up past the threshold still trigger a
     * search.
     */
    private Point mCurrentCenter;
    private Region mNearestRegion;

    private OnExpandListener mOnExpandListener;
    private OnShowListener mOnShowListener;

    public DownloadOfflineRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.workspace_map_download_region, this, true);
        mClose = findViewById(R.id.close);
        mTitle = findViewById(R.id.title);
        mIcon = findViewById(R.id.icon);
        mLoading = findViewById(R.id.loading);

        setOnClickListener(this);
        mClose.setOnClickListener(this);

        // Stays hidden until a host calls expand.
        setVisibility(View.GONE);
    }

    private void downloadNearestRegion() {
        Region nearestRegion = getNearestRegion();

        // A failure in listener registration or start is logged and shown as a toast, and the
        // spinner stays off because setLoading runs only after start.
        try {
            if (nearestRegion != null) {
                TrackerUtils.trackEvent("download_offline_map", newHashMap(
                        entry("region_id", Integer.toString(nearestRegion.getRegionId())),
                        entry("region_name", nearestRegion.getName())
                ));
                // Registering this view makes onRegionStateChanged and onRegionError fire for this
                // download; the listener is not removed anywhere in this class.
                nearestRegion.addListener(this);
                nearestRegion.start();
                setLoading();
            } else {
                hide();
            }
        } catch (Exception ex) {
            Timber.e(BackgroundWorkError.REGION_START_DOWNLOAD_ERROR.wrap(ex));
            Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void findNearestRegion(final List<Region> regions, final Point center) {
        // The success path stores the region. The completion path, where no region is in range,
        // passes null, which only clears the field and leaves the title and visibility as they
        // were.
        subscriptions.add(NearestRegionSearcher.findNearest(regions, center)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Region>) this::setNearestRegion, (Consumer<Throwable>) e -> {
                    AnalyticUtils.reportFilteredNonFatal(e);
                }, () -> setNearestRegion(null))
        );
    }

    private void reportRegionDownloadError(String suffix) {
        // For example, the suffix disk_full_error gives the event
        // offline_map_download_disk_full_error.
        String eventName = "offline_map_download_" + suffix;
        AnalyticUtils.reportTech(eventName);

    }

    private void setLoading() {
        mIcon.setVisibility(GONE);
        mLoading.show();
    }

    private void setNearestRegion(Region region) {
        mNearestRegion = region;
        // A null region only clears the field; the previous title and visibility stay until a
        // later updateVisibility call.
        if (mNearestRegion != null) {
            String title = mNearestRegion.getName();
            String size = mNearestRegion.getDownloadSize().getText();
            Resources resources = getContext().getResources();
            String titleFormat = resources.getString(R.string.workspace_map_region_title, title, size);
            mTitle.setText(titleFormat);
            updateLoading();
            updateVisibility();
        }
    }

    private void unsetLoading() {
        mIcon.setVisibility(VISIBLE);
        mLoading.hide();
    }

    private void updateLoading() {
        Region nearestRegion = getNearestRegion();
        // Only DOWNLOADING shows the spinner; INSTALLATION and every other state show the icon.
        if (nearestRegion != null && nearestRegion.getState() == RegionState.DOWNLOADING) {
            setLoading();
        } else {
            unsetLoading();
        }
    }

    private void updateSuggestion(double zoom, Point center) {
        Point oldCenter = mCurrentCenter;
        // Below zoom 10 the suggestion is hidden and mCurrentCenter is left unchanged. For
        // example, after a 3 km move from the last searched centre, the existing region is only
        // re-evaluated, while a 12 km move starts a new search.
        if (zoom < 10.0) {
            hide();
        } else if (oldCenter != null && Geo.distance(oldCenter, center) < UPDATE_SUGGESTION_THRESHOLD) {
            updateVisibility();
        } else {
            // The centre is stored before the asynchronous search finishes, so later small moves
            // are compared with it even while that search is still pending.
            mCurrentCenter = center;
            List<Region> regions = mMapView.getOfflineCacheManager().regions();
            findNearestRegion(regions, center);
        }
    }

    public void collapse() {
        this.setVisibility(View.GONE);
        mIsCollapsed = true;

        if (mOnExpandListener != null) {
            mOnExpandListener.onOfflineRegionSuggestionCollapse();
        }
    }

    public void expand() {
        this.setVisibility(View.VISIBLE);
        mIsCollapsed = false;

        if (mOnExpandListener != null) {
            mOnExpandListener.onOfflineRegionSuggestionExpand();
        }
    }

    /**
     * Drops a region that isValid reports as invalid, so every caller that goes through this
     * getter sees null instead of a stale region.
     */
    public Region getNearestRegion() {
        if (mNearestRegion != null) {
            if (!mNearestRegion.isValid()) {
                mNearestRegion = null;
            }
        }
        return mNearestRegion;
    }

    public void hide() {
        // collapse fires OnExpandListener first, and only then is OnShowListener told about the
        // hide.
        collapse();

        if (mOnShowListener != null) {
            mOnShowListener.onOfflineRegionSuggestionHide();
        }
    }

    public boolean isHideDownload() {
        // The stored flag means "suggest download" and defaults to true, so the suggestion is
        // hidden only when the flag has been set to false.
        return !DalvetoSharedPreferences.getSuggestMapsPrefs(getContext()).getSuggestDownload(true);
    }

    @Override
    public void onClick(View view) {
        // The close button only collapses the view; OnShowListener is not notified.
        if (view == mClose) {
            collapse();
        } else if (view == this) {
            ConnectivityManager connectivityManager = ServiceUtils.getSystemService(getContext(), Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            Region nearestRegion = getNearestRegion();
            // A tap during DOWNLOADING or INSTALLATION does nothing.
            if (nearestRegion != null
                    && (nearestRegion.getState() == RegionState.DOWNLOADING
                    || nearestRegion.getState() == RegionState.INSTALLATION)) {
            } else {
                if (nearestRegion != null
                        && (nearestRegion.getState() == RegionState.AVAILABLE
                        || nearestRegion.getState() == RegionState.OUTDATED)) {
                    // The checks run in order: space first, then whether any network is active,
                    // then whether a cellular connection needs confirming.
                    if (nearestRegion.mayBeOutOfAvailableSpace()) {
                        Toast.makeText(getContext(), getContext().getString(R.string.offline_region_not_enough_space), Toast.LENGTH_LONG).show();
                    } else if (activeNetwork == null) {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
                    } else {
                        // On mobile data the download starts only from the dialog's positive
                        // button; cancelling does nothing.
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            new DalvetoDialog.Builder()
                                    .setContent(R.string.offline_region_download_via_cellular)
                                    .setPositiveButton(R.string.ok, (dialog, which) -> downloadNearestRegion())
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                    })
                                    .build(getContext()).show();
                        } else {
                            downloadNearestRegion();
                        }
                    }
                } else {
                    // Reached for a null region and for any state other than AVAILABLE, OUTDATED,
                    // DOWNLOADING or INSTALLATION.
                    Toast.makeText(getContext(), getContext().getString(R.string.offline_region_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the running searches but keeps the container usable, so a view that is
        // attached again can start new searches.
        subscriptions.clear();
    }

    @Override
    public void onRegionError(Region region, Error error) {
        // Disk-full and outdated-region errors are only reported as tech events, while other
        // errors are logged through Timber. Every path ends with the spinner turned off.
        if (error instanceof DiskFullError) {
            ToastUtils.showToast(getContext(), R.string.offline_region_not_enough_space, Toast.LENGTH_LONG);
            reportRegionDownloadError("disk_full_error");
        } else {
            ToastUtils.showToast(getContext(), R.string.offline_region_download_error, Toast.LENGTH_SHORT);
            if (error instanceof RegionOutdatedError) {
                reportRegionDownloadError("region_outdated_error");
            } else {
                Timber.e(BackgroundWorkError.ON_REGION_DOWNLOAD_ERROR.wrap(new Exception(error.toString())));
            }
        }
        unsetLoading();
    }

    @Override
    public void onRegionProgress(Region region) {
        // don't care
    }

    @Override
    public void onRegionStateChanged(Region region) {
        // Only COMPLETED is handled. updateVisibility then hides the suggestion, because a
        // completed region fails its check.
        if (region.getState() == RegionState.COMPLETED) {
            TrackerUtils.trackEvent("download_offline_map_completed", newHashMap(
                    entry("region_id", Integer.toString(region.getRegionId())),
                    entry("region_name", region.getName())
            ));

            Toast.makeText(getContext(), getContext().getString(R.string.offline_region_download_success), Toast.LENGTH_SHORT).show();

            unsetLoading();
            updateVisibility();
        }
    }

    public void setMap(MapViewImpl mapView) {
        mMapView = mapView;
        // Lets the offline cache download over mobile data; the confirmation dialog in onClick is
        // what guards that case.
        mMapView.getOfflineCacheManager().allowUseCellularNetwork(true);
        mMapView.addCameraListener(
                (map, position, source, finished)
                        -> {
                    // Only settled camera moves update the suggestion, so no search runs on every
                    // frame of a gesture.
                    if (finished) {
                        updateSuggestion(position.getZoom(), position.getTarget());
                    }
                });
        // Checks the current position once, because the listener fires only on later moves.
        updateSuggestion(mMapView.getZoom(), mMapView.getCenter());
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        mOnExpandListener = onExpandListener;
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        mOnShowListener = onShowListener;
    }

    public void show() {
        if (mOnShowListener != null) {
            // Only notifies the listener with the collapsed state; showing the view is left to
            // expand.
            mOnShowListener.onOfflineRegionSuggestionShow(mIsCollapsed);
        }
    }

    protected void updateVisibility() {
        Region nearestRegion = getNearestRegion();

        // All of these must hold: the preference allows suggestions, Connection.getConnection is
        // non-zero, and the region exists, is not COMPLETED and is valid.
        if (!isHideDownload() && (Connection.getConnection(getContext()) != 0) && (nearestRegion != null &&
                (nearestRegion.getState() != RegionState.COMPLETED) && nearestRegion.isValid())) {
            show();
        } else {
            hide();
        }
    }

    public interface OnExpandListener {
        void onOfflineRegionSuggestionCollapse();

        void onOfflineRegionSuggestionExpand();
    }

    public interface OnShowListener {
        void onOfflineRegionSuggestionHide();

        void onOfflineRegionSuggestionShow(boolean isCollapsed);
    }
}
