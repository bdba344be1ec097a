/*
 * Produces a LoadingDispatcher with its no-argument constructor. createInstance never touches the
 * scope it receives, and every marker method returns false.
 */
package com.brirolor.diadoc.presentation.screen.document.create;

import toothpick.Factory;
import toothpick.Scope;

public final class LoadingDispatcher__Factory implements Factory<LoadingDispatcher> {

    @SuppressWarnings("unchecked")
    @Override
    public LoadingDispatcher createInstance(Scope scope) {
        // The scope argument goes unused because the dispatcher has no dependencies to resolve,
        // and each call yields a new object.
        return new LoadingDispatcher();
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
