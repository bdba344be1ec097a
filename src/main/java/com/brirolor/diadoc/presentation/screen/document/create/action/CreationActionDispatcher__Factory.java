/*
 * Builds a CreationActionDispatcher through its no-argument constructor and reports no singleton,
 * releasable or scope marker to the injector. The target scope is whatever scope is passed in.
 */
package com.brirolor.diadoc.presentation.screen.document.create.action;

import toothpick.Factory;
import toothpick.Scope;

public final class CreationActionDispatcher__Factory implements Factory<CreationActionDispatcher> {

    @SuppressWarnings("unchecked")
    @Override
    public CreationActionDispatcher createInstance(Scope scope) {
        // No lookups are needed, so the scope is ignored and every call returns a newly
        // constructed dispatcher.
        return new CreationActionDispatcher();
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
