/*
 * Creates EmployeeMapper for Toothpick by calling its no-argument constructor; with every flag
 * false, the mapper is reported as unscoped, not singleton and not releasable.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class EmployeeMapper__Factory implements Factory<EmployeeMapper> {

  @Override
  public EmployeeMapper createInstance(Scope scope) {
    // Nothing is looked up in the scope, and each call returns a distinct instance.
    return new com.brirolor.diadoc.data.repository.mapper.EmployeeMapper();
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
