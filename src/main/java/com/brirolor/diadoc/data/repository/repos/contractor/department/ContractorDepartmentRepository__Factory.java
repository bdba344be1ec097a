/*
 * Wires a ContractorDepartmentRepository from six scope bindings: the ServiceApi, the
 * SyncRepository, a DateTimeProvider, the ContractorDepartmentDatabase and two mappers. The
 * SyncRepository and DateTimeProvider classes are also requested by the document and document-type
 * factories. Whichever bindings the scope holds for those two keys are therefore what all three
 * repositories receive. The annotation flags are all false, and getTargetScope returns the
 * caller's scope.
 */
package com.brirolor.diadoc.data.repository.repos.contractor.department;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorDepartmentRepository__Factory implements Factory<ContractorDepartmentRepository> {
  @Override
  public ContractorDepartmentRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    // SyncRepository is resolved through the scope like any other dependency. Any bindings it
    // needs for its own construction are looked up during this same call.
    com.brirolor.diadoc.data.repository.repos.sync.SyncRepository param2 = (com.brirolor.diadoc.data.repository.repos.sync.SyncRepository) targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.sync.SyncRepository.class);
    com.brirolor.diadoc.di.provider.DateTimeProvider param3 = (com.brirolor.diadoc.di.provider.DateTimeProvider) targetScope.getInstance(com.brirolor.diadoc.di.provider.DateTimeProvider.class);
    com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase param4 = (com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase) targetScope.getInstance(com.brirolor.diadoc.data.db.bases.ContractorDepartmentDatabase.class);
    // The two mapper types are different classes from different packages:
    // ContractorDepartmentDataMapper from the network mapper package and
    // ContractorDepartmentMapper from the repository mapper package. They are passed, in this
    // order, as the fifth and sixth constructor arguments.
    com.brirolor.diadoc.data.network.mapper.contractor.ContractorDepartmentDataMapper param5 = (com.brirolor.diadoc.data.network.mapper.contractor.ContractorDepartmentDataMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.contractor.ContractorDepartmentDataMapper.class);
    com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper param6 = (com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper.class);
    return new ContractorDepartmentRepository(param1, param2, param3, param4, param5, param6);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
