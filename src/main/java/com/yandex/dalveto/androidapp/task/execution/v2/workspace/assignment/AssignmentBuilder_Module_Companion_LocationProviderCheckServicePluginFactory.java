/*
 * Supplies the ServicePlugin that
 * AssignmentBuilder.Module.Companion.locationProviderCheckServicePlugin builds from the assignment
 * variables, the GeolocationManager and the MockLocationProviderStateRepository. get() resolves
 * the three providers in that order and passes them to the static method, which throws
 * NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_LocationProviderCheckServicePluginFactory implements Factory<ServicePlugin> {
    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    private final Provider<GeolocationManager> geolocationManagerProvider;

    /**
     * Among the factories in this package, only this one takes the mock-location state repository.
     */
    private final Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider;

    /**
     * Only stores the three providers, so none of them is resolved until get() runs.
     */
    public AssignmentBuilder_Module_Companion_LocationProviderCheckServicePluginFactory(Provider<AssignmentVariables> assignmentVariablesProvider, Provider<GeolocationManager> geolocationManagerProvider, Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider) {
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.mockLocationProviderStateRepositoryProvider = mockLocationProviderStateRepositoryProvider;
    }

    /**
     * Each call resolves every provider again and asks the module for a new plugin, because
     * nothing is cached here.
     */
    @Override
    public ServicePlugin get() {
        return locationProviderCheckServicePlugin(assignmentVariablesProvider.get(), geolocationManagerProvider.get(), mockLocationProviderStateRepositoryProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_LocationProviderCheckServicePluginFactory create(Provider<AssignmentVariables> assignmentVariablesProvider, Provider<GeolocationManager> geolocationManagerProvider, Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider) {
        return new AssignmentBuilder_Module_Companion_LocationProviderCheckServicePluginFactory(assignmentVariablesProvider, geolocationManagerProvider, mockLocationProviderStateRepositoryProvider);
    }

    /**
     * Builds the plugin directly when the three instances are already at hand. The argument order
     * matches the module method.
     */
    public static ServicePlugin locationProviderCheckServicePlugin(AssignmentVariables assignmentVariables, GeolocationManager geolocationManager, MockLocationProviderStateRepository mockLocationProviderStateRepository) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.locationProviderCheckServicePlugin(assignmentVariables, geolocationManager, mockLocationProviderStateRepository));
    }
}
