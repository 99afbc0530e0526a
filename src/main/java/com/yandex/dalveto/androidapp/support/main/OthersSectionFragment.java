/*
 * Builds the support screen: it inflates a list of entries, routes each tap to a SupportPresenter,
 * and implements SupportView so the presenter can show loading, show errors and tie its
 * subscriptions to this fragment's lifecycle. The presenter and navigation strategy are created in
 * setupWithInjections. The click lambdas read the presenter only when an entry is tapped, so it
 * must be set before any tap. The referral entry's visibility comes from a stored preference that
 * is read once each time the view is created.
 */
package com.yandex.dalveto.androidapp.support.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.MainContentFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.SupportActivityNavigationStrategy;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;

public class OthersSectionFragment
        extends MainContentFragment
        implements SupportView {

    private static final String TAG = OthersSectionFragment.class.getSimpleName();

    /**
     * Targets SupportGroupViewActivity rather than this fragment and uses no instance state, so it
     * can be called before any fragment exists.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SupportGroupViewActivity.class);
    }

    private SupportActivityNavigationStrategy viewStrategy;

    private SupportPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.support_fragment, container, false);

        View referralBonuses = rootView.findViewById(R.id.support_referral_bonuses);

        referralBonuses.setOnClickListener(v -> presenter.onReferralBonusesClicked());

        // Read again on each view creation, so a change to the preference takes effect only when
        // the view is rebuilt.
        boolean showReferralProgram = DalvetoSharedPreferences.getReferralPreferences(getContext()).shouldShowReferralProgram();

        // GONE rather than INVISIBLE, so the hidden entry takes no space in the layout.
        referralBonuses.setVisibility(showReferralProgram ? View.VISIBLE : View.GONE);

        rootView.findViewById(R.id.support_rate_app).setOnClickListener(v -> presenter.onRateAppButtonClicked());

        rootView.findViewById(R.id.support_help).setOnClickListener(v -> presenter.onHelpButtonClicked());

        rootView.findViewById(R.id.support_faq).setOnClickListener(v -> presenter.onFaqButtonClicked());

        rootView.findViewById(R.id.support_forum).setOnClickListener(v -> presenter.onForumButtonClicked());

        rootView.findViewById(R.id.support_contact_us).setOnClickListener(v -> presenter.onContactUsButtonClicked());

        rootView.findViewById(R.id.support_about).setOnClickListener(v -> presenter.onAboutButtonClicked());

        return rootView;
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // This strategy instance is handed to the presenter, which uses it for every navigation
        // the entries trigger.
        viewStrategy = new SupportActivityNavigationStrategy(getContext());

        // getTitle needs an attached context to read the string resource. The presenter keeps the
        // title it receives here and does not ask for it again.
        presenter = new SupportPresenter(this, getTitle(), viewStrategy, workerComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupDependencies();
    }

    @Override
    public String getTitle() {
        return getString(R.string.others_title);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public StandardErrorsView standardErrorView() {
        return SimpleStandardErrorsView.create(this);
    }

    /**
     * These only delegate to MainContentFragment, so its loading display fulfils the SupportView
     * contract.
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showCommonError() {
        // Errors appear as a toast and leave the current content in place.
        ToastUtils.showToast(getContext(), R.string.error_unknown);
    }

    @Override
    public void showNoConnectionError() {
        ToastUtils.showToast(getContext(), R.string.error_no_connection);
    }



}
