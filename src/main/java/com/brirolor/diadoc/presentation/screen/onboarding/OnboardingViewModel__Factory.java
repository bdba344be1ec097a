/*
 * Supplies OnboardingViewModel instances by fetching Analytics, ResourceProvider and
 * SingleEventStorage from the requesting scope and handing them to the constructor. The lookups
 * run in the scope passed in, since getTargetScope returns it unchanged. Because every annotation
 * flag is false, the factory asks for no caching or release, and every call builds a new view
 * model.
 */
package com.brirolor.diadoc.presentation.screen.onboarding;

import com.brirolor.diadoc.data.db.SingleEventStorage;
import com.brirolor.diadoc.log.analytic.Analytics;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class OnboardingViewModel__Factory implements Factory<OnboardingViewModel> {
    @Override
    public OnboardingViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        final Analytics analytics = targetScope.getInstance(Analytics.class);
        final ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        final SingleEventStorage singleEventStorage = targetScope.getInstance(SingleEventStorage.class);
        // Arguments go in the constructor's order: analytics first, then resources, then event
        // storage.
        return new OnboardingViewModel(analytics, resourceProvider, singleEventStorage);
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
