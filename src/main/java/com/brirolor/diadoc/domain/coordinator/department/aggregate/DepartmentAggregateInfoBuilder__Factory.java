/*
 * Assembles DepartmentAggregateInfoBuilder objects for Toothpick from two address providers,
 * passing the Russian one first and the foreign one second to match the constructor's parameter
 * order. Both providers come from factories with no dependencies, so this is the deepest point of
 * the department chain that performs lookups.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentAggregateInfoBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups go to the scope returned by getTargetScope, and because neither provider's
    // factory sets a singleton flag, repeated requests may yield fresh providers each time.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider.class);
    return new com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder((com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider) parentScopeInstance0, (com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider) parentScopeInstance1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
