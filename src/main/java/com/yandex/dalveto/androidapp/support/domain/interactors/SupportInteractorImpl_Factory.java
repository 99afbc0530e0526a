/*
 * Supplies SupportInteractorImpl to Dagger from providers of a StructureParser and a
 * ForumUrlResolver. create builds the factory, and each get resolves both providers, parser first,
 * then hands them to newInstance, which calls the constructor.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportInteractorImpl_Factory implements Factory<SupportInteractorImpl> {
    private final Provider<StructureParser> structureParserProvider;

    /**
     * ForumUrlResolver has no import because it is referenced from this same package.
     */
    private final Provider<ForumUrlResolver> forumUrlResolverProvider;

    public SupportInteractorImpl_Factory(Provider<StructureParser> structureParserProvider,
                                         Provider<ForumUrlResolver> forumUrlResolverProvider) {
        this.structureParserProvider = structureParserProvider;
        this.forumUrlResolverProvider = forumUrlResolverProvider;
    }

    public static SupportInteractorImpl_Factory create(Provider<StructureParser> structureParserProvider,
                                                       Provider<ForumUrlResolver> forumUrlResolverProvider) {
        return new SupportInteractorImpl_Factory(structureParserProvider, forumUrlResolverProvider);
    }

    public static SupportInteractorImpl newInstance(StructureParser structureParser,
                                                    ForumUrlResolver forumUrlResolver) {
        return new SupportInteractorImpl(structureParser, forumUrlResolver);
    }

    @Override
    public SupportInteractorImpl get() {
        // A new interactor is built per call; any sharing of the parser or resolver comes from the
        // providers' scope.
        return newInstance(structureParserProvider.get(), forumUrlResolverProvider.get());
    }
}
