/*
 * Builds DssCryptoCoordinator objects for Toothpick from four scope lookups, Analytics,
 * DssCryptoInteractor, SessionInteractor and DocumentSigningCoordinator, made in the constructor's
 * parameter order. DssCryptoInteractor comes from its own factory in this document, which needs
 * only a DssCryptoRepository.
 */
package com.brirolor.diadoc.domain.coordinator.dss;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator> {
  @Override
  public com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so Analytics and the signing
    // coordinator must be reachable from wherever this coordinator is requested, either bound
    // there or in a parent scope.
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.log.analytic.Analytics.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DssCryptoInteractor.class);
    Object parentScopeInstance2 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance3 = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator.class);
    // Casting each Object to a fixed type ties the argument positions to the lookups above, so
    // reordering one without the other fails with ClassCastException.
    return new com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator((com.brirolor.diadoc.log.analytic.Analytics) parentScopeInstance0, (com.brirolor.diadoc.domain.interactor.DssCryptoInteractor) parentScopeInstance1, (com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance2, (com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator) parentScopeInstance3);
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
