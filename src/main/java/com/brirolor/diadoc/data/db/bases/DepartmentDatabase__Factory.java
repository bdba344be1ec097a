/*
 * Provides DepartmentDatabase objects to the Toothpick injector, constructing each one around the
 * Database instance resolved from the current scope.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentDatabase__Factory implements Factory<DepartmentDatabase> {
    @Override
    public DepartmentDatabase createInstance(Scope scope) {
        // Resolution happens through getTargetScope, which is the requesting scope itself, so
        // parent bindings are reached only through it.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new DepartmentDatabase(database);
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
        // No singleton or scope marking, so Toothpick calls createInstance again for each request
        // rather than reusing an earlier result.
        return false;
    }
}
