/*
 * Lets Toothpick build an EmployeeOrganizationCoordinator: createInstance resolves an
 * OrganizationInteractor, a MyEmployeeInteractor and a CertificateInteractor from the scope it is
 * given and passes them to the constructor in that order. Since the factory sets no singleton
 * flag, it asks Toothpick for no caching, and each call creates a new coordinator.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeOrganizationCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.EmployeeOrganizationCoordinator> {
  @Override public EmployeeOrganizationCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.OrganizationInteractor organizationInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.OrganizationInteractor.class);
    // MyEmployeeInteractor and CertificateInteractor are the same types the document creation
    // factory requests, so both coordinators get whatever this scope supplies for those types.
    com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor myEmployeeInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    return new EmployeeOrganizationCoordinator(organizationInteractor, myEmployeeInteractor, certificateInteractor);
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
