/*
 * Builds a HelpViewModel from the one ResourceProvider found in the requesting scope.
 * getTargetScope hands back its argument, so the lookup happens in that same scope. The false
 * annotation flags mean the factory requests no singleton or release handling, and each
 * createInstance call constructs a fresh view model.
 */
package com.brirolor.diadoc.presentation.screen.help;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpViewModel__Factory implements Factory<HelpViewModel> {
    @Override
    public HelpViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        final ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        return new HelpViewModel(resourceProvider);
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
