/*
 * Builds a DepartmentCoordinator for Toothpick by pulling four collaborators from the scope it is
 * asked in and passing them to the constructor in parameter order. The two aggregate builders have
 * their own factories in this document, and those in turn pull DepartmentAggregateInfoBuilder and
 * its two address providers, so one request here can walk that whole chain.
 */
package com.brirolor.diadoc.domain.coordinator.department;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every dependency is looked up from the scope
    // that asked for the coordinator, including anything that scope inherits from its parents.
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DepartmentInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor.class);
    Object parentScopeInstance2 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder.class);
    Object parentScopeInstance3 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder.class);
    // The casts follow the lookup order, so swapping two arguments would still compile but fail
    // with ClassCastException at run time, since each Object is cast to one fixed type.
    return new com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator((com.brirolor.diadoc.domain.interactor.DepartmentInteractor) parentScopeInstance0, (com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor) parentScopeInstance1, (com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder) parentScopeInstance2, (com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder) parentScopeInstance3);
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
