/*
 * Lets Toothpick build an OrganizationCertificateCoordinator from an OrganizationCoordinator and a
 * CertificateInteractor, taken from the caller's scope and passed to the constructor in that
 * order, with a new coordinator on each call.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationCertificateCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.OrganizationCertificateCoordinator> {
  @Override public OrganizationCertificateCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Asking for OrganizationCoordinator can run that coordinator's own factory, which first
    // resolves an OrganizationInteractor from this same scope.
    com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator organizationCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    return new OrganizationCertificateCoordinator(organizationCoordinator, certificateInteractor);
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
