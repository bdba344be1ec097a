/*
 * Creates DepartmentInteractor objects for Toothpick from a SessionInteractor and a
 * DepartmentRepository, both looked up in the requesting scope. It is the first of the four
 * dependencies DepartmentCoordinator__Factory fetches.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DepartmentInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DepartmentInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository.class);
    // The two casts must stay in the same order as the lookups above, because the constructor
    // takes the session interactor first and the repository second.
    return new com.brirolor.diadoc.domain.interactor.DepartmentInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository) parentScopeInstance1);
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
   * This interactor is unscoped, and no flag asks Toothpick to cache it.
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
