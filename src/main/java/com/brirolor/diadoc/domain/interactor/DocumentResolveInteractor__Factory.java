/*
 * Creates DocumentResolveInteractor objects for Toothpick by combining a DocumentInteractor with a
 * DocumentMessagePatchRepository, both fetched from the requesting scope.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentResolveInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The DocumentInteractor lookup can itself run DocumentInteractor__Factory, which resolves a
    // SessionInteractor and two repositories, so that whole chain is built before the patch
    // repository is fetched.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository.class);
    // The casts match constructor order, with the document interactor first and the patch
    // repository second.
    return new com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor((com.brirolor.diadoc.domain.interactor.DocumentInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository) parentScopeInstance1);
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
