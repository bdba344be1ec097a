/*
 * Lets Toothpick build a DocumentApproveCoordinator: createInstance looks up a DocumentInteractor
 * and a DocumentMessagePatchRepository in the scope it is given and passes them to the constructor
 * in that order. Because no singleton or scope flag is set, each call yields a separate
 * coordinator holding whatever instances the scope returns for those two types.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentApproveCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentApproveCoordinator> {
  @Override public DocumentApproveCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.DocumentInteractor documentInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DocumentInteractor.class);
    // Both lookups use the same targetScope, which is the caller's scope, since getTargetScope
    // returns it unchanged.
    com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository documentMessagePatchRepository = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository.class);
    return new DocumentApproveCoordinator(documentInteractor, documentMessagePatchRepository);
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
