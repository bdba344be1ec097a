/*
 * Lets Toothpick build a DocumentSigningCoordinator by resolving a CertificateInteractor, a
 * SignerDetailsInteractor and a DocumentSigningInteractor from the caller's scope and passing them
 * to the constructor in that order, giving a new coordinator on each call.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator> {
  @Override public DocumentSigningCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    com.brirolor.diadoc.domain.interactor.SignerDetailsInteractor signerDetailsInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SignerDetailsInteractor.class);
    // DocumentSigningInteractor lives in the interactor.signing subpackage, unlike the other two,
    // so its import path differs even though it is resolved the same way, by class in this scope.
    com.brirolor.diadoc.domain.interactor.signing.DocumentSigningInteractor documentSigningInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.signing.DocumentSigningInteractor.class);
    return new DocumentSigningCoordinator(certificateInteractor, signerDetailsInteractor, documentSigningInteractor);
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
