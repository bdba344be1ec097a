/*
 * Supplies EmployeeInteractor objects to Toothpick, each built from a SessionInteractor and an
 * EmployeeRepository that are resolved in the requesting scope and passed to the constructor in
 * that order.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.EmployeeInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.EmployeeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The session interactor is fetched first to match the first constructor parameter, and the
    // repository follows for the second.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.organization.user.EmployeeRepository.class);
    return new com.brirolor.diadoc.domain.interactor.EmployeeInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.organization.user.EmployeeRepository) parentScopeInstance1);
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
   * No flag is set, so Toothpick treats the interactor as unscoped and may create a new one on
   * each injection.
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
