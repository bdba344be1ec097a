/*
 * Supplies Toothpick with AddressForeignProvider objects built by the no-argument constructor,
 * with no scope lookups, so it ends the dependency chain that
 * DepartmentAggregateInfoBuilder__Factory starts.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressForeignProvider__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider createInstance(Scope scope) {
    return new com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressForeignProvider();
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

  /**
   * No singleton or releasable flag is set, so nothing here asks Toothpick to keep the object, and
   * each DepartmentAggregateInfoBuilder built through its factory gets its own provider unless the
   * scope binds this class another way.
   */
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
