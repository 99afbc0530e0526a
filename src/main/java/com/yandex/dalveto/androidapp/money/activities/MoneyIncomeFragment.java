/*
 * Shows the worker's income history as a list with pull-to-refresh, an empty-state message and a
 * loading indicator, acting as the passive view for a presenter that decides what to show. The
 * presenter and money formatter are built in onCreate, so they must exist before onCreateView
 * wires the refresh gesture to the presenter and hands the formatter to the list adapter.
 * Lifecycle callbacks are forwarded to the presenter, which calls back through the view methods to
 * fill the list, toggle the empty group, show toasts and reach the loading switcher.
 */
package com.yandex.dalveto.androidapp.money.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.money.income.IncomeAdapter;
import com.yandex.dalveto.androidapp.money.income.MoneyIncomePresenter;
import com.yandex.dalveto.androidapp.money.income.MoneyIncomePresenterImpl;
import com.yandex.dalveto.androidapp.money.income.MoneyIncomeView;
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import html.HtmlText;

public class MoneyIncomeFragment extends BaseWorkerFragment implements MoneyIncomeView {
    /**
     * Created in setupWithInjections with this fragment as its view, so it stays null until
     * onCreate has run.
     */
    private MoneyIncomePresenter presenter;

    private MoneyFormatter moneyFormatter;
    /**
     * Typed as a ListAdapter so onListUpdated can pass lists to submitList, which diffs the new
     * list against the one already shown instead of rebinding every row.
     */
    private ListAdapter adapter;
    private Group emptyViewGroup;
    private LoadingViewSwitcher loadingViewSwitcher;

    public static MoneyIncomeFragment newInstance() {
        return new MoneyIncomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);

        setupWithInjections(workerComponent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_income, container, false);

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_income_layout);
        // The bound method reference reads presenter at this moment, so a null presenter here
        // (onCreate not yet run) would throw immediately rather than on the first swipe.
        swipeRefreshLayout.setOnRefreshListener(presenter::onRefresh);

        RecyclerView recyclerIncome = view.findViewById(R.id.incomes);
        recyclerIncome.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on the formatter taken from the component during injection; built before
        // onCreate, the adapter would receive null.
        adapter = new IncomeAdapter(moneyFormatter);
        recyclerIncome.setAdapter(adapter);

        LoadingView loading = view.findViewById(R.id.loading);
        loadingViewSwitcher = new LoadingViewSwitcher(loading);
        emptyViewGroup = view.findViewById(R.id.empty_view_group);
        TextView emptyMessage = view.findViewById(R.id.empty_message);
        // The description string holds HTML markup; converting it and then applying the link
        // movement method lets links inside the empty-state text respond to taps.
        emptyMessage.setText(HtmlText.fromHtml(getContext().getString(R.string.empty_incomes_description)));
        BetterLinkMovementMethod.linkifyHtml(emptyMessage);

        return view;
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        presenter = new MoneyIncomePresenterImpl(
                this, component);
        moneyFormatter = component.getMoneyFormatter();
    }

    @Override
    public StandardErrorsView createStandardErrorView() {
        return SimpleStandardErrorsView.create(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter the fragment is going away, after the base class has run its own
        // destroy steps.
        presenter.onViewDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the presenter gets a hook
        // each time the tab becomes active again.
        presenter.onViewResumed();
    }

    @Override
    public void onListUpdated(List<IncomeItem> incomeItemList) {
        adapter.submitList(incomeItemList);
    }

    @Override
    public void hideEmpty() {
        emptyViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(int textRes) {
        DalvetoToast.show(requireContext(), textRes);
    }

    @Override
    public LoadingViewSwitcher getLoadingViewSwitcher() {
        // The switcher is built in onCreateView, so a call made before the view exists returns
        // null.
        return loadingViewSwitcher;
    }
}
