/*
 * Builds SingleEventStorage objects for the Toothpick injector, taking their Preferences
 * dependency from the scope that the request comes through.
 */
package com.brirolor.diadoc.data.db;

import ru.brirolor.preferences.Preferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SingleEventStorage__Factory implements Factory<SingleEventStorage> {
    @Override
    public SingleEventStorage createInstance(Scope scope) {
        // The lookup goes through the scope returned by getTargetScope, so Preferences comes from
        // the requesting scope's bindings or its parents.
        Preferences preferences = getTargetScope(scope).getInstance(Preferences.class);
        return new SingleEventStorage(preferences);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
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
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        // With every annotation flag false, Toothpick treats the class as unscoped and builds a
        // fresh instance on each request.
        return false;
    }
}
