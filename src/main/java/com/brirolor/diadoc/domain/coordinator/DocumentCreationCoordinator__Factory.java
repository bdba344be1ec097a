/*
 * Lets Toothpick build a DocumentCreationCoordinator from nine dependencies, six interactors, a
 * DepartmentCoordinator and two repositories, all resolved from the scope given to createInstance.
 * Each lookup is by class with no qualifier name, and the results are passed to the constructor in
 * one fixed order. No singleton or scope flag is set, so every call makes a new coordinator around
 * whatever that scope returns.
 */
package com.brirolor.diadoc.domain.coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCreationCoordinator__Factory implements Factory<com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator> {
  @Override public DocumentCreationCoordinator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.domain.interactor.FileUploaderInteractor fileUploaderInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.FileUploaderInteractor.class);
    com.brirolor.diadoc.domain.interactor.CertificateInteractor certificateInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.CertificateInteractor.class);
    com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor myEmployeeInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor.class);
    com.brirolor.diadoc.domain.interactor.ContractorInteractor contractorInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.ContractorInteractor.class);
    // DepartmentCoordinator is taken from the department subpackage of coordinator, not from the
    // interactor package that the other domain objects here come from.
    com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator departmentCoordinator = targetScope.getInstance(com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator.class);
    com.brirolor.diadoc.domain.interactor.DssCryptoInteractor dssCryptoInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.DssCryptoInteractor.class);
    com.brirolor.diadoc.domain.interactor.SessionInteractor sessionInteractor = targetScope.getInstance(com.brirolor.diadoc.domain.interactor.SessionInteractor.class);
    // The two repositories come from the data layer, while everything above them is a domain-level
    // object.
    com.brirolor.diadoc.data.repository.repos.message.MessageRepository messageRepository = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.message.MessageRepository.class);
    com.brirolor.diadoc.data.repository.repos.FeaturesRepository featuresRepository = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.FeaturesRepository.class);
    // All nine argument types differ, so a swapped argument fails to compile rather than silently
    // passing the wrong object; the order must still track any constructor change.
    return new DocumentCreationCoordinator(fileUploaderInteractor, certificateInteractor, myEmployeeInteractor, contractorInteractor, departmentCoordinator, dssCryptoInteractor, sessionInteractor, messageRepository, featuresRepository);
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
