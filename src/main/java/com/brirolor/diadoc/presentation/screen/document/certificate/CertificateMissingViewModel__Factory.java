/*
 * Supplies CertificateMissingViewModel instances to Toothpick: createInstance looks up analytics,
 * the global router and the resource provider in the given scope and constructs the view model
 * with them. The remaining methods report that no singleton, releasable or scope marker applies
 * and that resolution happens in the caller's own scope.
 */
package com.brirolor.diadoc.presentation.screen.document.certificate;

import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class CertificateMissingViewModel__Factory implements Factory<CertificateMissingViewModel> {

    @SuppressWarnings("unchecked")
    @Override
    public CertificateMissingViewModel createInstance(Scope scope) {
        // Because getTargetScope returns its argument, lookups start from the scope the caller
        // requested from rather than from a different scope.
        Scope targetScope = getTargetScope(scope);

        Analytics analytics = targetScope.getInstance(Analytics.class);
        GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        return new CertificateMissingViewModel(analytics, globalRouter, resourceProvider);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
