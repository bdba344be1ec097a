/*
 * Produces ContractorRepository instances for Toothpick by resolving a ServiceApi and a
 * ContractorMapper from the scope passed to createInstance. All annotation flags are false and
 * getTargetScope returns its argument, so this factory neither binds the repository to a named
 * scope nor keeps it as a singleton.
 */
package com.brirolor.diadoc.data.repository.repos.contractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorRepository__Factory implements Factory<ContractorRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ContractorRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    com.brirolor.diadoc.data.repository.mapper.ContractorMapper param2 = (com.brirolor.diadoc.data.repository.mapper.ContractorMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.ContractorMapper.class);
    // Construction happens only after both lookups succeed, so an unresolved dependency ends the
    // call before the constructor is reached.
    return new ContractorRepository(param1, param2);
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
