/*
 * Builds ContractorDepartmentsAggregateBuilder objects for Toothpick by fetching one
 * DepartmentAggregateInfoBuilder from the requesting scope and passing it to the constructor. It
 * mirrors DepartmentsAggregateBuilder__Factory, which takes the same single dependency, and
 * DepartmentCoordinator__Factory asks the scope for both.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorDepartmentsAggregateBuilder__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The info builder is fetched before the constructor runs, so that builder and its two address
    // providers are created first.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder.class);
    return new com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder((com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentAggregateInfoBuilder) parentScopeInstance0);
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
