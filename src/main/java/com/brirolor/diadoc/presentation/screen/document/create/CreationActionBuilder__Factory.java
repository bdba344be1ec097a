/*
 * Constructs a CreationActionBuilder whose only dependency, a ResourceProvider, is resolved from
 * the scope passed to createInstance. Every marker method returns false, so nothing here asks the
 * injector to keep or reuse the built instance.
 */
package com.brirolor.diadoc.presentation.screen.document.create;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class CreationActionBuilder__Factory implements Factory<CreationActionBuilder> {

    @SuppressWarnings("unchecked")
    @Override
    public CreationActionBuilder createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        // If the scope cannot supply a ResourceProvider, getInstance throws and no builder is
        // returned.
        ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
        return new CreationActionBuilder(resourceProvider);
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
