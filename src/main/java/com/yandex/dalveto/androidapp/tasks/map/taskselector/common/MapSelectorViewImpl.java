/*
 * An abstract map screen view that pairs the map with a bottom-sheet list of task suites, a search
 * action view, factories for task action views, and animated pin updates. The presenter and
 * tooltips interactor must be set through initPresenter and initDependencies before initView.
 * initView builds the bottom sheet and list only when a presenter is present, and the tooltips
 * manager only when an interactor is present. The pin methods find or create pins on the pin
 * scheduler, update the shared pins list there, and queue a command. The pipeline subscribed in
 * onAttachedToWindow applies those commands on the main thread in small timed batches. Map taps,
 * camera moves, bottom-sheet state changes and search events are forwarded to the presenter, and
 * subscriptions live until detach.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.DisengageableBehavior;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.core.rx.BufferRelay;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool;
import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTrackerProvider;
import com.yandex.dalveto.androidapp.support.hints.MapTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.ControlClickEvent;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.tasks.map.ReallyCameraPositionChangedListener;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfoSupplier;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.AdapterWithPopulateFrom;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ItemType;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ModeConfiguration;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.PaddingItemDecoration;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.RecyclerViewWithHeightConsumer;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.TaskSearchListAdapter;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.TaskSuitesListAdapter;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePin;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.ListManagerInitValues;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskViewImpl;
import com.yandex.dalveto.androidapp.utils.AppExecutors;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;
import com.yandex.dalveto.androidapp.utils.task.InstructionSource;
import com.yandex.dalveto.androidapp.workspace.utils.LoadingIndicator;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;

import h.d.b.c;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Subclasses supply the concrete presenter type and call initPresenter, initDependencies and
 * initView in that order, so the presenter exists when the list adapters and bottom-sheet callback
 * are created.
 */
public abstract class MapSelectorViewImpl<P extends MapSelectorPresenter> extends MapViewImpl
        implements MapSelectorView, MaterialSearchView.SearchViewListener, MaterialSearchView.OnQueryTextListener {

    /**
     * Width in dp of the strip added by addTouchInterceptView, converted to pixels with the
     * display density; at density 2.0 it becomes 40 px.
     */
    private static final float TOUCH_INTECEPT_AREA_WIDTH = 20;

    /**
     * Emits the placeholder each time setListAdapterAndDecoration swaps adapters. Being a
     * BehaviorSubject, it replays the last emission to anyone who subscribes later through
     * adapterUpdates.
     */
    private final BehaviorSubject<Object> adapterUpdates = BehaviorSubject.create();
    /**
     * Single placeholder value pushed through adapterUpdates; only the fact of an emission carries
     * meaning.
     */
    private final Object nothing = new Object();
    /**
     * Queue of pin work. The three pin methods push commands into it from the pin scheduler, and
     * it is drained by the pipeline set up in onAttachedToWindow.
     */
    private final BufferRelay<PinUpdateCommand> pinUpdateCommands = BufferRelay.create();

    /**
     * Holds every subscription made through add(). It is cleared in onDetachedFromWindow, which
     * ends the map, pin, height and pipeline subscriptions while leaving the container usable for
     * the next attach.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Receives ZOOM_OUT from onZoomOutClick; its hidden form is handed to MapTooltipsManager in
     * initView.
     */
    private final c<ControlClickEvent> controlClickEvents = c.f();
    /**
     * Pins this view has placed on the map. Pins are appended after creation in addPinsToMap and
     * removed in removePinsFromMap. Both lookups match pin data by equals, so this list is the
     * only link from data back to pin objects.
     */
    private final List<TaskSuitePin<? extends TaskSuitePinData>> pins = new ArrayList<>();

    // _ Используем Executor для работы с пинами в сингл-потоке
    private final Scheduler pinsUpdateSingleScheduler = Schedulers.from(AppExecutors.getMapPinsExecutor());
    /**
     * Adapter and item decoration for each list mode, filled once by initListAdapterModes.
     * setListAdapterAndDecoration looks modes up here, so it relies on initView having built the
     * list first.
     */
    private final Map<MapListModel.Mode, ModeConfiguration> modes = new EnumMap<>(MapListModel.Mode.class);

    @Nullable
    private MenuItem searchMenuItem;
    @Nullable
    private MaterialSearchView searchView;

    @Nullable
    private DisengageableBehavior<View> behavior;
    @Nullable
    private View sheetBehaviorLayout;
    private View emptySearchResultLayout;

    @Nullable
    protected P presenter;

    @Nullable
    private RecyclerViewWithHeightConsumer recyclerView;

    @Nullable
    private MapTooltipsManager mapTooltipsManager;

    @Nullable
    private TooltipsInteractor tooltipsInteractor;

    /**
     * Loading overlay shared with the create-task, return-to-active and submit-task views built by
     * the factory methods below.
     */
    private final LoadingViewSwitcher loadingViewSwitcher;
    /**
     * Second overlay with a transparent background, exposed to callers as the LoadingIndicator.
     */
    private final LoadingView transparentBackgroundLoadingView;

    @Nullable
    private PrefetchRecycledViewPool viewPool;
    /**
     * Set by showList when the sheet is not already collapsed. The bottom-sheet callback clears it
     * on any state other than SETTLING.
     */
    private boolean isAnimationPending;
    @Nullable
    private SimpleStandardErrorsView errorsView;
    @Nullable
    private StandardErrorHandlers errorHandlers;
    @Nullable
    private Fragment fragment;
    /**
     * Adapter of the current list mode. It stays null until the first setListAdapterAndDecoration,
     * and until then populateAdapter does nothing.
     */
    @Nullable
    private AdapterWithPopulateFrom<?, ? extends RecyclerView.ViewHolder> adapter;

    /**
     * Both loading views are added as children right after the map. The transparent one is added
     * second, so it comes later in the child order.
     */
    protected MapSelectorViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LoadingView loadingView = new LoadingView(context, attrs);
        addView(loadingView);
        loadingViewSwitcher = new LoadingViewSwitcher(loadingView);

        transparentBackgroundLoadingView = LoadingView.createInstanceWithTransparentBackground(context);
        addView(transparentBackgroundLoadingView);
    }

    private void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    /**
     * Called from onAttachedToWindow once the map is ready. Camera and tap events are forwarded to
     * the presenter only when one is set, since they can arrive at any time.
     */
    private void addMapViewListeners(MapView mapView) {
        mapView.addCameraListener(new ReallyCameraPositionChangedListener(() -> {
            if (presenter != null) {
                presenter.onCameraPositionChanged();
            }
        }, true));
        MapViewImpl.TapListener tapListener = new MapViewImpl.TapListener() {
            @Override
            public void onMapTap(com.yandex.mapkit.map.Map map, Point point) {
                if (presenter != null) {
                    presenter.onMapTap();
                }
            }
        };
        mapView.addTapListener(tapListener);
    }

    /**
     * Bundles the default-mode and search-mode padding pairs with the card corner radius;
     * initListAdapterModes reads them back.
     */
    private ListManagerInitValues buildListInitValues() {
        return new ListManagerInitValues.Builder()
                .putDefault(getDefaultPaddingItemDecorationValues())
                .putSearch(getSearchPaddingItemDecorationValues())
                .putRadius(getCardCornerRadius())
                .build();
    }

    /**
     * Linear scan that returns the first pin whose data equals the given data, or an empty
     * Observable when none match. Inside the callers' flatMap, unmatched data therefore simply
     * disappears; 3 datas with 2 matches yield a list of 2 pins.
     */
    private Observable<TaskSuitePin<? extends TaskSuitePinData>> findPinWithEqualData(
            Iterable<TaskSuitePin<? extends TaskSuitePinData>> pins,
            TaskSuitePinData taskSuitePinData
    ) {
        for (TaskSuitePin<? extends TaskSuitePinData> pin : pins) {
            if (pin.getData().equals(taskSuitePinData)) {
                return Observable.just(pin);
            }
        }
        return Observable.empty();
    }

    /**
     * Corner radius in pixels, passed to the default-mode adapter.
     */
    private int getCardCornerRadius() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.cardview_corner_radius);
    }

    /**
     * Horizontal padding paired with the default list's divider dimension for
     * PaddingItemDecoration in DEFAULT mode.
     */
    private ListManagerInitValues.OffsetHalfHeightPair getDefaultPaddingItemDecorationValues() {
        return new ListManagerInitValues.OffsetHalfHeightPair (
                getContext().getResources().getDimensionPixelSize(R.dimen.list_view_horizontal_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.cardview_divider_negative)
                );
    }

    /**
     * Hides the keyboard on every touch. It returns false so the touch is not consumed and the
     * list still scrolls and handles clicks.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private View.OnTouchListener getHideKeyboardOnTouchListener(Context context) {
        return (v, event) -> {
            KeyboardUtils.hideKeyboardSafe(context, v);
            return false;
        };
    }

    /**
     * Same horizontal padding as the default mode, but paired with the search list's divider
     * height for SEARCH mode.
     */
    private ListManagerInitValues.OffsetHalfHeightPair getSearchPaddingItemDecorationValues() {
        return new ListManagerInitValues.OffsetHalfHeightPair(
                getContext().getResources().getDimensionPixelSize(R.dimen.list_view_horizontal_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.search_list_divider_height)
        );
    }

    /**
     * The sheet starts hidden and skips the collapsed state when hidden by dragging. Every state
     * change reaches the presenter without a null check, which holds only because this runs from
     * initView after the presenter check.
     */
    private void initBehavior() {
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState != BottomSheetBehavior.STATE_SETTLING) {
                    isAnimationPending = false;
                }
                presenter.onBehaviorStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * The layout is inflated without a parent and then added as a child. The view pool must exist
     * before initList, because initListAdapterModes registers prefetch factories on it.
     */
    @SuppressLint("InflateParams")
    private void initBottomSheet(Context context) {
        final View view = inflate(getContext(), R.layout.bottom_sheet_list_view, null);
        addView(view);
        sheetBehaviorLayout = view.findViewById(R.id.bottom_sheet_layout);
        emptySearchResultLayout = view.findViewById(R.id.empty_text);

        //noinspection unchecked
        behavior = (DisengageableBehavior<View>) BottomSheetBehavior.from(sheetBehaviorLayout);
        recyclerView = view.findViewById(R.id.list_view_bottom_sheet);

        viewPool = initViewPool(context);
        recyclerView.setRecycledViewPool(viewPool);

        initBehavior();
        initList(context);
    }

    /**
     * Disabling clipToPadding lets items scroll through the vertical padding instead of being cut
     * at it. The touch listener hides the keyboard when the user touches the list.
     */
    private void initList(Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setClipToPadding(false);

        final int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.list_view_vertical_padding);
        recyclerView.setPadding(0, verticalPadding, 0, verticalPadding);
        recyclerView.setOnTouchListener(getHideKeyboardOnTouchListener(context));

        initListAdapterModes(buildListInitValues());
    }

    /**
     * Builds one adapter per mode, both taking the presenter. The search adapter may show or hide
     * the empty-result text through the callback, while the default adapter always hides it. The
     * prefetch setup then asks the pool for 12 view holders in total across six item types.
     */
    private void initListAdapterModes(ListManagerInitValues values) {
        final TaskSearchListAdapter adapter = new TaskSearchListAdapter(this::invalidateEmptyView, presenter);
        modes.put(
                MapListModel.Mode.SEARCH,
                new ModeConfiguration(
                    new PaddingItemDecoration(values.getSearchModeValues()),
                    adapter
                )
        );

        final TaskSuitesListAdapter adapterDefault = new TaskSuitesListAdapter(presenter, values.getCardCornerRadius(),
                () -> invalidateEmptyView(false));
        modes.put(
                MapListModel.Mode.DEFAULT,
                new ModeConfiguration(
                    new PaddingItemDecoration(values.getDefauiltModeValues()),
                    adapterDefault
                )
        );
        // Prefetch counts per type: arrow 1, header 2, item 4, item-loading 1, header-loading 1,
        // search item 3. Both loading types use the same empty-item holder factory.
        viewPool.setPrefetchedViewsCount(
                ItemType.ARROW.getId(), 1, (parent, position) -> adapterDefault.createArrowViewHolder(parent));
        viewPool.setPrefetchedViewsCount(
                ItemType.HEADER.getId(), 2, (parent, position) -> adapterDefault.createMapTasksBundleHeaderViewHolder(parent));
        viewPool.setPrefetchedViewsCount(
                ItemType.ITEM.getId(), 4, (parent, position) -> adapterDefault.createMapTaskItemViewHolder(parent));
        viewPool.setPrefetchedViewsCount(
                ItemType.ITEM_LOADING.getId(), 1, (parent, position) -> adapterDefault.createMapEmptyItemViewHolder(parent));
        viewPool.setPrefetchedViewsCount(
                ItemType.HEADER_LOADING.getId(), 1, (parent, position) -> adapterDefault.createMapEmptyItemViewHolder(parent));
        viewPool.setPrefetchedViewsCount(
                ItemType.SEARCH_ITEM.getId(), 3, (parent, position) -> adapter.createSearchSnippetViewHolder(parent));
    }

    /**
     * The pool starts prefetching before it is returned. It is stopped by terminate in onDestroy.
     */
    private PrefetchRecycledViewPool initViewPool(Context context) {
        PrefetchRecycledViewPool pool = new PrefetchRecycledViewPool(context);
        pool.setListener(prevented -> q.a.a.a("Map views prefetched: %s", prevented));
        pool.start();
        return pool;
    }

    /**
     * Called by the list adapters to show or hide the empty search result text.
     */
    private void invalidateEmptyView(boolean show) {
        emptySearchResultLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Always removes index 0 until none remain, since each removal shifts the rest down. After
     * this, setListAdapterAndDecoration leaves exactly one decoration.
     */
    private void removeAllDecorationsFromRecyclerView() {
        while (recyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
            recyclerView.removeItemDecoration(itemDecorationAt);
        }
    }

    private void setBehaviorState(int newState) {
        behavior.setState(newState);
    }

    private void setSearchButtonVisibility(boolean visible) {
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(visible);
        }
    }

    /**
     * hide() keeps callers from casting back to the subject and emitting into it.
     */
    @Override
    public Observable<Object> adapterUpdates() {
        return adapterUpdates.hide();
    }

    /**
     * Pins are created on the pin scheduler and gathered by toList, so each call produces exactly
     * one ADD_PINS command holding all new pins. An empty input produces a command with no pins,
     * which the pipeline turns into no work.
     */
    @Override
    public void addPinsToMap(List<TaskSuitePinData> pinDatas) {
        add(Observable.fromIterable(pinDatas).subscribeOn(pinsUpdateSingleScheduler)
            .map(data -> data.createPin(getContext(), this))
            .toList()
            .doOnSuccess(pins -> {
                this.pins.addAll(pins);
                pinUpdateCommands.accept(new PinUpdateCommand(PinUpdateCommand.ADD_PINS, pins));
            })
            .subscribe(Functions.emptyConsumer(), h.g.a.b.b.a::e)
        );
    }

    /**
     * Adds a full-height strip on the start edge whose listener returns true, so every touch there
     * is consumed and never reaches the map beneath it.
     */
    public void addTouchInterceptView() {
        final View view = new View(getContext());
        view.setOnTouchListener((v, event) -> true);
        addView(view, new FrameLayout.LayoutParams((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOUCH_INTECEPT_AREA_WIDTH,
                        getContext().getResources().getDisplayMetrics()),
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    /**
     * Counts as fullscreen only when the sheet has been laid out with a positive height and its
     * top sits at y 0; the small tolerance absorbs float error.
     */
    @Override
    public boolean bottomSheetLayoutIsFullscreen() {
        return sheetBehaviorLayout.getHeight() > 0 && sheetBehaviorLayout.getY() < 0.0001;
    }

    /**
     * Returns true only when an open search was closed, letting back handling treat the press as
     * consumed.
     */
    @Override
    public boolean collapseSearchActionView() {
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
            return true;
        }
        return false;
    }

    /**
     * Relies on initView having set the fragment and errorsView, since both are passed straight
     * into the view.
     */
    @Override
    public CreateTaskView createCreateTaskView() {
        //noinspection ConstantConditions
        return new CreateTaskViewImpl(getContext(), loadingViewSwitcher,
                fragment.requireFragmentManager(), errorsView, true);
    }

    @Override
    public GetDirectionsView createGetDirectionsView() {
        return new GetDirectionsViewImpl(getContext());
    }

    @Override
    public PreviewTaskView createPreviewTaskView() {
        return new PreviewTaskViewImpl(getContext());
    }

    @Override
    public ReserveTaskView createReserveTaskView() {
        return new ReserveTaskViewImpl(getContext());
    }

    @Override
    public ResumeTaskView createResumeTaskView() {
        return new ResumeTaskViewImpl(getContext(), presenter::onContinuousScreenOpened);
    }

    @Override
    public ReturnToActiveView createReturnToActiveView() {
        return new ReturnToActiveViewImpl(getContext(), loadingViewSwitcher, errorsView);
    }

    @Override
    public ShowInstructionView createShowInsctructionsView() {
        return new ShowInstructionViewImpl(getContext(), InstructionSource.MAP);
    }

    @Override
    public SubmitTaskView createSubmitTaskView() {
        return new SubmitTaskViewImpl(getContext(), loadingViewSwitcher, errorsView);
    }

    @Override
    public TakeTaskView createTakeTaskView() {
        return new TakeTaskViewImpl(getContext(), presenter::onContinuousScreenOpened);
    }

    @Override
    public LoadingIndicator getLoadingIndicator() {
        return transparentBackgroundLoadingView;
    }

    /**
     * Pin size in pixels from the XL dimension, used to build the RegionVisibilityInfoSupplier on
     * attach.
     */
    public float getMapPinSize() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.XL);
    }

    @Override
    public void hideList() {
        setBehaviorState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void hideZoomHint() {
        if (mapTooltipsManager != null) {
            mapTooltipsManager.hideZoomHint();
        }
    }

    /**
     * The search button starts hidden; it becomes visible only through setItemsState. The
     * presenter is told after both listeners are attached.
     */
    @Override
    public void initActionBar(MenuItem searchMenuItem, MaterialSearchView searchView) {
        this.searchMenuItem = searchMenuItem;
        this.searchView = searchView;
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnSearchViewListener(this);
        setSearchButtonVisibility(false);
        if (presenter != null) {
            presenter.onActionBarCreated();
        }
    }

    /**
     * Must run before initView, since the tooltips manager is created there only when an
     * interactor is present.
     */
    protected void initDependencies(TooltipsInteractor tooltipsInteractor) {
        this.tooltipsInteractor = tooltipsInteractor;
    }

    /**
     * Must run before initView and attach, because most callbacks skip or need a non-null
     * presenter.
     */
    protected void initPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Error views come first because the task action factories and error toasts use them. Without
     * a presenter, no bottom sheet or list is built.
     */
    public void initView(Fragment fragment) {
        this.fragment = fragment;
        errorsView = SimpleStandardErrorsView.createNotNull(fragment);
        errorHandlers = new StandardErrorHandlers(errorsView);

        if (presenter != null) {
            presenter.initActions();
            initBottomSheet(getContext());
        }
        if (tooltipsInteractor != null) {
            mapTooltipsManager = new MapTooltipsManager(
                    fragment, new StandardHintController(tooltipsInteractor), controlClickEvents.hide()
            );
        }
    }

    @Override
    public boolean isListShowAnimationPending() {
        return isAnimationPending;
    }

    /**
     * Treats only EXPANDED and COLLAPSED as shown; HIDDEN, DRAGGING and SETTLING count as not
     * shown.
     */
    @Override
    public boolean isListShown() {
        final int state = behavior.getState();
        return state == BottomSheetBehavior.STATE_EXPANDED
                || state == BottomSheetBehavior.STATE_COLLAPSED;
    }

    /**
     * Passes to move a world point 3/8 of the view height below the given point on screen. For an
     * 800 px tall view the target lies 300 px below the point.
     */
    @Override
    public void moveToPoint(Point point) {
        final ScreenPoint screenPoint = worldToScreen(point);
        move(screenToWorld(new ScreenPoint(
                screenPoint.getX(),
                screenPoint.getY() + 3f * getHeight() / 8)
        ));
    }

    /**
     * Each attach resubscribes to map initialization and the pin pipeline, since detach clears
     * them. Map initialization errors are ignored by the empty consumer.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (presenter != null) {
            presenter.onViewAttached();
        }

        add(initializationRx().observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::addMapViewListeners)
                .map(map -> new RegionVisibilityInfoSupplier(map, getMapPinSize()))
                .subscribe(regionVisibilityInfoProjectionSupplier -> {
                    if (presenter != null) {
                        presenter.onRegionSupplierInitialized(regionVisibilityInfoProjectionSupplier);
                    }
                }, Functions.emptyConsumer()));

        // Commands run one after another in arrival order. Each command's pins are taken in groups
        // of two, and each group is paired with a 24 ms interval tick. For example, 7 pins become
        // groups of 2, 2, 2 and 1, spread over about 96 ms. The map step only builds BehaviorSubject Runnable;
        // it is run after observeOn, so addPins, removePins and repaintPins execute on that
        // scheduler rather than the pin scheduler.
        add(pinUpdateCommands.concatMap(command ->
                Observable.zip(
                    Observable.fromIterable(command.pins).buffer(2),
                    Observable.interval(24L, TimeUnit.MILLISECONDS),
                    (TaskSuitesPage, timer) -> TaskSuitesPage
                ).<Runnable>map(pins -> {
                    // commandType is only ever one of the three constants set by the pin methods,
                    // so the default branch guards against an unexpected value.
                    switch (command.commandType) {
                        case PinUpdateCommand.ADD_PINS: return () -> addPins(pins);
                        case PinUpdateCommand.REMOVE_PINS: return () -> removePins(pins);
                        case PinUpdateCommand.REPAINT_PINS: return () -> repaintPins(pins);
                        default: throw new IllegalStateException("Unknown commandType: " + command.commandType);
                    }
                })).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Runnable::run, h.g.a.b.b.a::e));
    }

    /**
     * Calls the presenter without a null check, so it assumes initPresenter has run.
     */
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        if (presenter != null) {
            presenter.onViewConfigurationChanged();
        }
    }

    /**
     * Stops the prefetching started in initViewPool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPool != null) {
            viewPool.terminate();
        }
    }

    /**
     * The presenter is notified before subscriptions are cleared; clearing stops pending pin
     * batches as well.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.onViewDetached();
        }
        subscriptions.clear();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return presenter.onQueryTextChange(newText);
    }

    /**
     * Returning false leaves submit to the search view's default handling; queries reach the
     * presenter through onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Needs both a presenter and a built list. On every height emission the presenter gets the
     * whole view height alongside the list height.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && recyclerView != null) {
            presenter.onResume();
            add(recyclerView.requestHeightObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recyclerViewHeight -> {
                        presenter.onListSizeChanged(getHeight(), recyclerViewHeight);
                    }, h.g.a.b.b.a::e)
            );
        }
    }

    @Override
    public void onSearchViewClosed() {
        presenter.onSearchActionCollapse();
    }

    @Override
    public void onSearchViewShown() {
        presenter.onSearchClicked();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapTooltipsManager != null) {
            mapTooltipsManager.onScreenLeft();
        }
    }

    @Override
    protected void onZoomOutClick() {
        super.onZoomOutClick();
        controlClickEvents.accept(ControlClickEvent.ZOOM_OUT);
    }

    /**
     * The unchecked call is needed because the adapter field is wildcard-typed.
     */
    @Override
    public void populateAdapter(ListUpdateInfo listUpdateInfo) {
        if (adapter != null) {
            //noinspection unchecked
            adapter.populateFrom(listUpdateInfo);
        }
    }

    @Override
    public void prepareForGeoPush() {
        presenter.prepareForGeoPush();
    }

    /**
     * Only pins found in the list are removed and sent. If 4 datas are passed and 1 has no pin,
     * the REMOVE_PINS command carries 3 pins.
     */
    @Override
    public void removePinsFromMap(List<TaskSuitePinData> pinDatas) {
        add(Observable.fromIterable(pinDatas)
                .subscribeOn(pinsUpdateSingleScheduler)
                .flatMap(data -> this.findPinWithEqualData(pins, data))
                .toList()
                .doOnSuccess(pinsToRemove -> {
                    pins.removeAll(pinsToRemove);
                    pinUpdateCommands.accept(new PinUpdateCommand(PinUpdateCommand.REMOVE_PINS, pinsToRemove));
                })
                .subscribe(Functions.emptyConsumer(), h.g.a.b.b.a::e));
    }

    @Override
    public void removeUpdateErrorNotification() {
        removeAppBarNotification();
    }

    /**
     * Looks pins up the same way as removal but leaves the list untouched; unmatched data is
     * dropped before the REPAINT_PINS command is built.
     */
    @Override
    public void repaintPinsOnMap(List<TaskSuitePinData> pinDatas) {
        add(Observable.fromIterable(pinDatas)
                .subscribeOn(pinsUpdateSingleScheduler)
                .flatMap(pinData -> this.findPinWithEqualData(pins, pinData))
                .toList()
                .doOnSuccess(pinsToRepaint -> pinUpdateCommands.accept(new PinUpdateCommand(PinUpdateCommand.REPAINT_PINS, pinsToRepaint)))
                .subscribe(Functions.emptyConsumer(), h.g.a.b.b.a::e));
    }

    @Override
    public void setDraggableBehavior(boolean draggable) {
        behavior.setDraggableState(draggable);
    }

    @Override
    public void setItemsState(boolean searchMenuItemVisible, boolean collapseSearch) {
        setSearchButtonVisibility(searchMenuItemVisible);
        if (collapseSearch) {
            collapseSearchActionView();
        }
    }

    /**
     * Old decorations are removed before the new one is added so offsets never stack. Subscribers
     * of adapterUpdates are notified before the adapter is attached. invalidateItemDecorations
     * makes the new offsets apply on the next layout.
     */
    @Override
    public void setListAdapterAndDecoration(MapListModel.Mode mode) {
        removeAllDecorationsFromRecyclerView();

        adapter = modes.get(mode).getAdapter();
        adapterUpdates.onNext(nothing);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(modes.get(mode).getItemDecoration());
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void showGeoPushHint(boolean show) {
        if (mapTooltipsManager != null) {
            mapTooltipsManager.showGeoPushHint(getZoomButton(), show);
        }
    }

    /**
     * The pending flag is true unless the sheet is already COLLAPSED, and the callback in
     * initBehavior clears it once the sheet reports a non-SETTLING state. The retention event is
     * reported on every call.
     */
    @Override
    public void showList() {
        isAnimationPending = behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED;
        setBehaviorState(BottomSheetBehavior.STATE_COLLAPSED);
        RetentionTrackerProvider.INSTANCE.getRetentionTracker(getContext())
                .report(RetentionEvent.FIRST_PIN_TASKS_VIEW);
    }

    @Override
    public void showTaskSuiteSelectErrorToast(DalvetoAppException exception) {
        //noinspection ConstantConditions
        errorHandlers.handleUnknown(exception);
    }

    /**
     * All three connection notifications share the same presenter click handler and differ only in
     * the message resource.
     */
    @Override
    public void showUpdateErrorNoConnectionNotification() {
        showAppBarNotification(
                R.string.error_no_connection,
                presenter::onAppBarNotificationClicked);
    }

    @Override
    public void showUpdateErrorNoSecureConnectionNotification() {
        showAppBarNotification(
                R.string.sert_path_exeption_message,
                presenter::onAppBarNotificationClicked);
    }

    @Override
    public void showUpdateErrorNoServerConnectionNotification() {
        showAppBarNotification(
                R.string.error_no_server_connection,
                presenter::onAppBarNotificationClicked);
    }

    @Override
    public void showUpdateErrorToast(DalvetoAppException exception) {
        //noinspection ConstantConditions
        errorHandlers.handleUnknown(exception);
    }

    @Override
    public void showZoomHint(boolean show) {
        if (mapTooltipsManager != null) {
            mapTooltipsManager.showZoomHint(getZoomButton(), show);
        }
    }

    /**
     * The nullable Integer is unboxed on the call, so a null height is not accepted here.
     */
    @Override
    public void updateListLayoutHeight(@Nullable Integer listHeight) {
        //noinspection ConstantConditions
        behavior.setPeekHeight(listHeight);
    }

    /**
     * Immutable pairing of a command type with the pins it applies to, built on the pin scheduler
     * and read by the pipeline in onAttachedToWindow.
     */
    private static class PinUpdateCommand {
        final private static int ADD_PINS = 0;
        final private static int REMOVE_PINS = 1;
        final private static int REPAINT_PINS = 2;

        final private int commandType;
        final private List<? extends TaskSuitePin<?>> pins;

        private PinUpdateCommand(int commandType, List<? extends TaskSuitePin<?>> pins) {
            this.commandType = commandType;
            this.pins = pins;
        }
    }
}
