/*
 * Shows the contact-us menu as a vertical RecyclerView list and turns item taps into
 * ContactUsAction values for a ContactUsPresenter. During onCreate, setupWithInjections fills
 * contactUsConfig and viewModelFactory, gets the presenter from a ViewModelProvider, and builds an
 * MviLifecycleObserver over presenter and fragment that is passed to getLifecycle(). onViewCreated
 * then sets the activity title and fills the list from the config. Taps travel from
 * ContactUsAdapterDelegate into the actions relay exposed by getActions, and render ignores every
 * state it receives.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.yandex.crowd.core.mvi.MviLifecycleObserver;
import com.yandex.crowd.core.mvi.MviView;
import com.yandex.dalveto.androidapp.BaseWorkerFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.presentation.contactus.recycler.ContactUsAdapterDelegate;

public final class ContactUsFragment
extends BaseWorkerFragment
implements MviView<ContactUsAction, Object, Object> {
    public static final Companion Companion = new Companion();
    public ContactUsConfig contactUsConfig;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The same relay goes to the adapter delegate, which pushes taps into it, and out through
     * getActions, so subscribers see those taps; a PublishRelay replays nothing, so taps before
     * anyone subscribes are lost.
     */
    private final PublishRelay<ContactUsAction> actions = PublishRelay.create();

    public final ContactUsConfig getContactUsConfig() {
        return this.contactUsConfig;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public void handle(Object object) {
        MviView.DefaultImpls.handle(this, object);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Dependencies are set up in onCreate, ahead of onViewCreated, which reads
        // contactUsConfig.
        this.setupDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_contact_us, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Activity activity = this.requireActivity();
        // The title goes to the host activity, not to a toolbar held by the fragment.
        int n2 = this.getContactUsConfig().getTitleRes();
        activity.setTitle(n2);
        h.g.a.b.a.d delegationAdapter = h.g.a.b.a.e_2.c(new ContactUsAdapterDelegate(this.getActions()));
        int n = R.id.contactUsItems;
        ((RecyclerView)this.getView().findViewById(n)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView)this.getView().findViewById(n);
        recyclerView.setAdapter(delegationAdapter);
        RecyclerView recyclerView2 = (RecyclerView)this.getView().findViewById(n);
        // Orientation 1 is RecyclerView's vertical constant and false keeps normal item order; the
        // divider below uses the same vertical orientation.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        recyclerView2.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.requireContext(), 1);
        ((RecyclerView)this.getView().findViewById(n)).addItemDecoration(dividerItemDecoration);
        h.g.a.b.a.d.d(delegationAdapter, this.getContactUsConfig().getItems(), null, 2, null);
    }

    public final void setContactUsConfig(ContactUsConfig contactUsConfig) {
        this.contactUsConfig = contactUsConfig;
    }

    public final void setViewModelFactory(ViewModelProvider.Factory factory) {
        this.viewModelFactory = factory;
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        workerComponent.contactUsComponentBuilder().build().inject(this);
        // A ViewModelProvider scoped to this fragment returns the same ContactUsPresenter across
        // configuration changes, while a new observer is made for each fragment instance.
        ContactUsPresenter contactUsPresenter = new ViewModelProvider(this, this.getViewModelFactory()).get(ContactUsPresenter.class);
        MviLifecycleObserver observer = new MviLifecycleObserver<>(contactUsPresenter, this, null, null, 12, null);
        this.getLifecycle().a(observer);
    }

    @Override
    public PublishRelay<ContactUsAction> getActions() {
        return this.actions;
    }

    @Override
    public void render(Object object) {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with no arguments, since everything it shows comes from the
         * injected config.
         */
        public final ContactUsFragment getNewInstance() {
            return new ContactUsFragment();
        }
    }

}
