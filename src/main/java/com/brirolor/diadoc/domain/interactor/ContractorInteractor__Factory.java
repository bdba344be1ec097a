/*
 * Makes ContractorInteractor objects for Toothpick from a SessionInteractor and a
 * ContractorRepository resolved in the requesting scope and passed to the constructor in that
 * order.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.ContractorInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.ContractorInteractor createInstance(Scope scope) {
    // Both dependencies come from the scope getTargetScope returns, which is the incoming scope
    // itself, so a child scope can use a repository bound in any of its parents.
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.contractor.ContractorRepository.class);
    return new com.brirolor.diadoc.domain.interactor.ContractorInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.contractor.ContractorRepository) parentScopeInstance1);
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
   * All flags are false, so the interactor is unscoped and each injection point can receive a new
   * instance.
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
