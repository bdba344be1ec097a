/*
 * Supplies CertificateMapper to Toothpick by resolving its one dependency, a DateTimeMapper, from
 * the requesting scope before calling the constructor. All flag methods return false, so the
 * mapper is treated as unscoped and uncached.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class CertificateMapper__Factory implements Factory<CertificateMapper> {

  @Override
  public CertificateMapper createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the DateTimeMapper comes from the same
    // scope that asked for the certificate mapper.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper component0 = (com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper.class);;
    return new com.brirolor.diadoc.data.repository.mapper.CertificateMapper(component0);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
