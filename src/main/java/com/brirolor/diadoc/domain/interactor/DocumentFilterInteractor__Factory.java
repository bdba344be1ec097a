/*
 * Supplies DocumentFilterInteractor objects to Toothpick, building each from a SessionInteractor
 * and a DocumentFilterRepository found in the requesting scope.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor createInstance(Scope scope) {
    // getTargetScope returns the incoming scope, so the lookups run wherever the interactor is
    // requested and fall back to parent scopes for anything not bound there.
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentFilterRepository.class);
    return new com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.document.DocumentFilterRepository) parentScopeInstance1);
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
   * No singleton or releasable flag is set, so a new filter interactor may be built for each
   * request rather than one being kept per scope.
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
