/*
 * Declares five abstract methods, each pairing a versions interface with an impl class. In each
 * one the parameter is the implementation and the return type is the interface it stands for. The
 * methods have no bodies and the class is abstract, so the pairing lives entirely in the
 * signatures. Adding a pairing means adding another abstract method of the same shape.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.versions.AppVersionManager;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionManagerImpl;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionRepositoryImpl;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionCheckerImpl;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionNotifyerImpl;

abstract public class VersionCheckerBindingModule {

    abstract public SupportedVersionChecker bindSupportedVersionChecker(SupportedVersionCheckerImpl provider);

    abstract public SupportedVersionNotifyer bindSupportedVersionNotifyer(SupportedVersionNotifyerImpl provider);

    abstract public AppVersionManager bindAppVersionManager(AppVersionManagerImpl provider);

    abstract public AppVersionRepository bindAppVersionRepository(AppVersionRepositoryImpl provider);

    abstract public PlatformVersionApiRequests bindPlatformVersionApiRequests(PlatformVersionApiRequestsImpl provider);

}
