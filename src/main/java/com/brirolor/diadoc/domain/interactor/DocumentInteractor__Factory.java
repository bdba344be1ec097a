/*
 * Builds DocumentInteractor objects for Toothpick from three scope lookups, SessionInteractor,
 * DocumentRepository and DocumentTypeRepository, passed to the constructor in that order.
 * DocumentResolveInteractor__Factory fetches a DocumentInteractor, so building a resolve
 * interactor runs this factory and its three lookups first.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.DocumentInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.DocumentInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentRepository.class);
    Object parentScopeInstance2 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepository.class);
    // Each Object is cast to the type its position needs, and because both repositories sit in the
    // same package, swapping the second and third lookups would still compile and only fail at run
    // time.
    return new com.brirolor.diadoc.domain.interactor.DocumentInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.data.repository.repos.document.DocumentRepository) parentScopeInstance1, (com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepository) parentScopeInstance2);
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
