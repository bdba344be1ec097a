/*
 * Builds DssCryptoInteractor objects for Toothpick around one DssCryptoRepository taken from the
 * requesting scope, and DssCryptoCoordinator__Factory asks for this interactor as its second
 * dependency.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DssCryptoInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DssCryptoInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only one lookup is made and it needs no session, so this interactor can be built wherever
    // the repository is reachable.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository.class);
    return new com.brirolor.diadoc.domain.interactor.DssCryptoInteractor((com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository) parentScopeInstance0);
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
   * The interactor is unscoped, and no flag asks Toothpick to cache it.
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
