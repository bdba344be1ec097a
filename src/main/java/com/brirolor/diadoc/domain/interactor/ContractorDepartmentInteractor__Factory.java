/*
 * Builds ContractorDepartmentInteractor objects for Toothpick from a SessionInteractor and a
 * ContractorDepartmentRepository taken from the requesting scope. DepartmentCoordinator__Factory
 * asks for this interactor, so building a coordinator reaches this factory too.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorDepartmentInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor createInstance(Scope scope) {
    // The scope passed in is used directly for both lookups, and the session interactor is fetched
    // before the repository to match the constructor's parameter order.
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository.class);
    return new com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository) parentScopeInstance1);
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
   * No singleton flag is set, so Toothpick is not told to keep one interactor per scope.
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
