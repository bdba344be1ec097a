/*
 * Gives Toothpick DocumentPreviewInteractor objects built around a single
 * DocumentPreviewRepository from the requesting scope, and unlike most interactor factories here
 * it asks for no SessionInteractor.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentPreviewInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is the only lookup, and it is made in the scope the factory was asked in,
    // because getTargetScope returns that scope unchanged.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepository.class);
    return new com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor((com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepository) parentScopeInstance0);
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
   * The interactor is unscoped, so Toothpick is not asked to keep one instance.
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
