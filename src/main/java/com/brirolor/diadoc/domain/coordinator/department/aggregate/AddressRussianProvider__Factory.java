/*
 * Creates AddressRussianProvider objects for Toothpick through the no-argument constructor and
 * reads nothing from the scope, making it a leaf of the graph that
 * DepartmentAggregateInfoBuilder__Factory pulls from.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressRussianProvider__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider createInstance(Scope scope) {
    return new com.brirolor.diadoc.domain.coordinator.department.aggregate.AddressRussianProvider();
  }

  /**
   * With hasScopeAnnotation false, the provider is tied to no scope, and getTargetScope below
   * simply echoes the incoming scope, which createInstance never uses.
   */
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
