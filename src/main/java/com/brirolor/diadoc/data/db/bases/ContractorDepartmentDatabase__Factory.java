/*
 * Creates ContractorDepartmentDatabase instances for Toothpick by pulling the shared Database from
 * the requesting scope and passing it to the constructor.
 */
package com.brirolor.diadoc.data.db.bases;

import com.brirolor.diadoc.data.db.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorDepartmentDatabase__Factory implements Factory<ContractorDepartmentDatabase> {
    @Override
    public ContractorDepartmentDatabase createInstance(Scope scope) {
        // Database must be resolvable from this scope or an ancestor; the new object only receives
        // whatever instance the scope supplies.
        Database database = getTargetScope(scope).getInstance(Database.class);
        return new ContractorDepartmentDatabase(database);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returning the given scope means no scope annotation moves construction to a parent
        // scope.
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
        // All flags are false, so no caching happens and each injection gets its own object.
        return false;
    }
}
