/*
 * Supplies Toothpick with a PrepareDocumentsToSignRepository whose single dependency, the service
 * API, is resolved from the scope passed to createInstance.
 */
package com.brirolor.diadoc.data.repository.repos.dss;

import com.brirolor.diadoc.data.network.service.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link PrepareDocumentsToSignRepository}.
 */
public final class PrepareDocumentsToSignRepository__Factory implements Factory<PrepareDocumentsToSignRepository> {
    /**
     * All five flags are false, so the repository is bound to no scope and is neither a singleton
     * nor releasable.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * Returns a newly constructed repository on every call. Because getTargetScope returns its
     * argument unchanged, the ServiceApi comes from the requesting scope.
     */
    @Override
    public PrepareDocumentsToSignRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ServiceApi serviceApi =
                targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
        return new PrepareDocumentsToSignRepository(serviceApi);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
