/*
 * Creates DocumentFilterDatabase objects for Toothpick using the no-argument constructor, with no
 * dependencies to resolve.
 */
package com.brirolor.diadoc.data.db.bases;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDatabase__Factory implements Factory<DocumentFilterDatabase> {
    @Override
    public DocumentFilterDatabase createInstance(Scope scope) {
        // The scope argument is ignored here because the constructor takes nothing to inject.
        return new DocumentFilterDatabase();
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
        // With all annotation flags false, every injection of this type receives its own fresh
        // instance.
        return false;
    }
}
