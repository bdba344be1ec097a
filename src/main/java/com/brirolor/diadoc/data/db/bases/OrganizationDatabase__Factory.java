/*
 * Creates OrganizationDatabase objects for the Toothpick injector, handing each one the Database
 * that the requesting scope provides.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationDatabase__Factory implements Factory<OrganizationDatabase> {
    @Override
    public OrganizationDatabase createInstance(Scope scope) {
        // getTargetScope returns the caller's scope, so the Database comes from that scope's
        // bindings or its parents.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new OrganizationDatabase(database);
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
        // No singleton or scope flags are set, so Toothpick builds a new OrganizationDatabase on
        // every request.
        return false;
    }
}
