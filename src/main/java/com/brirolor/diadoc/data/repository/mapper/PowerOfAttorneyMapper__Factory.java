/*
 * Supplies PowerOfAttorneyMapper to Toothpick by first resolving a DateTimeMapper from the scope,
 * which is its only constructor argument. The flag methods all return false, so the mapper is
 * unscoped and not kept as a singleton.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class PowerOfAttorneyMapper__Factory implements Factory<PowerOfAttorneyMapper> {

  @Override
  public PowerOfAttorneyMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // CertificateMapper's factory makes the same DateTimeMapper request; both go through
    // getInstance in the caller's scope.
    com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper component0 = (com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper.class);;
    return new com.brirolor.diadoc.data.repository.mapper.PowerOfAttorneyMapper(component0);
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
