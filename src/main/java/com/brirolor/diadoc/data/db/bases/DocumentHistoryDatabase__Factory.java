/*
 * Supplies DocumentHistoryDatabase objects to the Toothpick injector, wiring each one to the
 * Database found in the scope that requested it.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentHistoryDatabase__Factory implements Factory<DocumentHistoryDatabase> {
    @Override
    public DocumentHistoryDatabase createInstance(Scope scope) {
        // Because getTargetScope returns the caller's scope, the Database lookup sees that scope
        // and its parents.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new DocumentHistoryDatabase(database);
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
        // Unscoped and non-singleton: every request runs createInstance again, so instances are
        // never shared across injections.
        return false;
    }
}
