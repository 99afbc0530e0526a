package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.support.android.DalvetoContactInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider;

public abstract class FlavorWorkerGatewaysBindingModule {

    /**
     * Binds ContactInfoProvider to DalvetoContactInfoProvider; the method has no body here.
     */
    public abstract ContactInfoProvider bindContactInfoRepository(
            DalvetoContactInfoProvider dalvetoContactInfoProvider
    );
}
