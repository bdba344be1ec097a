/*
 * Creates EmployeeSelectionDispatcher instances for Toothpick. The dispatcher takes no constructor
 * arguments, so the scope is never queried for dependencies. Every annotation flag reports false,
 * so the factory gives no caching hint and each call yields a new dispatcher.
 */
package com.brirolor.diadoc.presentation.screen.employee;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeSelectionDispatcher__Factory implements Factory<EmployeeSelectionDispatcher> {
    @Override
    public EmployeeSelectionDispatcher createInstance(Scope scope) {
        return new EmployeeSelectionDispatcher();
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
