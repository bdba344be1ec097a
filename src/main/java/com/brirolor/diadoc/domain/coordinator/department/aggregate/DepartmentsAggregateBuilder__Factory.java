/*
 * Gives Toothpick DepartmentsAggregateBuilder objects, each built around a
 * DepartmentAggregateInfoBuilder taken from the requesting scope. It is the last of the four
 * dependencies DepartmentCoordinator__Factory fetches.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentsAggregateBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This lookup is independent of the identical one in
    // ContractorDepartmentsAggregateBuilder__Factory. Because
    // DepartmentAggregateInfoBuilder__Factory sets no singleton flag, the two builders get
    // separate info builder objects unless the scope binds that class another way.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder.class);
    return new com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder((com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder) parentScopeInstance0);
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
