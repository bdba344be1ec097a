/*
 * Supplies DssOnboardingViewModel instances built from a ResourceProvider, Analytics and
 * GlobalRouter resolved in the requesting scope. getTargetScope returns its argument, so no other
 * scope is consulted. With all annotation flags false, nothing here marks the result as singleton,
 * scoped or releasable, and each createInstance call builds a new one.
 */
package com.brirolor.diadoc.presentation.screen.onboarding.dss;

import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DssOnboardingViewModel__Factory implements Factory<DssOnboardingViewModel> {
    @Override
    public DssOnboardingViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        final ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        final Analytics analytics = targetScope.getInstance(Analytics.class);
        final GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
        // Positional arguments must match the constructor: resources, analytics, then the router.
        return new DssOnboardingViewModel(resourceProvider, analytics, globalRouter);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
