/*
 * Lets Toothpick build a DocumentResolveCoordinator from a DocumentInteractor, a
 * DocumentResolveInteractor and a DocumentMessagePatchRepository, resolved in that order from the
 * scope passed to createInstance. No flag method returns true, so Toothpick is given no scope,
 * singleton or releasable rule for this type, and each call produces a fresh coordinator.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentResolveCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator> {
  @Override public DocumentResolveCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.DocumentInteractor documentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor documentResolveInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor.class);
    // The same repository type is also requested by the approve coordinator's factory, so both
    // coordinators receive whatever this scope binds for it.
    com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository documentMessagePatchRepository = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository.class);
    return new DocumentResolveCoordinator(documentInteractor, documentResolveInteractor, documentMessagePatchRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
