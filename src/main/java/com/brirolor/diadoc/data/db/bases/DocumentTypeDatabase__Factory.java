/*
 * Constructs DocumentTypeDatabase objects for Toothpick, injecting the Database that the
 * requesting scope resolves into each one.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentTypeDatabase__Factory implements Factory<DocumentTypeDatabase> {
    @Override
    public DocumentTypeDatabase createInstance(Scope scope) {
        // The Database binding must be reachable from this scope; whatever instance comes back is
        // passed straight to the constructor.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new DocumentTypeDatabase(database);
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
        // No annotations are reported, so Toothpick keeps no reference and makes a new object on
        // every request.
        return false;
    }
}
