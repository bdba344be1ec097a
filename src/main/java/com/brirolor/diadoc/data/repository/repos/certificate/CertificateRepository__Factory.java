/*
 * Creates CertificateRepository objects for Toothpick from a ServiceApi and a CertificateMapper
 * found in the requesting scope. The scope, singleton and releasable flags are all false, and
 * getTargetScope returns its input unchanged, so this factory ties the repository to no particular
 * scope.
 */
package com.brirolor.diadoc.data.repository.repos.certificate;

import toothpick.Factory;
import toothpick.Scope;

public final class CertificateRepository__Factory implements Factory<CertificateRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public CertificateRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    com.brirolor.diadoc.data.repository.mapper.CertificateMapper param2 = (com.brirolor.diadoc.data.repository.mapper.CertificateMapper) targetScope.getInstance(com.brirolor.diadoc.data.repository.mapper.CertificateMapper.class);
    // The two lookups have distinct types, so a mismatch with the constructor's parameter order
    // shows up as a compile error rather than a silent swap.
    return new CertificateRepository(param1, param2);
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
