/*
 * Builds DocumentDatabase objects for Toothpick, handing each one the Database instance looked up
 * in the scope that asked for it.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentDatabase__Factory implements Factory<DocumentDatabase> {
    @Override
    public DocumentDatabase createInstance(Scope scope) {
        // The Database comes from the requesting scope's bindings; this factory does not create or
        // own it.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new DocumentDatabase(database);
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
        // Every flag is false, so each request yields a newly constructed DocumentDatabase rather
        // than a cached one.
        return false;
    }
}
