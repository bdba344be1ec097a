/*
 * Builds EmployeeDatabase objects for Toothpick around the Database resolved from whichever scope
 * requests an employee store.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeDatabase__Factory implements Factory<EmployeeDatabase> {
    @Override
    public EmployeeDatabase createInstance(Scope scope) {
        // The Database instance is fetched from the scope's bindings; this factory only forwards
        // it to the constructor.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new EmployeeDatabase(database);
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
        // Every annotation flag is false, so each injection triggers createInstance and receives a
        // separate object.
        return false;
    }
}
