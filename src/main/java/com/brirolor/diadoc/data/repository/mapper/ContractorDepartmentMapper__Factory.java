/*
 * Creates ContractorDepartmentMapper for Toothpick with its no-argument constructor and no scope
 * lookups; every flag is false, which marks the type as unscoped, non-singleton and
 * non-releasable.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class ContractorDepartmentMapper__Factory implements Factory<ContractorDepartmentMapper> {

  @Override
  public ContractorDepartmentMapper createInstance(Scope scope) {
    return new com.brirolor.diadoc.data.repository.mapper.ContractorDepartmentMapper();
  }

  /**
   * Returns the incoming scope as is, so instances belong to whichever scope requested them.
   */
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
