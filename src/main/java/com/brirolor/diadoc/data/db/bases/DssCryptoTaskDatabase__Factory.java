/*
 * Produces DssCryptoTaskDatabase objects for the Toothpick injector, passing each one the Database
 * looked up through the scope in use.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoTaskDatabase__Factory implements Factory<DssCryptoTaskDatabase> {
    @Override
    public DssCryptoTaskDatabase createInstance(Scope scope) {
        // The lookup runs in the same scope that getTargetScope hands back, which is simply the
        // requesting one.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new DssCryptoTaskDatabase(database);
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
        // All five flags are false, so the created object is neither cached nor bound to a
        // particular scope.
        return false;
    }
}
