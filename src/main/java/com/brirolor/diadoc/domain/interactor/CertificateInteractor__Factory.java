/*
 * Supplies Toothpick with CertificateInteractor objects by fetching SessionInteractor,
 * OrganizationInteractor, CertificateRepository and PowerOfAttorneyInteractor from the requesting
 * scope and passing them to the constructor by position. It depends on three interactors besides a
 * repository, so building it pulls in several other parts of the domain graph before the
 * constructor runs.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class CertificateInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.CertificateInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.CertificateInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SessionInteractor is looked up first here, as it is in seven of the eleven interactor
    // factories in this document and in DssCryptoCoordinator__Factory.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    Object parentScopeInstance1 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.OrganizationInteractor.class);
    Object parentScopeInstance2 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.certificate.CertificateRepository.class);
    Object parentScopeInstance3 = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor.class);
    // Arguments are cast in lookup order, so the second slot is OrganizationInteractor and the
    // fourth is PowerOfAttorneyInteractor, and a mismatch only shows up as ClassCastException at
    // run time.
    return new com.brirolor.diadoc.domain.interactor.CertificateInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) parentScopeInstance0, (com.brirolor.diadoc.domain.interactor.OrganizationInteractor) parentScopeInstance1, (com.brirolor.diadoc.data.repository.repos.certificate.CertificateRepository) parentScopeInstance2, (com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor) parentScopeInstance3);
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
