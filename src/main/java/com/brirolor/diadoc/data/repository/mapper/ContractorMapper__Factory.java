/*
 * Constructs ContractorMapper for Toothpick without resolving any dependencies; because all flag
 * methods answer false, Toothpick sees no scope, singleton or releasable marking on it.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class ContractorMapper__Factory implements Factory<ContractorMapper> {

  @Override
  public ContractorMapper createInstance(Scope scope) {
    // Each call produces a separate mapper object, since nothing is cached here.
    return new com.brirolor.diadoc.data.repository.mapper.ContractorMapper();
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
